/*
 * Fills balance-history rows with the user's avatar, nickname, creation time and remarks, plus the
 * amount behind a label chosen by channel type.
 */
package shop.huidian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import shop.huidian.R;
import shop.huidian.bean.BalanceBean;

public class BalanceAdapter extends BaseQuickAdapter<BalanceBean.DataBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Binds rows with the item_earning layout and the given records.
     */
    public BalanceAdapter(List<BalanceBean.DataBean.RecordsBean> data) {
        super(R.layout.item_earning, data);
    }

    /**
     * Takes a caller-chosen layout; the records are supplied later through the base adapter.
     */
    public BalanceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, BalanceBean.DataBean.RecordsBean dataBean) {
        SimpleDraweeView iv_user_head = holder.getView(R.id.iv_user_head);

        // The pic path is added straight after the fixed prefix, and a null pic ends the URI with
        // the text "null".
        iv_user_head.setImageURI("https://img-cdn.example/file" + dataBean.getPic());
        holder.setText(R.id.tv_content, dataBean.getNickname())
                .setText(R.id.tv_time, dataBean.getCreateTime())
                .setText(R.id.tv_status, dataBean.getRemarks());
        // Each channel type from 0 to 9 picks one label, and the amount is added exactly as the
        // record gives it. For example, type 2 with amount 1.5 shows "签到收益:1.5". Any other type
        // sets nothing, so tv_money keeps the text it held before this bind.
        switch (dataBean.getChannelType()) {
            case 0:
                holder.setText(R.id.tv_money, "余额抵扣:" + dataBean.getAmount());//0-余额抵扣
                break;
            case 1:
                holder.setText(R.id.tv_money, "余额提现:" + dataBean.getAmount());//1-余额提现
                break;
            case 2:
                holder.setText(R.id.tv_money, "签到收益:" + dataBean.getAmount());//2-签到收益
                break;
            case 3:
                holder.setText(R.id.tv_money, "连续签到收益:" + dataBean.getAmount());//3-连续签到收益
                break;
            case 4:
                holder.setText(R.id.tv_money, "邀请签收益:" + dataBean.getAmount());//4-邀请签收益
                break;
            case 5:
                holder.setText(R.id.tv_money, "推广商品收益:" + dataBean.getAmount());//5-推广商品收益
                break;
            case 6:
                holder.setText(R.id.tv_money, "取消订单退回余额抵扣:" + dataBean.getAmount());//6-取消订单退回余额抵扣
                break;
            case 7:
                holder.setText(R.id.tv_money, "余额提现原路退回:" + dataBean.getAmount());//7-余额提现原路退回
                break;
            case 8:
                holder.setText(R.id.tv_money, "邀请新用户收益:" + dataBean.getAmount());//8-邀请新用户收益
                break;
            case 9:
                holder.setText(R.id.tv_money, "下单返现:" + dataBean.getAmount());//9-下单返现
                break;
        }

    }


}
