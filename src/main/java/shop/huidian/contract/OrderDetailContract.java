/*
 * Serves an order detail screen: loading the order and its logistics, cancelling, confirming,
 * paying and a paged product list. Each model call except the product list takes a token. Each
 * reports through a typed MVPListener whose bean matches one view setter. Cancel and confirm both
 * answer with a BaseBean, through separate setters.
 */
package shop.huidian.contract;

import shop.huidian.base.BaseModel;
import shop.huidian.base.BasePresenter;
import shop.huidian.base.BaseView;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.LogisticsInfoBean;
import shop.huidian.bean.OrderDetailBean;
import shop.huidian.bean.PayOrderBean;
import shop.huidian.bean.PayResultBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.listener.MVPListener;

public interface OrderDetailContract {

    interface OrderDetailView extends BaseView {
        void setOrderDetailData(OrderDetailBean bean);

        void setLogisticsInfoData(LogisticsInfoBean bean);

        void setProductYouLike(ProductListBean bean);

        void setCancelOrder(BaseBean bean);

        void setConfirm(BaseBean bean);

        void setPayResult(PayResultBean bean);

    }

    interface Model extends BaseModel {
        /**
         * The method name ends in Date, and the presenter uses the same spelling.
         */
        void requestOrderDetailDate(String token, long order_id, MVPListener<OrderDetailBean> listener);

        void requestLogisticsInfo(String token, long order_id, MVPListener<LogisticsInfoBean> listener);

        /**
         * Cancelling identifies the order by a parameter named id, not order_id, and adds a String
         * reason.
         */
        void requestCancelOrder(String token, long id, String reason, MVPListener<BaseBean> listener);

        void requestConfirm(String token, long order_id, MVPListener<BaseBean> listener);

        void requestYouLike(long page, long pageSize, MVPListener<ProductListBean> listener);

        /**
         * Payment passes a whole PayOrderBean, and the result comes back as a PayResultBean
         * through setPayResult.
         */
        void requestPayOrder(String token, PayOrderBean bean, MVPListener<PayResultBean> listener);

    }

    /**
     * The presenter methods are declared in a different order from the model's, but each keeps its
     * model counterpart's parameters minus the token and listener.
     */
    abstract class Presenter extends BasePresenter<Model, OrderDetailView> {

        public abstract void requestCancelOrder(long id, String reason);

        public abstract void requestYouLike(long page, long pageSize);

        public abstract void requestOrderDetailDate(long order_id);

        public abstract void requestLogisticsInfo(long order_id);

        public abstract void requestConfirm(long order_id);

        public abstract void requestPayOrder( PayOrderBean bean);
    }

}
