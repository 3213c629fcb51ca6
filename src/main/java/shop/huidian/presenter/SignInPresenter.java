/*
 * Connects the sign-in screen's view and model from SignInContract. One request loads recommended
 * products, one loads the sign-in list, and one submits a sign-in with a gnrztCode and a device
 * id. The two sign-in requests take a token from getToken, which reads the user_info JSON from
 * HuidianApp.spUtils and, when it holds no token, opens LoginActivity and returns null. Those two
 * requests show the loading indicator and hide it in both callbacks, while the product request
 * touches no indicator. Results go to the matching mView setter and errors to mView.onError.
 */
package shop.huidian.presenter;

import shop.huidian.HuidianApp;
import shop.huidian.activity.LoginActivity;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.LoginBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.bean.SignInBean;
import shop.huidian.bean.SignInListBean;
import shop.huidian.contract.SignInContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.ActivityUtils;
import shop.huidian.utils.JsonUtil;

public class SignInPresenter extends SignInContract.Presenter {

    /**
     * 获取保存好的用户token
     */
    public String getToken() {

        //获取SpUtil保存的用户信息
        LoginBean.DataBean userInfo = JsonUtil.jsonToBean(HuidianApp.spUtils.getString("user_info"), LoginBean.DataBean.class);
        // A null bean and a null token field both count as logged out.
        if (null != userInfo && null != userInfo.getToken()) {
            return userInfo.getToken();
        } else {
            // Opens the login screen from the application instance; the caller receives null.
            ActivityUtils.startActivity(HuidianApp.getInstance(), LoginActivity.class);
            return null;
        }
    }

    @Override
    public void requestYouLike(long page, long pageSize) {

        // The product list needs no token, and neither callback touches the loading indicator.
        mModel.requestYouLike(page, pageSize, new MVPListener<ProductListBean>() {
            @Override
            public void onSuccess(ProductListBean data) {

                mView.setProductYouLike(data);
            }

            @Override
            public void onError(BaseBean bean) {

                mView.onError(bean);
            }
        });
    }

    @Override
    public void requestSignInList() {

        mView.showLoading();
        // The token is looked up on every call rather than stored in the presenter.
        mModel.requestSignInList(getToken(), new MVPListener<SignInListBean>() {
            @Override
            public void onSuccess(SignInListBean data) {

                mView.setSignInData(data);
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
    public void requestSignIn(String gnrztCode, String deviceId) {

        mView.showLoading();
        // gnrztCode and deviceId are forwarded as strings, unchanged.
        mModel.requestSignIn(getToken(), gnrztCode, deviceId, new MVPListener<SignInBean>() {
            @Override
            public void onSuccess(SignInBean data) {

                mView.setSignIn(data);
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
