/*
 * Feeds a home screen from six independent model calls: category menu, banner, search hint words,
 * a goods list, an invite code and a one-buy list. None of the model calls here takes a token.
 * Each result reaches the view through its own setter, so the calls may be issued in any order and
 * do not depend on one another. The presenter mirrors each model call minus the listener.
 */
package shop.huidian.contract;

import shop.huidian.base.BaseModel;
import shop.huidian.base.BasePresenter;
import shop.huidian.base.BaseView;
import shop.huidian.bean.BannerJsonData;
import shop.huidian.bean.CategoryMenuBean;
import shop.huidian.bean.InviteCodeJsonBean;
import shop.huidian.bean.OnebuyJsonData;
import shop.huidian.bean.ProductListBean;
import shop.huidian.bean.SearchWordsBean;
import shop.huidian.listener.MVPListener;

public interface HomeContract {

    interface HomeView extends BaseView {
        void setCateGoryMenu(CategoryMenuBean bean);

        void setBanner(BannerJsonData bean);

        void setSearchHintWords(SearchWordsBean bean);

        void setGoodsList(ProductListBean bean);

        void setInviteCode(InviteCodeJsonBean bean);

        void setOneBuy(OnebuyJsonData bean);
    }

    interface Model extends BaseModel {
        /**
         * Here the parent id is named parentProductId, while CategoryContract uses
         * parent_product_id for the same kind of value.
         */
        void requestCategoryMenu(long parentProductId, MVPListener<CategoryMenuBean> listener);

        void requestBanner(MVPListener<BannerJsonData> listener);

        void requestSearchHintWords(MVPListener<SearchWordsBean> listener);

        /**
         * page is an int but pageSize is a long, so do not swap the two when forwarding.
         */
        void requestGoodsList(long parentProductId, int page, long pageSize, MVPListener<ProductListBean> listener);

        /**
         * gnrztCode is a String while page and pageSize are ints, so keep these types when
         * forwarding from the presenter.
         */
        void requestOneBuy(int page, int pageSize, String gnrztCode, MVPListener<OnebuyJsonData> listener);

        /**
         * Unlike the other model calls, this one takes no token; the four values go into the
         * request as given.
         */
        void requestInviteCodeJson(String pagePath, int type, long prodId, long feedGoodsActivityId, MVPListener<InviteCodeJsonBean> listener);
    }

    /**
     * Each presenter method has the same parameters as its model counterpart, in the same order,
     * without the trailing listener.
     */
    abstract class Presenter extends BasePresenter<Model, HomeView> {
        public abstract void requestCategoryMenu(long parentProductId);

        public abstract void requestBanner();

        public abstract void requestSearchHintWords();

        public abstract void requestGoodsList(long parentProductId, int page, long pageSize);

        /**
         * The four values must be forwarded in this order: pagePath, type, prodId,
         * feedGoodsActivityId.
         */
        public abstract void requestInviteCodeJson(String pagePath, int type, long prodId, long feedGoodsActivityId);

        public abstract void requestOneBuy(int page, int pageSize, String gnrztCode);
    }
}
