/*
 * Serves the cart screen through ShoppingCartContract's model and view, forwarding each response
 * bean or string to the matching mView method and every error to mView.onError. Requests that act
 * for the user take their token from getToken, which parses the user_info JSON kept in
 * HuidianApp.spUtils. When that JSON holds no token, getToken opens LoginActivity and returns
 * null. Only order creation toggles the loading indicator; the cart and recommendation loads run
 * without it.
 */
package shop.huidian.presenter;

import java.util.List;

import shop.huidian.HuidianApp;
import shop.huidian.activity.LoginActivity;
import shop.huidian.bean.AddOrderBean;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.CartJsonBean;
import shop.huidian.bean.LoginBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.contract.ShoppingCartContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.ActivityUtils;
import shop.huidian.utils.JsonUtil;

public class ShoppingCartPresenter extends ShoppingCartContract.Presenter {

    /**
     * 获取保存好的用户token
     */
    public String getToken() {

        //获取SpUtil保存的用户信息
        LoginBean.DataBean userInfo = JsonUtil.jsonToBean(HuidianApp.spUtils.getString("user_info"), LoginBean.DataBean.class);
        // A null bean and a bean whose token field is null are both treated as logged out.
        if (null != userInfo && null != userInfo.getToken()) {
            return userInfo.getToken();
        } else {
            // Starts the login screen from the application instance rather than an activity; the
            // caller still receives null.
            ActivityUtils.startActivity(HuidianApp.getInstance(), LoginActivity.class);
            return null;
        }
    }

    @Override
    public void requestCartList(int page, int limit) {

        // The token is resolved at call time, so a login that completed since the last request is
        // picked up.
        mModel.requestCartList(getToken(), page, limit, new MVPListener<CartJsonBean>() {
            @Override
            public void onSuccess(CartJsonBean data) {

                mView.setCartList(data);
            }

            @Override
            public void onError(BaseBean bean) {

                mView.onError(bean);
            }
        });
    }

    @Override
    public void createOrder(List<AddOrderBean> data) {

        mView.showLoading();
        // The model answers with a plain String rather than a bean, and it is passed straight to
        // setCreateOrder.
        mModel.createOrder(getToken(), data, new MVPListener<String>() {
            @Override
            public void onSuccess(String data) {

                mView.setCreateOrder(data);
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
    public void requestGuessYouLike(int page, int limit) {

        // Recommendations need no token and show no indicator.
        mModel.requestGuessYouLike(page, limit, new MVPListener<ProductListBean>() {
            @Override
            public void onSuccess(ProductListBean data) {

                mView.setGuessYouLike(data);
            }

            @Override
            public void onError(BaseBean bean) {

                mView.onError(bean);
            }
        });
    }
}
