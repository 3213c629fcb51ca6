/*
 * Loads and acts on a single order: fetching its detail, paying, cancelling, confirming receipt,
 * showing logistics, and loading a recommended-products list. Each order call reads the login
 * token through getToken, sends it to the inherited mModel with the order data, and routes the
 * reply to a view setter or to onError. Calls that fetch or change the order wrap the request in
 * showLoading and hideLoading. hideLoading sits in both callbacks, so the indicator clears on
 * success and failure alike.
 */
package shop.huidian.presenter;

import shop.huidian.HuidianApp;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.LoginBean;
import shop.huidian.bean.LogisticsInfoBean;
import shop.huidian.bean.OrderDetailBean;
import shop.huidian.bean.PayOrderBean;
import shop.huidian.bean.PayResultBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.contract.OrderDetailContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.JsonUtil;
import shop.huidian.utils.ToastUtils;

public class OrderDetailPresenter extends OrderDetailContract.Presenter {


    /**
     * Parses the stored user_info JSON into a login bean on every call. If nothing parses or the
     * token is null, it shows a re-login toast and returns null.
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
    public void requestOrderDetailDate(long orderId) {
        // Shown before the request is sent. Each of the two callbacks below hides it again,
        // keeping the show and hide calls paired.
        mView.showLoading();
        mModel.requestOrderDetailDate(getToken(), orderId, new MVPListener<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean object) {
                mView.setOrderDetailData(object);
                mView.hideLoading();
            }

            @Override
            public void onError(BaseBean object) {
                mView.onError(object);
                mView.hideLoading();
            }
        });
    }

    @Override
    public void requestYouLike(long page, long pageSize) {
        // No token and no loading indicator are used here, only the paging values.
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
    public void requestCancelOrder(long orderId, String remark) {
        mView.showLoading();
        // The remark is passed on unchanged together with the token and the order id.
        mModel.requestCancelOrder(getToken(), orderId, remark, new MVPListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean object) {
                mView.setCancelOrder(object);
                mView.hideLoading();
            }

            @Override
            public void onError(BaseBean object) {
                mView.onError(object);
                mView.hideLoading();
            }
        });
    }

    @Override
    public void requestPayOrder(PayOrderBean mPayOrderBean) {
        mView.showLoading();
        // The pay bean is handed over as built by the caller, and the payment outcome goes to
        // setPayResult.
        mModel.requestPayOrder(getToken(), mPayOrderBean, new MVPListener<PayResultBean>() {
            @Override
            public void onSuccess(PayResultBean object) {
                mView.setPayResult(object);
                mView.hideLoading();
            }

            @Override
            public void onError(BaseBean object) {
                mView.onError(object);
                mView.hideLoading();
            }
        });
    }

    @Override
    public void requestLogisticsInfo(long orderId) {
        // Unlike the other order calls, this one shows no loading indicator for logistics.
        mModel.requestLogisticsInfo(getToken(), orderId, new MVPListener<LogisticsInfoBean>() {
            @Override
            public void onSuccess(LogisticsInfoBean object) {
                mView.setLogisticsInfoData(object);
            }

            @Override
            public void onError(BaseBean object) {
                mView.onError(object);
            }
        });
    }

    @Override
    public void requestConfirm(long orderId) {
        mView.showLoading();
        // Follows the same pattern as cancel: the loading indicator is shown first, then hidden by
        // whichever callback runs.
        mModel.requestConfirm(getToken(), orderId, new MVPListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean object) {
                mView.setConfirm(object);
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
