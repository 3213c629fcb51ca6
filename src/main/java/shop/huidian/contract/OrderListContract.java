/*
 * Backs an order list screen with six model calls: a paged order list, take-product, confirm,
 * cancel, payment and a paged product list. Every call except the product list carries a token.
 * Take-product, confirm and cancel all report a BaseBean, each through its own view setter, so one
 * setter must not be reused for another action.
 */
package shop.huidian.contract;

import shop.huidian.base.BaseModel;
import shop.huidian.base.BasePresenter;
import shop.huidian.base.BaseView;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.OrderListBean;
import shop.huidian.bean.PayOrderBean;
import shop.huidian.bean.PayResultBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.listener.MVPListener;

public interface OrderListContract {

    interface OrderListView extends BaseView {
        void setOrderData(OrderListBean bean);

        void setProductYouLike(ProductListBean bean);

        void setPayResult(PayResultBean bean);

        void setTakeProduct(BaseBean bean);

        void setConfirm(BaseBean bean);

        void setCancelOrder(BaseBean bean);
    }

    interface Model extends BaseModel {
        /**
         * The presenter form takes the status and the two paging values, so the implementation
         * adds the token and the user id in front of them.
         */
        void requestOrderData(String token, String userId, int status, long current, long pageSize, MVPListener<OrderListBean> listener);

        /**
         * Take-product and confirm have the same parameters, a token and an order id, so only the
         * method chosen tells them apart.
         */
        void requestTakeProduct(String token, long order_id, MVPListener<BaseBean> listener);

        void requestYouLike(long page, long pageSize, MVPListener<ProductListBean> listener);

        void requestPayOrder(String token, PayOrderBean bean, MVPListener<PayResultBean> listener);

        void requestConfirm(String token, long order_id, MVPListener<BaseBean> listener);

        /**
         * As in OrderDetailContract, cancelling uses id plus a String reason.
         */
        void requestCancelOrder(String token, long id, String reason, MVPListener<BaseBean> listener);
    }

    abstract class Presenter extends BasePresenter<Model, OrderListView> {

        /**
         * Arguments come in this order: status, current page, then page size.
         */
        public abstract void requestOrderData(int status, long currentPage, long page_size);

        /**
         * Each action method below drops the token and listener from its model form and keeps the
         * rest in the same order.
         */
        public abstract void requestTakeProduct(long order_id);

        public abstract void requestYouLike(long page, long pageSize);

        /**
         * The PayOrderBean goes through whole, and the result returns as a PayResultBean via
         * setPayResult.
         */
        public abstract void requestPayOrder(PayOrderBean bean);

        public abstract void requestConfirm(long order_id);

        public abstract void requestCancelOrder(long id, String reason);
    }
}
