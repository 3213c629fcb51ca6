/*
 * Backs an order list screen: loading orders by status and page, and paying, cancelling, taking
 * and confirming an order, plus a recommended-products list. Order calls take the token from
 * getToken, and requestOrderData also sends the user id from getUserId. Replies go to a view
 * setter or to onError through the inherited mModel and mView. Every order call except the
 * recommendations pairs showLoading with a hideLoading in both callbacks.
 */
package shop.huidian.presenter;

import shop.huidian.HuidianApp;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.LoginBean;
import shop.huidian.bean.OrderListBean;
import shop.huidian.bean.PayOrderBean;
import shop.huidian.bean.PayResultBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.contract.OrderListContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.JsonUtil;
import shop.huidian.utils.ToastUtils;

public class OrderListPresenter extends OrderListContract.Presenter {


    /**
     * Parses user_info from storage on every call. When no login bean parses or its token is null,
     * it shows a re-login toast and returns null.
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

    /**
     * Uses the same parse as getToken, and the check is also on the token rather than the user id.
     * A stored login that has a token therefore returns its user id exactly as stored.
     */
    public String getUserId() {
        LoginBean.DataBean loginBean = JsonUtil.jsonToBean(HuidianApp.spUtils.getString("user_info"), LoginBean.DataBean.class);
        if (loginBean != null && loginBean.getToken() != null) {
            return loginBean.getUserId();
        } else {
            ToastUtils.show("请重新登录");
            return null;
        }
    }

    @Override
    public void requestYouLike(long page, long pageSize) {
        // Only page and page size are sent, with no token and no loading indicator.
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


    /**
     * orderStatus, page and pageSize go to the model unchanged.
     */
    @Override
    public void requestOrderData(int orderStatus, long page, long pageSize) {
        mView.showLoading();
        // getToken and getUserId each parse user_info separately. With no stored login, both
        // return null and the re-login toast is shown twice.
        mModel.requestOrderData(getToken(), getUserId(), orderStatus, page, pageSize, new MVPListener<OrderListBean>() {
            @Override
            public void onSuccess(OrderListBean object) {
                mView.setOrderData(object);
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
        // The pay bean goes on as built by the caller, and the indicator is cleared whichever way
        // the request ends.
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
    public void requestCancelOrder(long id, String remark) {
        mView.showLoading();
        // The order id and remark are forwarded unchanged alongside the token.
        mModel.requestCancelOrder(getToken(), id, remark, new MVPListener<BaseBean>() {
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
    public void requestTakeProduct(long orderId) {
        mView.showLoading();
        // Taking the product needs only the token and order id, and the reply bean goes to
        // setTakeProduct.
        mModel.requestTakeProduct(getToken(), orderId, new MVPListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean object) {
                mView.setTakeProduct(object);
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
    public void requestConfirm(long orderId) {
        mView.showLoading();
        // Shows and hides the indicator the same way as the other order calls, so it never stays
        // visible after a reply.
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
