/*
 * Order submission contract that ties a presenter to its view and model. The presenter's address,
 * pay and quantity calls omit the token that the matching Model calls take, so a presenter
 * implementation must supply it. Results reach the view through setAddressList, setPayResult and
 * setProductNum.
 */
package shop.huidian.contract;

import shop.huidian.base.BaseModel;
import shop.huidian.base.BasePresenter;
import shop.huidian.base.BaseView;
import shop.huidian.bean.AddressListBean;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.PayOrderBean;
import shop.huidian.bean.PayResultBean;
import shop.huidian.listener.MVPListener;

public interface SubmitOrderContract {

    interface SubmitOrderView extends BaseView {

        // 地址返回
        void setAddressList(AddressListBean addressListBean);

        // 支付返回
        void setPayResult(PayResultBean payResultBean);

        // 设置商品数量
        void setProductNum(BaseBean baseBean);

    }

    abstract class Presenter extends BasePresenter<Model, SubmitOrderView> {

        public abstract void requestAddress();

        public abstract void requestPayOrder(PayOrderBean payOrder);

        public abstract void requestSetProductNum(long id, int updateType);

        public abstract void requestCouponList(String status);

    }

    interface Model extends BaseModel {

        // 地址
        void requestAddress(String token, MVPListener<AddressListBean> mvpListener);

        // 支付返回
        void requestPayOrder(String token, PayOrderBean payOrder,MVPListener<PayResultBean> mvpListener);

        // 设置商品数量
        void requestSetProductNum(String token, long id, int updateType, MVPListener<BaseBean> mvpListener);

        /**
         * Unlike the other Model calls, this one takes no token and a raw listener, and no
         * SubmitOrderView setter is declared for its result.
         */
        void requestCouponList(String status, MVPListener mvpListener);

    }

}
