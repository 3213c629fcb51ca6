/*
 * Loads data for the hot-product screen: banners, a paged product list and hot search words. Each
 * request method creates a new OkGoUtils and sends its request without a token. It then parses the
 * JSON reply with JsonUtil.jsonToBean and passes the bean, or the error BaseBean, to the
 * MVPListener. No state is kept, so calls are independent of each other.
 */
package shop.huidian.model;

import com.lzy.okgo.model.HttpParams;

import java.util.HashMap;
import java.util.Map;

import shop.huidian.Request.OkGoUtils;
import shop.huidian.Request.RequestListener;
import shop.huidian.bean.BannerJsonData;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.bean.SearchWordsBean;
import shop.huidian.contract.HotProductContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.JsonUtil;

public class HotProductModel implements HotProductContract.Model {
    @Override
    public void onCreateModel() {

    }

    @Override
    public void requestBanner(MVPListener<BannerJsonData> listener) {
        OkGoUtils okGoUtils = new OkGoUtils();
        // A null params argument means the banner list is fetched with no query arguments.
        okGoUtils.get("https://api.shop.example/api/banner/getList", null, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                listener.onSuccess(JsonUtil.jsonToBean(result, BannerJsonData.class));
            }

            @Override
            public void onError(BaseBean errorData) {
                listener.onError(errorData);
            }
        });
    }

    /**
     * Page numbers arrive as long and become strings through String.valueOf, so 3 and 20 give
     * current "3" and size "20". No category filter is ever sent, unlike
     * HomeModel.requestGoodsList.
     */
    @Override
    public void requestGoodsList(long pageIndex, long pageSize, MVPListener<ProductListBean> listener) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("current", String.valueOf(pageIndex));
        paramsMap.put("size", String.valueOf(pageSize));

        OkGoUtils okGoUtils = new OkGoUtils();
        okGoUtils.post("https://api.shop.example/api/prod/pageProd", paramsMap, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                listener.onSuccess(JsonUtil.jsonToBean(result, ProductListBean.class));
            }

            @Override
            public void onError(BaseBean errorData) {
                listener.onError(errorData);
            }
        });
    }

    @Override
    public void requestSearchHintWords(MVPListener<SearchWordsBean> listener) {
        // An empty HttpParams is passed, so no arguments are sent for hot words.
        HttpParams params = new HttpParams();

        OkGoUtils okGoUtils = new OkGoUtils();
        okGoUtils.get("https://searchtest.shop.example/api/search/hot", params, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                listener.onSuccess(JsonUtil.jsonToBean(result, SearchWordsBean.class));
            }

            @Override
            public void onError(BaseBean errorData) {
                listener.onError(errorData);
            }
        });
    }

    @Override
    public void cancelTasks() {

    }
}
