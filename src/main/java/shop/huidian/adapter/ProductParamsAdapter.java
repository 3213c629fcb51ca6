/*
 * Shows a product's specification entries as rows of name and value text in item_product_params,
 * with LoadMoreModule enabling the library's paging footer.
 */
package shop.huidian.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import shop.huidian.R;
import shop.huidian.bean.ProductParamsBean;

public class ProductParamsAdapter extends BaseQuickAdapter<ProductParamsBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public ProductParamsAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ProductParamsAdapter(List<ProductParamsBean.DataBean> productParamsBeanList) {
        super(R.layout.item_product_params,productParamsBeanList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductParamsBean.DataBean productParamsBean) {
        // Both fields are set on each bind, so recycled rows never show a previous entry's name or
        // value.
        helper.setText(R.id.tv_param_name,productParamsBean.getCodeName())
                .setText(R.id.tv_param_content,productParamsBean.getCodeValue());
    }
}
