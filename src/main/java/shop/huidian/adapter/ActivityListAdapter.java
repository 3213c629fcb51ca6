/*
 * Fills each one-buy activity row with the product picture, name, help progress, prices and an
 * action button whose label and backgrounds follow the join flag and the status. A click on the
 * button asks the shared MainModel for an invite code for that record. On success it shows one
 * SpreadPopupWindow for the whole adapter, centred over the activity's parentLay, and dims the
 * window until the popup is dismissed. Helper avatars are rebuilt on every bind. The click path
 * and the avatar rounding use activity and hierarchy, and only the three-argument constructor sets
 * those two fields.
 */
package shop.huidian.adapter;

import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import shop.huidian.R;
import shop.huidian.activity.OneBuyActivity;
import shop.huidian.bean.ActivityListBean;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.InviteCodeJsonBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.custom.view.SpreadPopupWindow;
import shop.huidian.listener.MVPListener;
import shop.huidian.model.MainModel;
import shop.huidian.utils.ViewUtil;

public class ActivityListAdapter extends BaseQuickAdapter<ActivityListBean.DataBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Only one model exists per adapter, and the click listener of every row uses it.
     */
    MainModel mainModel = new MainModel();
    /**
     * Only its rounding parameters are read, and they are copied onto each helper avatar.
     */
    GenericDraweeHierarchy hierarchy;
    /**
     * Gives the Toast context, the inflater and the parentLay anchor for the popup, and the window
     * whose alpha is changed.
     */
    OneBuyActivity activity;

    /**
     * Starts as null and is created on the first successful invite-code response, then reused for
     * every later click on any row.
     */
    SpreadPopupWindow spreadPopupWindow;

    public ActivityListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Binds rows with the item_one_buy_product layout.
     */
    public ActivityListAdapter(OneBuyActivity activity, List<ActivityListBean.DataBean.RecordsBean> data, GenericDraweeHierarchy hierarchy) {
        super(R.layout.item_one_buy_product, data);
        this.hierarchy = hierarchy;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, ActivityListBean.DataBean.RecordsBean dataBean) {
        SimpleDraweeView iv_product_img = holder.getView(R.id.iv_product_img);
        // The pic path is added straight after the fixed prefix, and a null pic ends the URI with
        // the text "null".
        iv_product_img.setImageURI("https://img-cdn.example/file" + dataBean.getPic());
        // Progress counts the helpers in the help list; activityNum fills both the target and the
        // remaining count, so 5 with 2 helpers gives "5名新人成功助力， 1分钱拿走（2/5）" and "剩余5件".
        holder.setText(R.id.tv_product_name, dataBean.getName())
                .setText(R.id.tv_help_num, dataBean.getActivityNum() +
                        "名新人成功助力， 1分钱拿走（" + dataBean.getHelpList().size() + "/" + dataBean.getActivityNum() + "）")
                .setText(R.id.tv_rush_price, "抢购价¥" + dataBean.getActivityPrice())
                .setText(R.id.tv_normal_price, "市场价¥" + dataBean.getPrice())
                .setText(R.id.tv_surplus_num, "剩余" + dataBean.getActivityNum() + "件");

        // A record the user has not joined always gets "邀请好友", whatever its status. A joined
        // record with a status other than 0, 1 or 2 sets nothing here, so the row keeps the label
        // and backgrounds it had before this bind.
        if (dataBean.isIsJoin()) {
            switch (dataBean.getStatus()) {
                case 0://正在进行（开启助力）
                    holder.setText(R.id.bt_confirm, "继续邀请");
                    holder.getView(R.id.bt_confirm).setBackground(getContext().getResources().getDrawable(R.mipmap.ic_bt_one_buy_orange));
                    holder.getView(R.id.tv_surplus_num).setBackground(getContext().getResources().getDrawable(R.drawable.tv_one_buy_orange));
                    break;
                case 1://助力完成（立即购买）
                    holder.setText(R.id.bt_confirm, "购买");
                    holder.getView(R.id.bt_confirm).setBackground(getContext().getResources().getDrawable(R.mipmap.ic_bt_one_buy_ed));
                    holder.getView(R.id.tv_surplus_num).setBackground(getContext().getResources().getDrawable(R.drawable.tv_one_buy_orange));
                    break;
                case 2://已经结束
                    holder.setText(R.id.bt_confirm, "已结束");
                    holder.getView(R.id.bt_confirm).setBackground(getContext().getResources().getDrawable(R.mipmap.ic_bt_one_buy_gray));
                    holder.getView(R.id.tv_surplus_num).setBackground(getContext().getResources().getDrawable(R.drawable.tv_one_buy_gray));
                    break;
            }
        } else {
            holder.setText(R.id.bt_confirm, "邀请好友");
            holder.getView(R.id.bt_confirm).setBackground(getContext().getResources().getDrawable(R.mipmap.ic_bt_one_buy_ed));
            holder.getView(R.id.tv_surplus_num).setBackground(getContext().getResources().getDrawable(R.drawable.tv_one_buy_orange));
        }

        Log.e("hdShop", "ActivityListAdapter:getStatus:" + dataBean.getStatus());
        // A new listener is set on every bind, so a recycled button always acts on the record
        // bound now. Only the record id changes between calls; the other arguments are fixed.
        holder.getView(R.id.bt_confirm).setOnClickListener(v -> mainModel.getHomeInviteCode("", 4, 0L, dataBean.getId(), 200, new MVPListener<InviteCodeJsonBean>() {
            @Override
            public void onSuccess(InviteCodeJsonBean jsonBean) {
                // The popup takes a product record, so one is built from the activity record and
                // only name, picture and price are copied into it.
                ProductListBean.DataBean.RecordsBean prodInfo = new ProductListBean.DataBean.RecordsBean();
                prodInfo.setProdName(dataBean.getName());
                prodInfo.setPic(dataBean.getPic());
                prodInfo.setPrice(dataBean.getPrice());

                // The QR code and gnrztCode passed here come from the first response only. Later
                // responses refresh just the product and QR code through setDatas.
                if (spreadPopupWindow == null) {
                    spreadPopupWindow = new SpreadPopupWindow(activity.getLayoutInflater(), 2, prodInfo, jsonBean.getData().getQrCodeUrl(), jsonBean.getData().getGnrztCode());
                    // The dismiss listener is set only when the popup is created, so it stays in
                    // place for the whole life of the adapter.
                    spreadPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        //在dismiss中恢复透明度
                        @Override
                        public void onDismiss() {
                            ViewUtil.backgroundAlpha(activity, 1f);
                        }
                    });
                }
                spreadPopupWindow.setDatas(prodInfo, jsonBean.getData().getQrCodeUrl());
                spreadPopupWindow.showAtLocation(activity.parentLay, Gravity.CENTER, 0, 0);
                // Dimming to 0.5 happens after the popup is shown, and the dismiss listener sets
                // it back to 1.
                ViewUtil.backgroundAlpha(activity, 0.5f);
            }

            @Override
            public void onError(BaseBean baseBean) {
                // Failures show the server message, or the log-in toast when no token is stored
                // (the model then sends nothing and passes null); no popup opens.
                Toast.makeText(activity, baseBean == null ? "请先登录" : baseBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }));

        LinearLayout ll_help_img = holder.getView(R.id.ll_help_img);
        // recycled holders still carry the avatars of the previous item
        ll_help_img.removeAllViews();
        // The help list must not be null, because the progress text above also takes its size.
        for (ActivityListBean.DataBean.RecordsBean.HelpListBean listBean : dataBean.getHelpList()) {
            SimpleDraweeView simpleDraweeView = new SimpleDraweeView(getContext());
            // The 40 by 40 size and the 10 right margin are raw pixel values of LayoutParams, not
            // dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(40, 40);
            params.setMargins(0, 0, 10, 0);
            simpleDraweeView.setLayoutParams(params);
            simpleDraweeView.setImageURI("https://img-cdn.example/file" + listBean.getPic());
            // each avatar keeps its own hierarchy, rounded as the given one
            simpleDraweeView.getHierarchy().setRoundingParams(hierarchy.getRoundingParams());
            ll_help_img.addView(simpleDraweeView);
        }
    }
}
