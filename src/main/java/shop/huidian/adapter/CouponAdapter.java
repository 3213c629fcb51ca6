/*
 * Draws unused coupons, showing face value, name, expiry date and a label for the coupon's type.
 */
package shop.huidian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import shop.huidian.R;
import shop.huidian.bean.CouponBean;

public class CouponAdapter extends BaseQuickAdapter<CouponBean.DataBean.NotusedListBean, BaseViewHolder> {
    public CouponAdapter(List<CouponBean.DataBean.NotusedListBean> data) {
        super(R.layout.item_coupon, data);
    }

    /**
     * Takes only a layout; the data is supplied later through the base class.
     */
    public CouponAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, CouponBean.DataBean.NotusedListBean item) {
        helper.setText(R.id.tv_coupon_price, String.valueOf(item.getFaceValue()))
                .setText(R.id.tv_coupon_name, item.getName())
                .setText(R.id.tv_coupon_time, "有效期至：" + item.getEndTime());
        // Only types 0, 1 and 2 have labels; any other type leaves tv_coupon_type as it was.
        if (item.getType() == 0) {
            helper.setText(R.id.tv_coupon_type, "注册赠券");
        } else if (item.getType() == 1) {
            helper.setText(R.id.tv_coupon_type, "购物赠券");
        } else if (item.getType() == 2) {
            helper.setText(R.id.tv_coupon_type, "全场赠券");
        }
    }
}
