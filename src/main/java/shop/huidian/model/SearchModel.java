/*
 * Wraps three GET calls to the search service, which lives on a separate host from the other
 * models. None of them sends a token. Each creates its own OkGoUtils and parses the response
 * string with JsonUtil into SearchWordsBean or ProductListBean. Errors are forwarded unchanged.
 * Unlike the other models it implements no contract interface and has no lifecycle hooks, so
 * callers use it directly.
 */
package shop.huidian.model;

import android.util.Log;

import com.lzy.okgo.model.HttpParams;

import shop.huidian.Request.OkGoUtils;
import shop.huidian.Request.RequestListener;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.bean.SearchWordsBean;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.JsonUtil;

public class SearchModel {


    /**
     * 请求搜索热词
     *
     * @param listener
     */
    public void getHotSearchWords(final MVPListener<SearchWordsBean> listener) {
        // The HttpParams stays empty, so the GET carries no query parameters.
        HttpParams params = new HttpParams();
        OkGoUtils request = new OkGoUtils();
        request.get("https://searchtest.mall.example/api/search/hot", params, new RequestListener() {
            @Override
            public void onSuccess(String response) {
                listener.onSuccess(JsonUtil.jsonToBean(response, SearchWordsBean.class));
            }

            @Override
            public void onError(BaseBean errorMsg) {
                listener.onError(errorMsg);
            }
        });

    }

    /**
     * 请求输入搜索词的联想词
     *
     * @param search
     * @param listener
     */
    public void getSearchCandidateWords(String search, final MVPListener<SearchWordsBean> listener) {
        HttpParams params = new HttpParams();
        // The only difference from getHotSearchWords is this "search" parameter; the URL is the
        // same.
        params.put("search", search);

        OkGoUtils request = new OkGoUtils();
        request.get("https://searchtest.mall.example/api/search/hot", params, new RequestListener() {
            @Override
            public void onSuccess(String response) {
                // The raw reply is written to the Android log at error level under the tag
                // "hdShop" before it is parsed.
                Log.e("hdShop", "getCandidate:" + response);
                listener.onSuccess(JsonUtil.jsonToBean(response, SearchWordsBean.class));
            }

            @Override
            public void onError(BaseBean errorMsg) {

                listener.onError(errorMsg);
            }
        });
    }

    /**
     * 请求搜索关键字(联想词)对应的产品列表
     *
     * @param listener
     */
    public void getProductListBySearch(HttpParams params, final MVPListener<ProductListBean> listener) {
        // params is passed on as given, so the caller decides the keyword and any paging fields
        // sent to the keyword endpoint.
        OkGoUtils request = new OkGoUtils();
        request.get("https://searchtest.mall.example/api/search/keyword", params, new RequestListener() {
            @Override
            public void onSuccess(String response) {

                listener.onSuccess(JsonUtil.jsonToBean(response, ProductListBean.class));
            }

            @Override
            public void onError(BaseBean errorMsg) {
                listener.onError(errorMsg);
            }
        });
    }
}
