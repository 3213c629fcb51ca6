/*
 * Backs the invite-friends screen: red-packet records, invited money, the fan list, pushed hot
 * goods, and invite-code JSON. It has no contract base class; instead it builds its own
 * InviteFModel and MainModel in the constructor and reports each result to the listener passed in.
 * Some callbacks unwrap the bean first, so the listener sees plain records or data. Every error
 * goes to the shared onError from BaseView, and no token or loading calls appear here.
 */
package shop.huidian.presenter;

import java.util.ArrayList;

import shop.huidian.base.BaseView;
import shop.huidian.bean.BalanceBean;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.FanListJsonBean;
import shop.huidian.bean.InviteCodeJsonBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.bean.RedPkgListJsonBean;
import shop.huidian.listener.MVPListener;
import shop.huidian.model.InviteFModel;
import shop.huidian.model.MainModel;

public class InviteFriendPresenter {
    /**
     * Both models are created once per presenter and reused by every request.
     */
    InviteFModel inviteFModel;
    MainModel mainModel;
    OnLoadFinishListener context;

    public InviteFriendPresenter(OnLoadFinishListener context) {
        this.context = context;
        inviteFModel = new InviteFModel();
        mainModel = new MainModel();
    }

    //邀请好友的红包记录列表
    public void requestInviteFRedPkg(int page, int count) {
        // page and count are forwarded unchanged, and the whole bean goes to the listener.
        inviteFModel.getInviteFRedPkgList(page, count, new MVPListener<RedPkgListJsonBean>() {
            @Override
            public void onSuccess(RedPkgListJsonBean bean) {
                context.onInviteFRedPkgLoadFinished(bean);
            }

            @Override
            public void onError(BaseBean bean) {
                context.onError(bean);
            }
        });
    }

    //获取邀请好友的钱和邀请详情
    public void requestInvitedMoney(int rewardStatus) {
        // Only a reward status is sent; unlike the other list calls there is no paging.
        inviteFModel.getInvitedMoney(rewardStatus, new MVPListener<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean bean) {
                context.onInvitedMoneyLoad(bean);
            }

            @Override
            public void onError(BaseBean bean) {
                context.onError(bean);
            }
        });
    }

    //获取邀请好友的粉丝列表
    public void requestFanList(int isOrder, int source, int current, int size) {
        // The four arguments reach getUserFans in the same order: isOrder, source, current, size.
        inviteFModel.getUserFans(isOrder, source, current, size, new MVPListener<FanListJsonBean>() {
            @Override
            public void onSuccess(FanListJsonBean bean) {
                // Passes only the record list from the response's data, not the wrapping bean.
                context.onFanListLoadFinished(bean.getData().getRecords());
            }

            @Override
            public void onError(BaseBean bean) {
                context.onError(bean);
            }
        });
    }

    //获取邀请好友推送的商品
    public void requestHotPushList(int page, int count) {
        inviteFModel.getTodayHotList(page, count, new MVPListener<ProductListBean>() {
            @Override
            public void onSuccess(ProductListBean bean) {
                // Passes the bean's data part, which matches the ProductListBean.DataBean
                // parameter of onHotPushLoadFinished.
                context.onHotPushLoadFinished(bean.getData());
            }

            @Override
            public void onError(BaseBean bean) {
                context.onError(bean);
            }
        });
    }

    //邀请好友的邀请码
    public void requestInviteCodeJson(String pagePath, int type, long prodId, long feedGoodsActivityId) {
        // Adds a fixed 200 after the caller's four values, so callers cannot choose it.
        mainModel.getHomeInviteCode(pagePath, type, prodId, feedGoodsActivityId, 200, new MVPListener<InviteCodeJsonBean>() {
            @Override
            public void onSuccess(InviteCodeJsonBean bean) {
                context.onInviteCodeJsonLoaded(bean);
            }

            @Override
            public void onError(BaseBean bean) {
                context.onError(bean);
            }
        });
    }

    /**
     * Each method pairs with one request above; onError, used by all of them, comes from BaseView.
     */
    public interface OnLoadFinishListener extends BaseView {
        //获取邀请好友的粉丝列表
        public void onFanListLoadFinished(ArrayList<FanListJsonBean.DataBean.FanBean> data);

        //获取邀请好友推送的商品
        public void onHotPushLoadFinished(ProductListBean.DataBean data);

        //获取邀请好友的钱和邀请详情
        public void onInvitedMoneyLoad(BalanceBean data);

        //邀请好友的红包记录
        public void onInviteFRedPkgLoadFinished(RedPkgListJsonBean data);

        //邀请好友的邀请码
        public void onInviteCodeJsonLoaded(InviteCodeJsonBean data);
    }
}
