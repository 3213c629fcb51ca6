/*
 * Draws a sign-in timeline: each row is one day, labelled by its position, with line segments and
 * a circle coloured red when that day's isIsSignin flag is set and grey otherwise. The first and
 * last rows get special start and end caps, found by comparing the item's index with the list
 * size.
 */
package shop.huidian.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import shop.huidian.R;
import shop.huidian.bean.SignInListBean;

public class SignInAdapter extends BaseQuickAdapter<SignInListBean.DataBean.SigninVoListBean, BaseViewHolder> implements LoadMoreModule {
    public SignInAdapter(List<SignInListBean.DataBean.SigninVoListBean> data) {
        super(R.layout.item_sign_in, data);
    }

    public SignInAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert( BaseViewHolder helper, SignInListBean.DataBean.SigninVoListBean item) {
        // Labels count from one: position 0 shows 第1天, position 6 shows 第7天.
        helper.setText(R.id.tv_day_num, "第" + (helper.getPosition() + 1) + "天");
        helper.setText(R.id.tv_time, item.getSigninDate());
        // Only the last row shows the end segment in place of the middle line; the else branch
        // resets both, since a recycled row may have been last before.
        if (getItemPosition(item) == getData().size() - 1) {
            helper.getView(R.id.v_end).setVisibility(View.VISIBLE);
            helper.getView(R.id.v_mid).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.v_end).setVisibility(View.GONE);
            helper.getView(R.id.v_mid).setVisibility(View.VISIBLE);
        }
        // Signed days paint the start segment red, with the rounded start drawable on the first
        // row and a plain colour elsewhere, plus a red end cap on the last row, a red circle and
        // line, and a visible check.
        if (item.isIsSignin()) {
            if (getItemPosition(item) == 0) {
                helper.getView(R.id.v_start).setBackground(getContext().getResources().getDrawable(R.drawable.view_sign_in_red_time_line_start));
            } else {
                helper.getView(R.id.v_start).setBackground(getContext().getResources().getDrawable(R.color.color_FF1A4A));
            }
            if (getItemPosition(item) == getData().size() - 1) {
                helper.getView(R.id.v_end).setBackground(getContext().getResources().getDrawable(R.drawable.view_sign_in_red_time_line_end));
            }
            helper.getView(R.id.v_mid_white).setBackground(getContext().getResources().getDrawable(R.drawable.view_sign_in_red_circle));
            helper.getView(R.id.v_mid).setBackground(getContext().getResources().getDrawable(R.color.color_FF1A4A));
            helper.getView(R.id.iv_select).setVisibility(View.VISIBLE);
        } else {
            // Unsigned days after the first get a grey start segment. An unsigned first item keeps
            // the layout's default. The circle, middle line and check go back to the unsigned look.
            if (getItemPosition(item) > 0) {
                helper.getView(R.id.v_start).setBackground(getContext().getResources().getDrawable(R.color.color_EFEFF2));
            }
            helper.getView(R.id.v_mid_white).setBackground(getContext().getResources().getDrawable(R.color.color_DDDDDD));
            helper.getView(R.id.v_mid).setBackground(getContext().getResources().getDrawable(R.color.color_EFEFF2));
            helper.getView(R.id.iv_select).setVisibility(View.INVISIBLE);
        }
    }
}
