/*
 * Shows the products of a single order as list rows in the item_order_content layout, each with an
 * image, name, SKU name, price and count. The same row layout is filled by hand inside
 * OrderListAdapter for each order's products.
 */
package shop.huidian.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import shop.huidian.R;
import shop.huidian.bean.OrderDetailBean;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.OrderItemsBean, BaseViewHolder> {


    public OrderDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    public OrderDetailAdapter(List<OrderDetailBean.DataBean.OrderItemsBean> orderContentBeanList) {
        super(R.layout.item_order_content, orderContentBeanList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderDetailBean.DataBean.OrderItemsBean orderContentBean) {
        SimpleDraweeView imageView = helper.getView(R.id.iv_product_img);
        // The image address is a fixed prefix followed by the product's picture path, joined as
        // plain text.
        imageView.setImageURI("https://images.example/file" + orderContentBean.getProdPic());
        // The price is shown as whatever getProdPrice returns, turned to text, and the count is
        // prefixed with X, so a count of 3 shows as X3.
        helper.setText(R.id.tv_product_name, orderContentBean.getProdName())
                .setText(R.id.tv_product_param, orderContentBean.getSkuName())
                .setText(R.id.tv_product_price, String.valueOf(orderContentBean.getProdPrice()))
                .setText(R.id.tv_product_num, "X" + orderContentBean.getProdCount());
    }
}
