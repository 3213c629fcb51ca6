/*
 * Fills each saved-address row with the receiver and phone, the province, city, area and street
 * text joined by single spaces, a default-address marker and an out-of-area notice.
 */
package shop.huidian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import shop.huidian.R;
import shop.huidian.bean.AddressListBean;

public class AddressListAdapter extends BaseQuickAdapter<AddressListBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public AddressListAdapter(List<AddressListBean.DataBean> data) {
        super(R.layout.item_address, data);
    }

    public AddressListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressListBean.DataBean dataBean) {
        holder.setText(R.id.tv_user_info, dataBean.getReceiver() + " " + dataBean.getMobile())
                .setText(R.id.tv_address, dataBean.getProvince() + " " + dataBean.getCity() + " " + dataBean.getArea() + " " + dataBean.getAddr());

        // Only 0 counts as not default, and any other value shows the checked icon with "已设为默认".
        if (dataBean.getCommonAddr() == 0) {//不是默认地址
            holder.setImageResource(R.id.checkbox, R.mipmap.ic_normal_success);
            holder.setText(R.id.tv_status, "设为默认").setTextColorRes(R.id.tv_status, R.color.color_9B9B9B);
        } else {//是默认地址
            holder.setImageResource(R.id.checkbox, R.mipmap.ic_success);
            holder.setText(R.id.tv_status, "已设为默认").setTextColorRes(R.id.tv_status, R.color.color_FFFF0036);

        }
        // Both branches set the visibility, so a recycled row never keeps the notice state of the
        // address it showed before.
        if (dataBean.isIsNoArea()) {
            holder.setVisible(R.id.tv_is_area, true);
        } else {
            holder.setVisible(R.id.tv_is_area, false);
        }
    }
}
