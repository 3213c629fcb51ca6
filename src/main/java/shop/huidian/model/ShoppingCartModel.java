/*
 * Sends cart, order-creation and guess-list requests to the shop API through OkGoUtils and hands
 * the results back through MVPListener callbacks. Each request method builds its own parameters
 * and starts a fresh OkGoUtils call. On success it either parses the response text into a bean
 * with JsonUtil or passes the raw string on. Errors are forwarded unchanged as the BaseBean the
 * request layer reports. No state is kept between calls and the create and cancel hooks are empty,
 * so the methods can be called in any order.
 */
package shop.huidian.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shop.huidian.Request.OkGoUtils;
import shop.huidian.Request.RequestListener;
import shop.huidian.bean.AddOrderBean;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.CartJsonBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.contract.ShoppingCartContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.JsonUtil;

public class ShoppingCartModel implements ShoppingCartContract.Model {
    @Override
    public void onCreateModel() {

    }

    @Override
    public void requestCartList(String token, int current, int size, MVPListener<CartJsonBean> listener) {
        // 准备参数
        Map<String, String> map = new HashMap<>();
        // Paging values are sent as decimal strings together with the token, so current 1 and size
        // 10 become "1" and "10".
        map.put("current", String.valueOf(current));
        map.put("size", String.valueOf(size));

        // 请求数据
        new OkGoUtils().postWithToken("https://api.shop.example/api/basket/info", map, token, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                // The whole response body is parsed into CartJsonBean before the listener sees it.
                CartJsonBean cartBean = JsonUtil.jsonToBean(result, CartJsonBean.class);
                listener.onSuccess(cartBean);
            }

            @Override
            public void onError(BaseBean baseBean) {
                listener.onError(baseBean);
            }
        });
    }

    /**
     * The list of order beans is serialized into one JSON body rather than sent as form fields.
     * The server's reply goes to the listener as the raw string, without parsing.
     */
    @Override
    public void createOrder(String token, List<AddOrderBean> addOrderBeans, MVPListener<String> listener) {
        // 转json
        String json = JsonUtil.objectToJson(addOrderBeans);

        // 请求数据
        new OkGoUtils().postJsonWithToken("https://api.shop.example/api/order/addOrder", token, json, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                listener.onSuccess(result);
            }

            @Override
            public void onError(BaseBean baseBean) {
                listener.onError(baseBean);
            }
        });
    }

    /**
     * Uses the same paging shape as the cart list but is sent with plain post, so no token is
     * needed and none is passed.
     */
    @Override
    public void requestGuessYouLike(int current, int size, MVPListener<ProductListBean> listener) {
        // 准备参数
        Map<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(current));
        params.put("size", String.valueOf(size));

        // 请求数据
        new OkGoUtils().post("https://api.shop.example/api/prod/guessList", params, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                ProductListBean productListBean = JsonUtil.jsonToBean(result, ProductListBean.class);
                listener.onSuccess(productListBean);
            }

            @Override
            public void onError(BaseBean baseBean) {
                listener.onError(baseBean);
            }
        });
    }

    @Override
    public void cancelTasks() {

    }
}
