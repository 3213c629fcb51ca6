/*
 * Shows a product's service entries in item_product_serve_params. Entries named 非销售区域 (non-sales
 * region) get a single-line text, and every other entry gets a name and content pair.
 */
package shop.huidian.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import shop.huidian.R;
import shop.huidian.bean.ProductServeParamsBean;

public class ProductServeParamsAdapter extends BaseQuickAdapter<ProductServeParamsBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public ProductServeParamsAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ProductServeParamsAdapter(List<ProductServeParamsBean.DataBean> productServeParamsBeanList) {
        super(R.layout.item_product_serve_params,productServeParamsBeanList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductServeParamsBean.DataBean productServeParamsBean) {
        // getName() must not be null. Both branches set both views' visibility, because a recycled
        // row may have shown the other kind of entry.
        if (productServeParamsBean.getName().equals("非销售区域")) {
            helper.getView(R.id.ll_product_serve_params).setVisibility(View.GONE);
            helper.getView(R.id.tv_product_area_param).setVisibility(View.VISIBLE);
            // The name and remark are joined with a colon, so a remark R reads as 非销售区域:R.
            helper.setText(R.id.tv_product_area_param,productServeParamsBean.getName()+":"+productServeParamsBean.getRemark());
        } else {
            helper.getView(R.id.ll_product_serve_params).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_product_area_param).setVisibility(View.GONE);
            // Name and remark go into separate text views inside the two-column row.
            helper.setText(R.id.tv_serve_param_name,productServeParamsBean.getName())
                    .setText(R.id.tv_serve_param_content,productServeParamsBean.getRemark());
        }
    }
}
