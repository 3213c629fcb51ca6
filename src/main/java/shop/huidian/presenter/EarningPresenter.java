/*
 * Fetches earnings data for the logged-in user: recorded entries, a paged balance list and a
 * balance total. Each request reads the token from the stored user_info JSON, shows loading and
 * calls the matching model method. On either outcome it passes the bean to the view before hiding
 * loading, so every showLoading is paired with one hideLoading.
 */
package shop.huidian.presenter;

import shop.huidian.HuidianApp;
import shop.huidian.bean.BalanceBean;
import shop.huidian.bean.BalanceTotalBean;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.LoginBean;
import shop.huidian.bean.RecordedBean;
import shop.huidian.contract.EarningContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.JsonUtil;
import shop.huidian.utils.ToastUtils;

public class EarningPresenter extends EarningContract.Presenter {
    /**
     * Same token lookup as the other presenters: it returns null and shows the re-login message
     * when user_info holds no user or no token.
     */
    public String getToken() {
        LoginBean.DataBean user = JsonUtil.jsonToBean(HuidianApp.spUtils.getString("user_info"), LoginBean.DataBean.class);
        if (user != null && user.getToken() != null) {
            return user.getToken();
        } else {
            ToastUtils.show("请重新登录");
            return null;
        }
    }

    @Override
    public void requestRecorded(int rewardStatus, long pageNo, long pageSize) {
        mView.showLoading();
        // rewardStatus, pageNo and pageSize are forwarded unchanged. Paging is not tracked here,
        // so the caller must supply the next page number.
        mModel.requestRecorded(getToken(), rewardStatus, pageNo, pageSize, new MVPListener<RecordedBean>() {
            @Override
            public void onSuccess(RecordedBean bean) {
                mView.setRecorded(bean);
                mView.hideLoading();
            }

            @Override
            public void onError(BaseBean bean) {
                mView.onError(bean);
                mView.hideLoading();
            }
        });
    }

    @Override
    public void requestBalance(int rewardStatus, long pageNo, long pageSize) {
        mView.showLoading();
        // Takes the same three arguments as requestRecorded but reaches a different model method
        // and view setter.
        mModel.requestBalance(getToken(), rewardStatus, pageNo, pageSize, new MVPListener<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean bean) {
                mView.setBalance(bean);
                mView.hideLoading();
            }

            @Override
            public void onError(BaseBean bean) {
                mView.onError(bean);
                mView.hideLoading();
            }
        });
    }

    @Override
    public void requestBalanceTotal() {
        mView.showLoading();
        // Needs only the token; the total is requested on its own and is not summed from the paged
        // balance list.
        mModel.requestBalanceTotal(getToken(), new MVPListener<BalanceTotalBean>() {
            @Override
            public void onSuccess(BalanceTotalBean bean) {
                mView.setBalanceTotal(bean);
                mView.hideLoading();
            }

            @Override
            public void onError(BaseBean bean) {
                mView.onError(bean);
                mView.hideLoading();
            }
        });
    }
}
