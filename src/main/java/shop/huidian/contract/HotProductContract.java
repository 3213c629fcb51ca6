/*
 * Supplies a product list, search hint words and a banner to one view. Three model calls each
 * report through a typed MVPListener, and the presenter exposes each without the listener.
 */
package shop.huidian.contract;

import shop.huidian.base.BaseModel;
import shop.huidian.base.BasePresenter;
import shop.huidian.base.BaseView;
import shop.huidian.bean.BannerJsonData;
import shop.huidian.bean.ProductListBean;
import shop.huidian.bean.SearchWordsBean;
import shop.huidian.listener.MVPListener;

public interface HotProductContract {

    interface HotProductView extends BaseView {
        void setProductList(ProductListBean productListBean);

        void setSearchHintWords(SearchWordsBean bean);

        void setBanner(BannerJsonData bean);
    }
    interface Model extends BaseModel {
        /**
         * Unlike HomeContract's goods list, this takes no parent id, and both paging values are
         * longs.
         */
        void requestGoodsList(long page, long pageSize, MVPListener<ProductListBean> listener);

        void requestBanner(MVPListener<BannerJsonData> listener);

        void requestSearchHintWords(MVPListener<SearchWordsBean> listener);
    }

    /**
     * The type parameters on this line have no space after the comma, and the presenter is typed
     * on this file's Model and HotProductView.
     */
    abstract class Presenter extends BasePresenter<Model,HotProductView> {
        public abstract void requestGoodsList(long page, long pageSize);

        public abstract void requestBanner();

        public abstract void requestSearchHintWords();
    }
}
