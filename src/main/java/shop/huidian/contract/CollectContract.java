/*
 * Pairs a collection list with a paged product list. Both reach the same view through two separate
 * model calls, each answered through its own typed MVPListener.
 */
package shop.huidian.contract;

import shop.huidian.base.BaseModel;
import shop.huidian.base.BasePresenter;
import shop.huidian.base.BaseView;
import shop.huidian.bean.CollectDataBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.listener.MVPListener;

public interface CollectContract {

    interface CollectView extends BaseView {
        void setCollectData(CollectDataBean bean);

        void setProductYouLike(ProductListBean bean);
    }

    interface Model extends BaseModel {
        void requestCollectData(String token, MVPListener<CollectDataBean> listener);

        void requestYouLike(long page, long pageSize, MVPListener<ProductListBean> listener);
    }

    abstract class Presenter extends BasePresenter<Model, CollectView> {
        /**
         * requestCollect takes no arguments while the model call needs a token string.
         */
        public abstract void requestCollect();

        public abstract void requestYouLike(long page,long pageSize);
    }
}
