/*
 * Binds earning records into rows, and implements LoadMoreModule so the list library can attach
 * its load-more behaviour to this adapter.
 */
package shop.huidian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import shop.huidian.R;
import shop.huidian.bean.RecordedBean;

public class RecordAdapter extends BaseQuickAdapter<RecordedBean.DataBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {
    public RecordAdapter(List<RecordedBean.DataBean.RecordsBean> data) {
        super(R.layout.item_earning, data);
    }

    /**
     * Lets the caller pick the row layout; no data list is given here.
     */
    public RecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert( BaseViewHolder helper, RecordedBean.DataBean.RecordsBean item) {
        SimpleDraweeView ivUserHead = helper.getView(R.id.iv_user_head);
        // The avatar URL is the fixed file prefix plus the record's pic, joined with no separator.
        ivUserHead.setImageURI("https://files.mall.example/file"+item.getPic());
        // Nickname, time, remarks and amount are shown exactly as returned, without formatting.
        helper.setText(R.id.tv_content, item.getNickname())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_status, item.getRemarks())
                .setText(R.id.tv_money, item.getAmount());
    }
}
