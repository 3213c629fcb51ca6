/*
 * Renders the order items of a sectioned list for order submission and lets each row's remark
 * field write into its bean. updateProductInfo changes one item's count and subtotal in the
 * backing data by one step and redraws that row, so the quantity controls must pass the row's
 * adapter position.
 */
package shop.huidian.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import shop.huidian.R;
import shop.huidian.bean.SubmitOrderBean;

public class SubmitOrderAdapter extends BaseSectionQuickAdapter<SubmitOrderBean, BaseViewHolder> {
    private boolean isAddOrSub;

    private double productTotal;

    public double getProductTotal() {
        return productTotal;
    }

    public SubmitOrderAdapter(List<SubmitOrderBean> data) {
        // Headers use item_empty_view and convertHeader binds nothing, so header entries show as
        // blank rows.
        super(R.layout.item_empty_view, R.layout.item_submit_order, data);
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, SubmitOrderBean item) {

    }

    @Override
    protected void convert(BaseViewHolder helper, SubmitOrderBean submitOrderBean) {
        SubmitOrderBean.OrderItemsBean orderItemsBean = submitOrderBean.getOrderItems();

        SimpleDraweeView simpleDraweeView = helper.getView(R.id.iv_product_img);
        simpleDraweeView.setImageURI("https://files.mall.example/file"+orderItemsBean.getProdPic());
        // The count appears twice, as the bare number and inside the 共N件商品 summary.
        helper.setText(R.id.tv_product_name, orderItemsBean.getProdName())
                .setText(R.id.tv_product_price,"￥"+orderItemsBean.getProdPrice()+"")
                .setText(R.id.tv_product_param,orderItemsBean.getSkuName())
                .setText(R.id.tv_total,orderItemsBean.getProdCount()+"")
                .setText(R.id.tv_product_total,"共"+orderItemsBean.getProdCount()+"件商品")
                .setText(R.id.tv_product_total_price,orderItemsBean.getSubtotal()+"");

        EditText editText = helper.getView(R.id.et_remake);
        // A reused row first drops the watcher of the item it showed before (kept in the tag). The
        // field shows the bean's own remark (none as empty), the bean takes the field's text, and
        // the new watcher then keeps it in step with every edit.
        if (editText.getTag() instanceof TextWatcher) editText.removeTextChangedListener((TextWatcher) editText.getTag());
        editText.setText(submitOrderBean.getOrderItems().getRemake());
        submitOrderBean.getOrderItems().setRemake(editText.getText().toString());
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                //捕获到值
                submitOrderBean.getOrderItems().setRemake(s.toString());
            }
        };
        editText.addTextChangedListener(textWatcher);
        editText.setTag(textWatcher);

    }

    /**
     * position indexes getData() directly; the bean is changed in place, so other holders of the
     * same list see the new values.
     */
    public void updateProductInfo(int position, boolean isAddOrSub) {
        this.isAddOrSub = isAddOrSub;
        SubmitOrderBean.OrderItemsBean orderItemsBean = getData().get(position).getOrderItems();
        int prodCount = orderItemsBean.getProdCount();//当前数量
        // Locale.ROOT keeps the decimal point a dot, so the formatted string parses back with new
        // Double; a locale using a comma would make that parse throw.
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        if (isAddOrSub) {//true是加1
            productTotal = 0;
            prodCount = prodCount + 1;
            double prodPrice = orderItemsBean.getProdPrice();//每一个商品单价
            // On increment the subtotal is recomputed as unit price times the new count, e.g. 12.5
            // × 3 = 37.5, and passed through "0.00" formatting as on decrement (4.2 × 3 = 12.6).
            getData().get(position).getOrderItems().setSubtotal(new Double(df.format(prodPrice* prodCount)));
            getData().get(position).getOrderItems().setProdCount(prodCount);
        } else {//false是减
            // Decrement stops at one: the early return also skips notifyItemChanged, so nothing is
            // redrawn.
            if (prodCount == 1) {
                return;
            } else {
                prodCount = prodCount - 1;
                double subtotal = orderItemsBean.getSubtotal();//小计
                double prodPrice = orderItemsBean.getProdPrice();//每一个商品单价
                // Decrement subtracts one unit price from the stored subtotal rather than
                // multiplying, e.g. 12.6 − 4.2 gives 8.399999999999999 in doubles, which the
                // "0.00" format rounds to 8.40 and stores as 8.4.
                subtotal = subtotal - prodPrice;//单个商品小计
                getData().get(position).getOrderItems().setProdCount(prodCount);
                getData().get(position).getOrderItems().setSubtotal(new Double(df.format(subtotal).toString()));
            }
        }
        //刷新指定列表项
        notifyItemChanged(position);
    }
}
