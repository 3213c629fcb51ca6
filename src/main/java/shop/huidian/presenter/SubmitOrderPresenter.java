/*
 * Backs the order submission screen through SubmitOrderContract: it fetches the user's addresses,
 * changes an item's quantity and submits payment, passing each result to mView and each error to
 * mView.onError. The address, quantity and payment requests show the loading indicator first and
 * hide it in both callbacks. Their token comes from getToken, which parses the user_info JSON from
 * HuidianApp.spUtils. Without a token, getToken shows a toast asking the user to log in again and
 * returns null, and unlike the cart and sign-in presenters it opens no login screen.
 */
package shop.huidian.presenter;

import shop.huidian.HuidianApp;
import shop.huidian.bean.AddressListBean;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.LoginBean;
import shop.huidian.bean.PayOrderBean;
import shop.huidian.bean.PayResultBean;
import shop.huidian.contract.SubmitOrderContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.JsonUtil;
import shop.huidian.utils.ToastUtils;

public class SubmitOrderPresenter extends SubmitOrderContract.Presenter {

    public String getToken() {

        //获取SpUtil保存的用户信息
        LoginBean.DataBean userInfo = JsonUtil.jsonToBean(HuidianApp.spUtils.getString("user_info"), LoginBean.DataBean.class);
        // Requires both the parsed bean and its token field to be non-null before returning the
        // token.
        if (null != userInfo && null != userInfo.getToken()) {
            return userInfo.getToken();
        } else {
            // Only a toast is shown here; the caller receives null and the screen stays where it
            // is.
            ToastUtils.show("请重新登录");
            return null;
        }
    }

    @Override
    public void requestAddress() {

        mView.showLoading();
        // The address list is fetched for the token's user and delivered through setAddressList.
        mModel.requestAddress(getToken(), new MVPListener<AddressListBean>() {
            @Override
            public void onSuccess(AddressListBean data) {

                mView.setAddressList(data);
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
    public void requestCouponList(String id) {

    }

    @Override
    public void requestSetProductNum(long orderItemId, int updateType) {

        mView.showLoading();
        // orderItemId and updateType go to the model unchanged, with no range check here.
        mModel.requestSetProductNum(getToken(), orderItemId, updateType, new MVPListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {

                mView.setProductNum(data);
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
    public void requestPayOrder(PayOrderBean data) {

        mView.showLoading();
        // The caller's PayOrderBean goes to the model unchanged, and the PayResultBean it returns
        // is delivered through setPayResult.
        mModel.requestPayOrder(getToken(), data, new MVPListener<PayResultBean>() {
            @Override
            public void onSuccess(PayResultBean data) {

                mView.setPayResult(data);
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
