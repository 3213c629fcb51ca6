/*
 * Fetches one paged product list through the model and hands it to the view's only setter.
 */
package shop.huidian.contract;

import shop.huidian.base.BaseModel;
import shop.huidian.base.BasePresenter;
import shop.huidian.base.BaseView;
import shop.huidian.bean.ProductListBean;
import shop.huidian.listener.MVPListener;

public interface PaySuccessContract {

    interface PaySuccessView extends BaseView {
        void setProductYouLike(ProductListBean bean);
    }

    interface Model extends BaseModel {
        void requestYouLike(long page, long pageSize, MVPListener<ProductListBean> listener);
    }

    abstract class Presenter extends BasePresenter<Model, PaySuccessView> {
        /**
         * Both paging values are longs, page first, then page size.
         */
        public abstract void requestYouLike(long page, long pageSize);
    }
}
