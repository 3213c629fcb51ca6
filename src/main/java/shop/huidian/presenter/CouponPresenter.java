/*
 * Loads the current user's coupons. requestCoupon reads the token and user id from the stored
 * user_info JSON and shows loading. It hands both values to the model, routes the result to
 * setCoupon or onError, and then hides loading.
 */
package shop.huidian.presenter;

import shop.huidian.HuidianApp;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.CouponBean;
import shop.huidian.bean.LoginBean;
import shop.huidian.contract.CouponContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.JsonUtil;
import shop.huidian.utils.ToastUtils;

public class CouponPresenter extends CouponContract.Presenter {

    /**
     * Re-parses the stored user_info JSON on every call. When no user or no token is stored, it
     * shows the re-login message and returns null.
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

    public String getUserId() {
        LoginBean.DataBean user = JsonUtil.jsonToBean(HuidianApp.spUtils.getString("user_info"), LoginBean.DataBean.class);
        // The token check, not an id check, decides whether the id is returned, so a stored user
        // without a token yields null.
        if (user != null && user.getToken() != null) {
            return user.getUserId();
        } else {
            ToastUtils.show("请重新登录");
            return null;
        }
    }

    @Override
    public void requestCoupon() {
        mView.showLoading();
        // getToken and getUserId each parse user_info separately, so a missing login shows the
        // message twice.
        mModel.requestCoupon(getToken(), getUserId(), new MVPListener<CouponBean>() {
            @Override
            public void onSuccess(CouponBean bean) {
                mView.setCoupon(bean);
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
