/*
 * Shows one row per product property: its name above a flow layout of its values, each drawn
 * filled or outlined by its select flag. The select flags on the value beans are the only
 * selection state: bindDataToView reads them, onItemClick rewrites them, and getSelectValues
 * collects them across every property in data. After each click the listener, if set, receives
 * that collected list.
 */
package shop.huidian.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.cy.cyflowlayoutlibrary.FlowLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

import shop.huidian.R;
import shop.huidian.bean.ProductDetailsBean;

public class ProductSpecAdapter extends BaseQuickAdapter<ProductDetailsBean.DataBean.ProdPropListBean, BaseViewHolder> {
    /**
     * Same list as handed to the base class, kept so getSelectValues can walk all properties, not
     * only the one being bound.
     */
    private List<ProductDetailsBean.DataBean.ProdPropListBean> data;
    /**
     * Replaced on every bind, so it refers only to the value adapter of the row bound last.
     */
    private FlowLayoutAdapter flowLayoutAdapter;

    /**
     * Optional; when null, clicks still change the flags but nothing is notified.
     */
    private SelectListener selectListener;
    private int mSelectedPosition = 0;
    private List<ProductDetailsBean.DataBean.ProdPropListBean.ValueListBean> selectValues;

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public ProductSpecAdapter(List<ProductDetailsBean.DataBean.ProdPropListBean> data) {
        super(R.layout.item_product_spec, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailsBean.DataBean.ProdPropListBean prodPropListBean) {
        helper.setText(R.id.tv_spec, prodPropListBean.getPropName());
        FlowLayout fl = helper.getView(R.id.fl);
        // A fresh value adapter per bind captures this row's property bean, so drawing and clicks
        // reach that bean's value list by position.
        flowLayoutAdapter = new FlowLayoutAdapter(prodPropListBean.getValueList()) {
            @Override
            public int getItemLayoutID(int position, Object item) {
                return R.layout.item_product_spec_type;
            }

            @Override
            public void bindDataToView(ViewHolder holder, int position, Object item) {
                TextView textView = holder.getView(R.id.tv_spec_type);
                textView.setText(prodPropListBean.getValueList().get(position).getPropValue());
                // Both branches set colour and background, so a recycled tag view never keeps the
                // other state's look.
                if (prodPropListBean.getValueList().get(position).isSelect()) {
                    textView.setTextColor(ProductSpecAdapter.this.getContext().getResources().getColor(R.color.white));
                    textView.setBackground(ProductSpecAdapter.this.getContext().getResources().getDrawable(R.drawable.tv_product_spec_rde));
                } else {
                    textView.setBackground(ProductSpecAdapter.this.getContext().getResources().getDrawable(R.drawable.tv_product_add_sub));
                    textView.setTextColor(ProductSpecAdapter.this.getContext().getResources().getColor(R.color.color_333333));
                }
            }

            @Override
            public void onItemClick(int position, Object item) {
                // Clicking a selected value clears it, leaving the property with no choice;
                // clicking an unselected one clears its siblings first, so clicks leave at most
                // one value per property selected. E.g. [S, M*] and a click on S gives [S*, M].
                if (prodPropListBean.getValueList().get(position).isSelect()){
                    prodPropListBean.getValueList().get(position).setSelect(false);
                }else {
                    for (ProductDetailsBean.DataBean.ProdPropListBean.ValueListBean valueListBean : prodPropListBean.getValueList()) {
                        valueListBean.setSelect(false);
                    }
                    prodPropListBean.getValueList().get(position).setSelect(true);
                }
                // Redraws from the updated flags, then reports the selection across all
                // properties, not only this one.
                notifyDataSetChanged();
                if (ProductSpecAdapter.this.selectListener!= null){
                    ProductSpecAdapter.this.selectListener.select(ProductSpecAdapter.this.getSelectValues());
                }
            }
        };
        fl.setAdapter(flowLayoutAdapter);
    }

    /**
     * Walks properties in list order and their values in order, e.g. colour [red*, blue] and size
     * [S, M*] give [red, M]; with nothing selected the list is empty.
     */
    private List<ProductDetailsBean.DataBean.ProdPropListBean.ValueListBean> getSelectValues() {
        selectValues = new ArrayList<>();
        for (ProductDetailsBean.DataBean.ProdPropListBean prodPropListBean : data) {
            for (ProductDetailsBean.DataBean.ProdPropListBean.ValueListBean valueListBean : prodPropListBean.getValueList()) {
                if (valueListBean.isSelect()) {
                    selectValues.add(valueListBean);
                }
            }
        }
        return selectValues;
    }


    public interface SelectListener {
        void select(List<ProductDetailsBean.DataBean.ProdPropListBean.ValueListBean> values);
    }

}
