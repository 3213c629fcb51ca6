/*
 * Binds logistics tracking entries into a RecyclerView list, one row per entry, showing each
 * entry's time and description text. The list constructor fixes the row layout to
 * item_logistics_info, and implementing LoadMoreModule lets the adapter library attach its paging
 * footer.
 */
package shop.huidian.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import shop.huidian.R;
import shop.huidian.bean.LogisticsInfoBean;

public class LogisticsInfoAdapter extends BaseQuickAdapter<LogisticsInfoBean.DataBeanX.DataBean, BaseViewHolder> implements LoadMoreModule {

    public LogisticsInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    public LogisticsInfoAdapter(List<LogisticsInfoBean.DataBeanX.DataBean> logisticsInfoDataBeans) {
        super(R.layout.item_logistics_info, logisticsInfoDataBeans);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LogisticsInfoBean.DataBeanX.DataBean dataBeans) {
        // Both texts are set on every bind, so a reused row never keeps the previous entry's
        // values.
        helper.setText(R.id.tv_time, dataBeans.getTime())
                .setText(R.id.tv_describe,dataBeans.getContext());
    }
}
