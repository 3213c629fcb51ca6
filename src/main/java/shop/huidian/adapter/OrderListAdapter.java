/*
 * Renders the user's order list. Each row shows the order number, product total, amount, a status
 * label with matching action buttons, and a nested list of product lines built by hand from the
 * order's items. The list constructor uses item_order_list, and LoadMoreModule enables the
 * library's paging footer. clearData empties the backing list the rows are drawn from.
 */
package shop.huidian.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import shop.huidian.R;
import shop.huidian.bean.OrderListBean;
import shop.huidian.utils.LogUtils;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.DataBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    public OrderListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public OrderListAdapter(List<OrderListBean.DataBean.RecordsBean> orderListBeanList) {
        super(R.layout.item_order_list, orderListBeanList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderListBean.DataBean.RecordsBean orderListBean) {
        // Example: an order with 3 products and a total of 99 shows 共3件商品 and 订单金额：￥99, with the
        // total appended as whatever getActualTotal returns.
        helper.setText(R.id.tv_order_num, orderListBean.getOrderNumber())
                .setText(R.id.tv_product_total, "共" + orderListBean.getProductNums() + "件商品")
                .setText(R.id.tv_product_price, "订单金额：￥" + orderListBean.getActualTotal());
        // Status codes 1 to 6 map to a label and a set of buttons. Any other value sets neither
        // here. A reused row first hides the buttons of the order it showed before.
        helper.setGone(R.id.bt_cancel, true).setGone(R.id.bt_pay, true).setGone(R.id.bt_remind, true)
                .setGone(R.id.bt_refund, true).setGone(R.id.bt_look, true).setGone(R.id.bt_confirm, true)
                .setGone(R.id.bt_again, true).setGone(R.id.bt_comment, true);
        // Statuses 1 to 5 paint the label with the same color resource. Status 6 sets only the
        // text, so its color stays as the view currently holds it.
        switch (orderListBean.getOrderStatus()) {
            case 1://待付款
                helper.setText(R.id.tv_order_status, "待付款")
                        .setTextColor(R.id.tv_order_status, getContext().getResources().getColor(R.color.color_FFFF0036));
                // The buttons were set gone above, so each case only turns on the ones its status
                // offers; pending payment offers pay and cancel.
                helper.getView(R.id.bt_pay).setVisibility(View.VISIBLE);
                helper.getView(R.id.bt_cancel).setVisibility(View.VISIBLE);
                break;
            case 2://待发货
                helper.setText(R.id.tv_order_status, "待发货")
                        .setTextColor(R.id.tv_order_status, getContext().getResources().getColor(R.color.color_FFFF0036));
                helper.getView(R.id.bt_remind).setVisibility(View.VISIBLE);
                helper.getView(R.id.bt_refund).setVisibility(View.VISIBLE);
                break;
            case 3://待收货
                helper.setText(R.id.tv_order_status, "待收货")
                        .setTextColor(R.id.tv_order_status, getContext().getResources().getColor(R.color.color_FFFF0036));
                helper.getView(R.id.bt_refund).setVisibility(View.VISIBLE);
                helper.getView(R.id.bt_look).setVisibility(View.VISIBLE);
                helper.getView(R.id.bt_confirm).setVisibility(View.VISIBLE);
                helper.getView(R.id.bt_confirm).setVisibility(View.VISIBLE);
                break;
            case 4://已收货
                helper.setText(R.id.tv_order_status, "已收货")
                        .setTextColor(R.id.tv_order_status, getContext().getResources().getColor(R.color.color_FFFF0036));
                helper.getView(R.id.bt_refund).setVisibility(View.VISIBLE);
                helper.getView(R.id.bt_again).setVisibility(View.VISIBLE);
                helper.getView(R.id.bt_comment).setVisibility(View.VISIBLE);
                break;
            case 5://已完成
                helper.setText(R.id.tv_order_status, "已完成")
                        .setTextColor(R.id.tv_order_status, getContext().getResources().getColor(R.color.color_FFFF0036));
                break;
            case 6://已失效
                helper.setText(R.id.tv_order_status, "订单失效");
                break;
            default:
                break;
        }
        // getOrderItems() must not be null. Each item gets its own inflated item_order_content
        // view, in place of the lines a reused row showed before; an empty list adds none.
        LinearLayout ll_product = helper.getView(R.id.ll_product_info);
        ll_product.removeAllViews();
        for (OrderListBean.DataBean.RecordsBean.OrderItemsBean productInfo : orderListBean.getOrderItems()) {
            // Inflated with no parent, so the root layout attributes of the product line are not
            // applied, and addView gives it default LinearLayout parameters.
            View productView = View.inflate(getContext(), R.layout.item_order_content, null);
            // A fresh view is inflated for each product on every bind: an order with 4 products
            // adds 4 views each time the row is shown.
            ll_product.addView(productView);
            SimpleDraweeView imageView = productView.findViewById(R.id.iv_product_img);
            // Uses the same fixed prefix plus picture path as the order detail rows.
            imageView.setImageURI("https://images.example/file" + productInfo.getProdPic());
            ((TextView) productView.findViewById(R.id.tv_product_name)).setText(productInfo.getProdName());
            ((TextView) productView.findViewById(R.id.tv_product_param)).setText(productInfo.getSkuName());
            ((TextView) productView.findViewById(R.id.tv_product_price)).setText(String.valueOf(productInfo.getProdPrice()));
            ((TextView) productView.findViewById(R.id.tv_product_num)).setText("X" + productInfo.getProdCount());
        }
    }

    /**
     * Empties the adapter's data list in place by removing every element of the list from itself,
     * then logs the boolean result. For example, it logs true--------- when there were items and
     * false--------- when the list was already empty. No adapter notification is made here, so the
     * caller has to refresh the RecyclerView for the rows to disappear.
     */
    public void clearData(){
        LogUtils.e(getData().removeAll(getData())+"---------");
    }
}
