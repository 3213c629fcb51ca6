/*
 * Lists expired coupons with the item_coupon layout, showing face value, name, end date and a
 * label for how the coupon was issued.
 */
package shop.huidian.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import shop.huidian.R;
import shop.huidian.bean.CouponBean;

public class PastCouponAdapter extends BaseQuickAdapter<CouponBean.DataBean.ExpiredListBean, BaseViewHolder> {
    public PastCouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    public PastCouponAdapter(List<CouponBean.DataBean.ExpiredListBean> couponBeanList) {
        super(R.layout.item_coupon,couponBeanList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CouponBean.DataBean.ExpiredListBean couponBean) {
        // The end time is appended as returned, after the 有效期至： prefix.
        helper.setText(R.id.tv_coupon_price,String.valueOf(couponBean.getFaceValue()))
                .setText(R.id.tv_coupon_name,couponBean.getName())
                .setText(R.id.tv_coupon_time,"有效期至："+couponBean.getEndTime());
        // Types 0, 1 and 2 pick the registration, shopping and store-wide labels. Any other type
        // leaves tv_coupon_type with whatever text the reused row already had.
        if (couponBean.getType() == 0) {
            helper.setText(R.id.tv_coupon_type,"注册赠券");
        } else if (couponBean.getType() == 1) {
            helper.setText(R.id.tv_coupon_type,"购物赠券");
        } else if (couponBean.getType() == 2) {
            helper.setText(R.id.tv_coupon_type,"全场赠券");
        }
    }
}
