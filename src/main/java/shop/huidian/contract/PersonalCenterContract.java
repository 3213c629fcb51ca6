/*
 * Supplies a user property bean and a paged product list to one view through two model calls. Only
 * the property call carries a token.
 */
package shop.huidian.contract;

import shop.huidian.base.BaseModel;
import shop.huidian.base.BasePresenter;
import shop.huidian.base.BaseView;
import shop.huidian.bean.ProductListBean;
import shop.huidian.bean.UserPropertyBean;
import shop.huidian.listener.MVPListener;

public interface PersonalCenterContract {

    interface PersonalCenterView extends BaseView {
        void setUserProperty(UserPropertyBean bean);

        void setProductYouLike(ProductListBean bean);

    }

    interface Model extends BaseModel {
        void requestUserProperty(String token, MVPListener<UserPropertyBean> listener);

        void requestYouLike(long page, long pageSize, MVPListener<ProductListBean> listener);
    }

    abstract class Presenter extends BasePresenter<Model, PersonalCenterView> {
        /**
         * The presenter takes no token, while its model counterpart needs one.
         */
        public abstract void requestUserProperty();

        public abstract void requestYouLike(long page, long pageSize);
    }
}
