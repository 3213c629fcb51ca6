/*
 * Manages the browsing history of the logged-in user: loading it, deleting one entry, and checking
 * whether a product is collected. Every call reads the token from stored user_info and wraps the
 * model call in showLoading and hideLoading. The result bean goes to the view's matching setter or
 * to onError.
 */
package shop.huidian.presenter;

import shop.huidian.HuidianApp;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.HistoryBean;
import shop.huidian.bean.LoginBean;
import shop.huidian.bean.StringDataBean;
import shop.huidian.contract.HistoryContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.JsonUtil;
import shop.huidian.utils.ToastUtils;

public class HistoryPresenter extends HistoryContract.Presenter {
    /**
     * Returns null and shows the re-login message when no user or token is stored; the request
     * that follows is still passed to the model.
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
    public void requestHistory() {
        mView.showLoading();
        mModel.requestHistory(getToken(), new MVPListener<HistoryBean>() {
            @Override
            public void onSuccess(HistoryBean bean) {
                // The view gets the data before loading is hidden, and every callback in this
                // class keeps that order.
                mView.setHistory(bean);
                mView.hideLoading();
            }

            @Override
            public void onError(BaseBean bean) {
                mView.onError(bean);
                mView.hideLoading();
            }
        });
    }

    /**
     * productId and unixTimestamp are forwarded unchanged. The outcome goes to setDeleteHistory;
     * the history is not reloaded here.
     */
    @Override
    public void requestDeleteHistory(long productId, long unixTimestamp) {
        mView.showLoading();
        mModel.requestDeleteHistory(getToken(), productId, unixTimestamp, new MVPListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                mView.setDeleteHistory(bean);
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
    public void requestIsCollect(long productId) {
        mView.showLoading();
        // The collect state arrives as a StringDataBean and is handed to setIsCollect as is;
        // nothing is parsed here.
        mModel.requestIsCollect(getToken(), productId, new MVPListener<StringDataBean>() {
            @Override
            public void onSuccess(StringDataBean bean) {
                mView.setIsCollect(bean);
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
