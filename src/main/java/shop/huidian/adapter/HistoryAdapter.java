/*
 * Draws browsing history grouped by date. Header entries show the date, and item entries show the
 * product image and price. A status badge appears only for products whose status is 2 or 4.
 */
package shop.huidian.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import shop.huidian.R;
import shop.huidian.bean.HistorySectionBean;

public class HistoryAdapter extends BaseSectionQuickAdapter<HistorySectionBean, BaseViewHolder>
        implements LoadMoreModule {

    public HistoryAdapter(List<HistorySectionBean> data) {
        // The first layout is used for date headers and the second for product rows.
        super(R.layout.item_product_history_time, R.layout.item_product_history, data);
    }

    @Override
    protected void convertHeader(BaseViewHolder holder, HistorySectionBean item) {
        holder.setText(R.id.tv_time, item.getDateTime());
    }

    @Override
    protected void convert(BaseViewHolder holder, HistorySectionBean item) {
        SimpleDraweeView draweeView = holder.getView(R.id.iv_product_img);
        // Item rows must carry a HistoryVosBean; headers only use getDateTime.
        draweeView.setImageURI("https://images.example/file"+item.getHistoryVosBean().getPic());
        holder.setText(R.id.tv_product_price, "￥" + item.getHistoryVosBean().getPrice());
        // Only status 2 (失效) and 4 (无货) show the rl_collect badge; other statuses hide it.
        if (item.getHistoryVosBean().getStatus() == 2||item.getHistoryVosBean().getStatus()==4) {
            RelativeLayout relativeLayout = holder.getView(R.id.rl_collect);
            relativeLayout.setVisibility(View.VISIBLE);
            if (item.getHistoryVosBean().getStatus() == 2) {
                holder.setText(R.id.bt_collect, "失效");
            } else if (item.getHistoryVosBean().getStatus() == 4) {
                holder.setText(R.id.bt_collect, "无货");
            }


        } else {
            // Rows are recycled, so the badge must be hidden explicitly, or a row reused from a
            // status 2 or 4 product would keep showing it.
            holder.getView(R.id.rl_collect).setVisibility(View.GONE);
        }
    }
}
