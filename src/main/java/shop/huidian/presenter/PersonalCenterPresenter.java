/*
 * Loads the user's property data and a recommended-products list for the personal center view.
 * requestUserProperty needs the token from getToken and shows a loading indicator that both of its
 * callbacks clear. requestYouLike sends only paging values and shows no indicator.
 */
package shop.huidian.presenter;

import shop.huidian.HuidianApp;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.LoginBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.bean.UserPropertyBean;
import shop.huidian.contract.PersonalCenterContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.JsonUtil;
import shop.huidian.utils.ToastUtils;

public class PersonalCenterPresenter extends PersonalCenterContract.Presenter {

    /**
     * Re-parses user_info on each call. When there is no parsed login or no token, it returns null
     * after showing a re-login toast.
     */
    public String getToken() {
        LoginBean.DataBean loginBean = JsonUtil.jsonToBean(HuidianApp.spUtils.getString("user_info"), LoginBean.DataBean.class);
        if (loginBean != null && loginBean.getToken() != null) {
            return loginBean.getToken();
        } else {
            ToastUtils.show("请重新登录");
            return null;
        }
    }

    @Override
    public void requestYouLike(long page, long pageSize) {
        mModel.requestYouLike(page, pageSize, new MVPListener<ProductListBean>() {
            @Override
            public void onSuccess(ProductListBean object) {
                mView.setProductYouLike(object);
            }

            @Override
            public void onError(BaseBean object) {
                mView.onError(object);
            }
        });
    }

    @Override
    public void requestUserProperty() {
        mView.showLoading();
        // The token is read at the moment of the call, so a login stored after the presenter was
        // created is picked up.
        mModel.requestUserProperty(getToken(), new MVPListener<UserPropertyBean>() {
            @Override
            public void onSuccess(UserPropertyBean object) {
                mView.setUserProperty(object);
                mView.hideLoading();
            }

            @Override
            public void onError(BaseBean object) {
                mView.onError(object);
                mView.hideLoading();
            }
        });
    }
}
