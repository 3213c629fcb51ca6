/*
 * Serves the hot-product screen through its contract: a banner, a paged product list, and search
 * hint words. Each request calls the model and passes its bean to the view setter or to onError,
 * with no loading indicator, token or stored state.
 */
package shop.huidian.presenter;

import shop.huidian.bean.BannerJsonData;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.bean.SearchWordsBean;
import shop.huidian.contract.HotProductContract;
import shop.huidian.listener.MVPListener;

public class HotProductPresenter extends HotProductContract.Presenter {
    @Override
    public void requestBanner() {
        // Same banner flow as in HomePresenter, but the bean goes to this contract's view.
        mModel.requestBanner(new MVPListener<BannerJsonData>() {
            @Override
            public void onSuccess(BannerJsonData bannerBean) {
                mView.setBanner(bannerBean);
            }

            @Override
            public void onError(BaseBean bean) {
                mView.onError(bean);
            }
        });
    }

    @Override
    public void requestGoodsList(long page, long pageSize) {
        // Arguments reach the model in the order received: page first, then pageSize.
        mModel.requestGoodsList(page, pageSize, new MVPListener<ProductListBean>() {
            @Override
            public void onSuccess(ProductListBean bean) {
                // The view receives the whole ProductListBean; unlike HotPresenter's listener,
                // nothing is unwrapped here.
                mView.setProductList(bean);
            }

            @Override
            public void onError(BaseBean bean) {
                mView.onError(bean);
            }
        });
    }

    @Override
    public void requestSearchHintWords() {
        // Search hints arrive as the full SearchWordsBean, which the view reads itself.
        mModel.requestSearchHintWords(new MVPListener<SearchWordsBean>() {
            @Override
            public void onSuccess(SearchWordsBean bean) {
                mView.setSearchHintWords(bean);
            }

            @Override
            public void onError(BaseBean bean) {
                mView.onError(bean);
            }
        });
    }
}
