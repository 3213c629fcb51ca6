/*
 * Loads the hot tab's banner, goods list and search hints without a contract base class. It
 * creates its own MainModel and SearchModel and reports each result to a listener passed to the
 * constructor. The listener extends BaseView, which supplies onError, so all three requests share
 * one error path.
 */
package shop.huidian.presenter;

import shop.huidian.base.BaseView;
import shop.huidian.bean.BannerJsonData;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.bean.SearchWordsBean;
import shop.huidian.listener.MVPListener;
import shop.huidian.model.MainModel;
import shop.huidian.model.SearchModel;

public class HotPresenter {
    /**
     * Receives every callback; it is named context but typed as the listener interface.
     */
    OnLoadFinishListener context;
    MainModel mainModel;
    SearchModel searchModel;

    public HotPresenter(OnLoadFinishListener context) {
        this.context = context;
        mainModel = new MainModel();
        searchModel = new SearchModel();
    }

    public void requestBanner() {
        mainModel.getBanner(new MVPListener<BannerJsonData>() {
            @Override
            public void onSuccess(BannerJsonData data) {
                context.onBannerLoadFinished(data);
            }

            @Override
            public void onError(BaseBean bean) {
                context.onError(bean);
            }
        });
    }

    public void requestGoodsList(long page, long pageSize) {
        // A fixed 0L goes ahead of page and pageSize in getGoodsList.
        mainModel.getGoodsList(0L, page, pageSize, new MVPListener<ProductListBean>() {
            @Override
            public void onSuccess(ProductListBean data) {
                context.onGoodsListLoadFinished(data);
            }

            @Override
            public void onError(BaseBean bean) {
                context.onError(bean);
            }
        });
    }

    public void requestSearchHintWords() {
        searchModel.getHotSearchWords(new MVPListener<SearchWordsBean>() {
            @Override
            public void onSuccess(SearchWordsBean data) {
                // Unwraps the bean and passes only its String array of words to the listener.
                context.onSearchHintLoadFinished(data.getData());
            }

            @Override
            public void onError(BaseBean bean) {
                context.onError(bean);
            }
        });
    }

    /**
     * Implement one method per request; onError comes from BaseView.
     */
    public interface OnLoadFinishListener extends BaseView {
        public void onBannerLoadFinished(BannerJsonData data);

        public void onGoodsListLoadFinished(ProductListBean data);

        public void onSearchHintLoadFinished(String[] words);
    }
}
