/*
 * Handles cart and order calls: fetching a page of the cart, changing an item's quantity, deleting
 * an item, placing an order and loading recommended products. Each call that needs a login first
 * runs readLogin to reload the stored user_info, then takes the token from loginBean.
 * getGuessYouLike sends no token at all. Replies are parsed from JSON and passed to an
 * MVPListener, with two exceptions: setCartItem only logs the reply, and createOrder passes the
 * raw response text.
 */
package shop.huidian.model;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shop.huidian.HuidianApp;
import shop.huidian.Request.OkGoUtils;
import shop.huidian.Request.RequestListener;
import shop.huidian.bean.AddOrderBean;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.CartJsonBean;
import shop.huidian.bean.LoginBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.JsonUtil;

public class CartModel {

    /**
     * The login from stored "user_info", read again at each call that sends the token, so a login
     * or logout after this model was built counts.
     */
    LoginBean.DataBean loginBean;

    private void readLogin() {
        loginBean = JsonUtil.jsonToBean(HuidianApp.spUtils.getString("user_info"), LoginBean.DataBean.class);
    }
    //获取购物车列表
    public void getCartList(final int current, int size, final MVPListener<CartJsonBean> listener) {
        // Paging values go as text; for example, current 1 and size 20 are sent as "1" and "20".
        Map<String, String> map = new HashMap<>();
        map.put("current", current + "");
        map.put("size", size + "");
        readLogin();
        // If there is no stored login or the token is empty, no request is made and the listener
        // is never called, so a caller waiting on it gets no reply.
        if (loginBean != null && !TextUtils.isEmpty(loginBean.getToken())) {
            OkGoUtils okGoUtils = new OkGoUtils();
            okGoUtils.postWithToken("https://api.mall.example/api/basket/info", map, loginBean.getToken(), new RequestListener() {
                @Override
                public void onSuccess(String result) {
                    Log.e("hdShop", "getCartList:" + result);
                    // The whole reply is logged before parsing, then handed on as a CartJsonBean.
                    listener.onSuccess(JsonUtil.jsonToBean(result, CartJsonBean.class));
                }

                @Override
                public void onError(BaseBean error) {
                    listener.onError(error);
                    Log.e("hdShop", "getCartList:onError:" + error);
                }
            });
        }

    }

    //修改加计购物车数量
    public void setCartItem(long basketId, long prodId, long skuId, long shopId, int count, String gnrztCode, int cashbackType) {
        readLogin();
        // Returns quietly when not logged in; there is no listener, so the caller gets no signal
        // in either case.
        if (loginBean == null || TextUtils.isEmpty(loginBean.getToken())) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("prodId", prodId + "");
        map.put("basketId", basketId + "");
        map.put("skuId", skuId + "");
        map.put("shopId", shopId + "");
        map.put("count", count + "");
        // gnrztCode is put in as given, unlike the numeric fields, which are turned into text.
        map.put("gnrztCode", gnrztCode);
        map.put("cashbackType", cashbackType + "");
        Log.e("hdShop", "setCartItem:请求https://api.mall.example/api/basket/changeItem 参数：prodId:" + prodId + " skuId:" + skuId + " shopId:" + shopId + " count:" + count);
        OkGoUtils okGoUtils = new OkGoUtils();
        // Success and failure are only logged, and nothing is reported back to the caller.
        okGoUtils.postWithToken("https://api.mall.example/api/basket/changeItem", map, loginBean.getToken(), new RequestListener() {
            @Override
            public void onSuccess(String result) {
                Log.e("hdShop", "setCartItem:onSuccess:" + result);
            }

            @Override
            public void onError(BaseBean error) {
                Log.e("hdShop", "setCartItem:onError" + error);
            }
        });

    }

    //从购物车中删除commodity
    public void deleteCartItem(long basketId, final MVPListener<BaseBean> listener) {
        Map<String, String> map = new HashMap<>();
        Log.e("hdShop", "deleteCartItem:请求https://api.mall.example/api/basket/deleteItem 参数：basketId:" + basketId);

        readLogin();
        // basketId goes in the path rather than the map, so the map stays empty; for example,
        // basketId 7 targets deleteItem/7.
        new OkGoUtils().deleteWithToken("https://api.mall.example/api/basket/deleteItem/" + basketId, map, loginBean.getToken(), new RequestListener() {
            @Override
            public void onSuccess(String result) {
                Log.e("hdShop", "deleteCartItem:onSuccess:" + result);
                listener.onSuccess(JsonUtil.jsonToBean(result, BaseBean.class));
            }

            @Override
            public void onError(BaseBean error) {
                Log.e("hdShop", "deleteCartItem:onError:" + error);
                listener.onError(error);
            }
        });

    }


    //创建订单
    public void createOrder(List<AddOrderBean> commodities, final MVPListener<String> listener) {
        // The whole list is serialised into one JSON string, which is sent as the request body
        // together with the token.
        String commoditiesJson = JsonUtil.objectToJson(commodities);
        readLogin();
        Log.e("hdShop", "createOrder请求:https://api.mall.example/api/order/addOrder");
        Log.e("hdShop", "createOrder请求:请求内容json：" + commoditiesJson);
        OkGoUtils okGoUtils = new OkGoUtils();
        okGoUtils.postJsonWithToken("https://api.mall.example/api/order/addOrder", loginBean.getToken(), commoditiesJson, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                Log.e("hdShop", "createOrder:onSuccess:" + result);
                // The listener receives the unparsed response text, so the caller has to parse the
                // order result itself.
                listener.onSuccess(result);
            }

            @Override
            public void onError(BaseBean error) {
                Log.e("hdShop", "createOrder:onError" + error);
                listener.onError(error);
            }
        });

    }

    //获取猜你喜欢
    public void getGuessYouLike(int current, int size, final MVPListener<ProductListBean> listener) {
        // No login is read here: only paging is sent, and the reply becomes a ProductListBean.
        Map<String, String> map = new HashMap<>();
        map.put("current", current + "");
        map.put("size", size + "");
        OkGoUtils okGoUtils = new OkGoUtils();
        okGoUtils.post("https://api.mall.example/api/prod/guessList", map, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                ProductListBean productListBean = JsonUtil.jsonToBean(result, ProductListBean.class);
                listener.onSuccess(productListBean);
            }

            @Override
            public void onError(BaseBean error) {
                listener.onError(error);
            }
        });
    }

}
