/*
 * Draws the category menu, where the selected entry has a white background, primary-colour text
 * and a visible indicator view. Selection lives in each bean's select flag: setSelectedPosition
 * clears the remembered index, sets the new one, and redraws both rows.
 */
package shop.huidian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import shop.huidian.R;
import shop.huidian.bean.CategoryMenuBean;

public class CategoryMenuAdapter extends BaseQuickAdapter<CategoryMenuBean.DataBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first setSelectedPosition clears item 0 whatever was selected; the data
     * must hold at least one item.
     */
    private int mSelectedPosition;

    public CategoryMenuAdapter(List<CategoryMenuBean.DataBean> data) {
        super(R.layout.item_category_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryMenuBean.DataBean item) {
        holder.setText(R.id.tv_category_menu, item.getCategoryName());
        if (item.isSelect()) {
            holder.setVisible(R.id.view, true);
            holder.setBackgroundColor(R.id.tv_category_menu, getContext().getResources().getColor(R.color.white));
            holder.setTextColor(R.id.tv_category_menu, getContext().getResources().getColor(R.color.colorPrimary));
        } else {
            holder.setVisible(R.id.view, false);
            holder.setBackgroundColor(R.id.tv_category_menu, getContext().getResources().getColor(R.color.color_F8F8F8));
            holder.setTextColor(R.id.tv_category_menu, getContext().getResources().getColor(R.color.black));
        }
    }

    public void setSelectedPosition(int position) {
        getData().get(mSelectedPosition).setSelect(false);
        notifyItemChanged(mSelectedPosition);

        getData().get(position).setSelect(true);
        notifyItemChanged(position);

        mSelectedPosition = position;
    }

    /**
     * Scans for the first bean flagged selected and returns its name, or null when none is.
     */
    public String getSelectedTitle() {
        for (CategoryMenuBean.DataBean dataBean : getData()) {
            if (dataBean.isSelect()) {
                return dataBean.getCategoryName();
            }
        }
        return null;
    }
}
