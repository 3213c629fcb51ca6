/*
 * Fetches a CouponBean through a model call needing a token and a user id, and hands it to the
 * view.
 */
package shop.huidian.contract;

import shop.huidian.base.BaseModel;
import shop.huidian.base.BasePresenter;
import shop.huidian.base.BaseView;
import shop.huidian.bean.CouponBean;
import shop.huidian.listener.MVPListener;

public interface CouponContract {

    interface CouponView extends BaseView {
        void setCoupon(CouponBean bean);
    }

    interface Model extends BaseModel {
        /**
         * Both token and user_id are Strings, and the presenter's requestCoupon takes neither.
         */
        void requestCoupon(String token, String user_id,MVPListener<CouponBean> listener);
    }

    abstract class Presenter extends BasePresenter<Model,CouponView> {
        public abstract void requestCoupon();
    }
}
