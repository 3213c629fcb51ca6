/*
 * Backs the product-detail requests: details, specification and service parameters, paged
 * comments, recommendations, adding to the basket, creating orders, toggling a favourite and
 * recording a browse. Read-only lookups use GET with HttpParams, list lookups use form POSTs, and
 * order creation posts a JSON body. A token is passed only to the calls that act for a user. Every
 * method creates its own OkGoUtils and parses the reply string with JsonUtil into the bean the
 * listener expects. Errors are forwarded unchanged. The only shared input is the token from
 * HuidianApp in requestProductDetails, and no state is kept.
 */
package shop.huidian.model;

import android.util.Log;

import com.lzy.okgo.model.HttpParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shop.huidian.HuidianApp;
import shop.huidian.Request.OkGoUtils;
import shop.huidian.Request.RequestListener;
import shop.huidian.bean.AddOrderBean;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.CreateOrderBean;
import shop.huidian.bean.ProductCommentBean;
import shop.huidian.bean.ProductDetailsBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.bean.ProductParamsBean;
import shop.huidian.bean.ProductServeParamsBean;
import shop.huidian.bean.StringDataBean;
import shop.huidian.contract.ProductDetailsContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.JsonUtil;

public class ProductDetailsModel implements ProductDetailsContract.ProductDetailsModel {

    /**
     * Product details by GET, with prodId as the numeric query parameter "prodId" and the
     * application's current token.
     */
    @Override
    public void requestProductDetails(long prodId, final MVPListener<ProductDetailsBean> listener) {

        HttpParams params = new HttpParams();
        params.put("prodId", prodId);
        OkGoUtils request = new OkGoUtils();
        // The token (none when logged out) lets the server tell whether this user has favourited
        // the product.
        request.getWithToken("https://api.mall.example/api/prod/getProdDetail", params, HuidianApp.getInstance().getToken(), new RequestListener() {
            @Override
            public void onSuccess(String response) {
                ProductDetailsBean data = JsonUtil.jsonToBean(response, ProductDetailsBean.class);
                listener.onSuccess(data);
            }

            @Override
            public void onError(BaseBean errorMsg) {
                listener.onError(errorMsg);
            }
        });
    }

    /**
     * Posts one recommendation page without a token: current 1 and pageSize 10 send current=1 and
     * size=10.
     */
    @Override
    public void requestYouLike(long current, long pageSize, final MVPListener<ProductListBean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("current", "" + current);
        map.put("size", "" + pageSize);

        OkGoUtils request = new OkGoUtils();
        request.post("https://api.mall.example/api/prod/guessList", map, new RequestListener() {
            @Override
            public void onSuccess(String response) {
                ProductListBean data = JsonUtil.jsonToBean(response, ProductListBean.class);
                listener.onSuccess(data);
            }

            @Override
            public void onError(BaseBean errorMsg) {
                listener.onError(errorMsg);
            }
        });
    }

    /**
     * Specification parameters by GET with prodId only and no token. The reply is parsed as
     * ProductParamsBean.
     */
    @Override
    public void requestProductParams(long prodId, final MVPListener<ProductParamsBean> listener) {
        HttpParams params = new HttpParams();
        params.put("prodId", prodId);
        OkGoUtils request = new OkGoUtils();
        request.get("https://api.mall.example/api/prod/parameters", params, new RequestListener() {
            @Override
            public void onSuccess(String response) {
                ProductParamsBean data = JsonUtil.jsonToBean(response, ProductParamsBean.class);
                listener.onSuccess(data);
            }

            @Override
            public void onError(BaseBean errorMsg) {
                listener.onError(errorMsg);
            }
        });

    }

    /**
     * Service parameters by GET with prodId only and no token. The reply is parsed as
     * ProductServeParamsBean.
     */
    @Override
    public void requestProductServiceParams(long prodId, final MVPListener<ProductServeParamsBean> listener) {
        HttpParams params = new HttpParams();
        params.put("prodId", prodId);
        OkGoUtils request = new OkGoUtils();
        request.get("https://api.mall.example/api/prod/getServiceParams", params, new RequestListener() {
            @Override
            public void onSuccess(String response) {
                ProductServeParamsBean data = JsonUtil.jsonToBean(response, ProductServeParamsBean.class);
                listener.onSuccess(data);
            }
            @Override
            public void onError(BaseBean errorMsg) {
                listener.onError(errorMsg);
            }
        });
    }

    /**
     * Pages a product's comments with a form POST and no token. prodId 7, current 2 and pageSize
     * 20 send prodId=7, current=2 and size=20.
     */
    @Override
    public void requestProductComment(long prodId, long current, long pageSize, final MVPListener<ProductCommentBean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("prodId", String.valueOf(prodId));
        map.put("current", String.valueOf(current));
        map.put("size", "" + pageSize);

        OkGoUtils request = new OkGoUtils();
        request.post("https://api.mall.example/api/prodComm/prodCommPageByProd", map, new RequestListener() {
            @Override
            public void onSuccess(String response) {
                ProductCommentBean data = JsonUtil.jsonToBean(response, ProductCommentBean.class);
                listener.onSuccess(data);
            }
            @Override
            public void onError(BaseBean errorMsg) {
                listener.onError(errorMsg);
            }
        });
    }

    /**
     * Adds to the basket with a token form POST. All six values go as decimal strings, so count 2
     * and cashbackType 1 send count=2 and cashbackType=1. gnrztCode is a long here but a String in
     * requestAddHistory.
     */
    @Override
    public void requestJoinCar(String token, long prodId, long skuId, long shopId, int count,
                               long gnrztCode,int cashbackType,final MVPListener<BaseBean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("prodId", "" + prodId);
        map.put("skuId", "" + skuId);
        map.put("shopId", "" + shopId);
        map.put("count", "" + count);
        map.put("gnrztCode", "" + gnrztCode);
        map.put("cashbackType","" + cashbackType);

        OkGoUtils request = new OkGoUtils();
        request.postWithToken("https://api.mall.example/api/basket/changeItem", map, token, new RequestListener() {
            @Override
            public void onSuccess(String response) {
                BaseBean data = JsonUtil.jsonToBean(response, BaseBean.class);
                listener.onSuccess(data);
            }

            @Override
            public void onError(BaseBean errorMsg) {
                listener.onError(errorMsg);
            }
        });

    }

    /**
     * Creates orders by serialising the whole list into one JSON body and posting it with the
     * token. The reply is parsed as CreateOrderBean.
     */
    @Override
    public void requestAddOrder(String token, List<AddOrderBean> orderBeans,
                                final MVPListener<CreateOrderBean> listener) {
        String json = JsonUtil.objectToJson(orderBeans);
        // The request JSON and, below, the raw response are written to the Android log at error
        // level under the tag "hdShop".
        Log.e("hdShop", "requestAddOrder请求:json:" + json);

        OkGoUtils request = new OkGoUtils();
        request.postJsonWithToken("https://api.mall.example/api/order/addOrder", token, json, new RequestListener() {
            @Override
            public void onSuccess(String response) {
                Log.e("hdShop", "requestAddOrder:onSuccess:" + response);

                CreateOrderBean data = JsonUtil.jsonToBean(response, CreateOrderBean.class);
                listener.onSuccess(data);
            }

            @Override
            public void onError(BaseBean errorMsg) {
                listener.onError(errorMsg);
            }
        });
    }

    /**
     * Sends a token GET with prodId to the favourite endpoint. The same request goes out whatever
     * the current favourite state, and the reply is parsed as StringDataBean.
     */
    @Override
    public void requestAddCollect(String token, long prodId, final MVPListener<StringDataBean> listener) {
        HttpParams params = new HttpParams();
        params.put("prodId", prodId);

        OkGoUtils request = new OkGoUtils();
        request.getWithToken("https://api.mall.example/api/prodFavorite/addOrCancel", params, token, new RequestListener() {
            @Override
            public void onSuccess(String response) {
                StringDataBean data = JsonUtil.jsonToBean(response, StringDataBean.class);
                listener.onSuccess(data);
            }

            @Override
            public void onError(BaseBean errorMsg) {
                listener.onError(errorMsg);
            }
        });
    }

    /**
     * Records a browse with a token POST that carries prodId and gnrztCode in the query string.
     * gnrztCode is appended by string concatenation, so a null value becomes the text "null" in
     * the URL.
     */
    @Override
    public void requestAddHistory(String token, long prodId, String gnrztCode, final MVPListener<BaseBean> listener) {
        String url = "https://api.mall.example/api/userBrow/history" + "?prodId=" + prodId + "&gnrztCode=" + gnrztCode;

        OkGoUtils request = new OkGoUtils();
        request.postWithToken(url, token, new RequestListener() {
            @Override
            public void onSuccess(String response) {
                BaseBean data = JsonUtil.jsonToBean(response, BaseBean.class);
                listener.onSuccess(data);
            }

            @Override
            public void onError(BaseBean errorMsg) {
                listener.onError(errorMsg);
            }
        });
    }

    /**
     * Empty, so the request methods need no setup call.
     */
    @Override
    public void onCreateModel() {

    }

    /**
     * Empty: requests already sent still call back into their listeners.
     */
    @Override
    public void cancelTasks() {

    }

}
