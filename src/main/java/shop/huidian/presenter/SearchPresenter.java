/*
 * Drives the search screen without a contract base class: it owns a SearchModel created in the
 * constructor and reports to the OnLoadFinishListener passed in. Each request forwards its input
 * to the model and, on success, unwraps the bean's data before handing it to the matching listener
 * method. Every failure goes to the listener's onError, inherited from BaseView. No loading
 * indicator is shown or hidden here.
 */
package shop.huidian.presenter;

import com.lzy.okgo.model.HttpParams;

import shop.huidian.base.BaseView;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.bean.SearchWordsBean;
import shop.huidian.listener.MVPListener;
import shop.huidian.model.SearchModel;

public class SearchPresenter {

    /**
     * Receives every result and error; set once in the constructor.
     */
    OnLoadFinishListener context;
    SearchModel searchModel;

    public SearchPresenter(OnLoadFinishListener listener) {
        this.context = listener;
        searchModel = new SearchModel();
    }

    public void requestHotSearch() {

        searchModel.getHotSearchWords(new MVPListener<SearchWordsBean>() {
            @Override
            public void onSuccess(SearchWordsBean bean) {
                // Only the data array reaches the listener, not the surrounding bean.
                context.onHotSearchLoadFinished(bean.getData());
            }

            @Override
            public void onError(BaseBean bean) {
                context.onError(bean);
            }
        });
    }

    public void requestCandidate(String searchKey) {

        searchModel.getSearchCandidateWords(searchKey, new MVPListener<SearchWordsBean>() {
            @Override
            public void onSuccess(SearchWordsBean bean) {
                context.onCandidateLoadFinished(bean.getData());
            }

            @Override
            public void onError(BaseBean bean) {
                context.onError(bean);
            }
        });
    }

    /**
     * params is passed through as the caller built it; the presenter adds no paging or keyword of
     * its own.
     */
    public void requstSearchResultList(HttpParams params) {

        searchModel.getProductListBySearch(params, new MVPListener<ProductListBean>() {
            @Override
            public void onSuccess(ProductListBean bean) {
                context.onSearchResultLoadFinished(bean.getData());
            }

            @Override
            public void onError(BaseBean bean) {
                context.onError(bean);
            }
        });
    }

    /**
     * Implemented by the screen: the three methods match the three requests, and onError comes
     * from BaseView.
     */
    public interface OnLoadFinishListener extends BaseView {

        void onHotSearchLoadFinished(String[] hotWords);

        void onCandidateLoadFinished(String[] words);

        void onSearchResultLoadFinished(ProductListBean.DataBean bean);
    }
}
