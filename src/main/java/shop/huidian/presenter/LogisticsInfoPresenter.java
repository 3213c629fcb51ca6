/*
 * Shows shipment tracking for one id, plus a "you may like" product list. The tracking request
 * reads the token from stored user_info and is wrapped in showLoading and hideLoading. The product
 * list needs no token and leaves loading alone.
 */
package shop.huidian.presenter;

import shop.huidian.HuidianApp;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.LoginBean;
import shop.huidian.bean.LogisticsInfoBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.contract.LogisticsInfoContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.JsonUtil;
import shop.huidian.utils.ToastUtils;

public class LogisticsInfoPresenter extends LogisticsInfoContract.Presenter {
    /**
     * Returns null and shows the re-login message when no user or token is stored in user_info.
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
    public void requestLogisticsInfo(long id) {
        mView.showLoading();
        // id is forwarded unchanged along with the token.
        mModel.requestLogisticsInfo(getToken(), id, new MVPListener<LogisticsInfoBean>() {
            @Override
            public void onSuccess(LogisticsInfoBean bean) {
                mView.setLogisticsInfoData(bean);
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
    public void requestYouLike(long page, long pageSize) {
        // No token is sent and no loading is shown, so this list can load alongside the tracking
        // request without touching its indicator.
        mModel.requestYouLike(page, pageSize, new MVPListener<ProductListBean>() {
            @Override
            public void onSuccess(ProductListBean bean) {
                mView.setProductYouLike(bean);
            }

            @Override
            public void onError(BaseBean bean) {
                mView.onError(bean);
            }
        });
    }
}
