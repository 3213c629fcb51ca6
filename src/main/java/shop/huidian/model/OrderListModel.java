/*
 * Sends the order-list requests: paged orders, recommendations, payment, cancellation and receipt
 * confirmation. Each method builds its parameters, makes a new OkGoUtils and posts to one
 * endpoint. The callback then parses the response string with JsonUtil into the listener's bean
 * type, or forwards the error BaseBean unchanged. Two methods, requestTakeProduct and
 * requestConfirm, hit the same receivedOrder endpoint. They differ only in where orderId travels,
 * in a form field or in the query string. The model keeps no state between calls.
 */
package shop.huidian.model;

import java.util.HashMap;
import java.util.Map;

import shop.huidian.Request.OkGoUtils;
import shop.huidian.Request.RequestListener;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.OrderListBean;
import shop.huidian.bean.PayOrderBean;
import shop.huidian.bean.PayResultBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.contract.OrderListContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.DeviceUtils;
import shop.huidian.utils.JsonUtil;

public class OrderListModel implements OrderListContract.Model {

    /**
     * Posts one recommendation page without a token. current 1 and pageSize 20 send current=1 and
     * size=20, and the reply is parsed as ProductListBean.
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
     * Pages the user's orders with a token form POST. current, size and userId are always put in
     * the map.
     */
    @Override
    public void requestOrderData(String token, String userId, int status, long current, long pageSize,
                                 final MVPListener<OrderListBean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("current", "" + current);
        map.put("size", "" + pageSize);
        map.put("userId", userId);
        // The status filter is optional: with status 0 no orderStatus field is sent at all, while
        // status 3 adds orderStatus=3.
        if (status != 0) {
            map.put("orderStatus", "" + status);
        }

        OkGoUtils request = new OkGoUtils();
        request.postWithToken("https://api.mall.example/api/order/listOrder", map, token, new RequestListener() {
            @Override
            public void onSuccess(String response) {
                OrderListBean data = JsonUtil.jsonToBean(response, OrderListBean.class);
                listener.onSuccess(data);
            }

            @Override
            public void onError(BaseBean errorMsg) {
                listener.onError(errorMsg);
            }
        });
    }

    /**
     * Sends payInfo serialised to JSON as the body of a token POST and parses the reply as
     * PayResultBean.
     */
    @Override
    public void requestPayOrder(String token, PayOrderBean payInfo, final MVPListener<PayResultBean> listener) {
        String json = JsonUtil.objectToJson(payInfo);

        OkGoUtils request = new OkGoUtils();
        request.postJsonWithToken("https://api.mall.example/api/order/payOrder", token, json, new RequestListener() {
            @Override
            public void onSuccess(String response) {
                PayResultBean data = JsonUtil.jsonToBean(response, PayResultBean.class);
                listener.onSuccess(data);
            }

            @Override
            public void onError(BaseBean errorMsg) {
                listener.onError(errorMsg);
            }
        });
    }

    /**
     * Cancels through the no-map postWithToken overload, so orderId and the converted reason both
     * go in the query string. The reason is passed through DeviceUtils.toUtf8 first, while orderId
     * is appended as plain decimal.
     */
    @Override
    public void requestCancelOrder(String token, long orderId, String reason, final MVPListener<BaseBean> listener) {
        String url = "https://api.mall.example/api/order/cancelOrder" + "?orderId=" + orderId + "&cancelRemark="
                + DeviceUtils.toUtf8(reason);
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
     * Confirms receipt with orderId as the form field "orderId" in the map. requestConfirm reaches
     * the same URL with orderId in the query string instead.
     */
    @Override
    public void requestTakeProduct(String token,  long orderId, final MVPListener<BaseBean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));

        OkGoUtils request = new OkGoUtils();
        request.postWithToken("https://api.mall.example/api/order/receivedOrder", map, token, new RequestListener() {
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
     * Empty: nothing is tracked, so requests already sent still call back into their listeners.
     */
    @Override
    public void cancelTasks() {

    }

    /**
     * Confirms receipt with a token POST whose only parameter is orderId, appended to the query
     * string. The reply is parsed as BaseBean.
     */
    @Override
    public void requestConfirm(String token, long orderId, final MVPListener<BaseBean> listener) {
        String url = "https://api.mall.example/api/order/receivedOrder" + "?orderId=" + orderId;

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
}
