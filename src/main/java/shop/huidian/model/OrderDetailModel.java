/*
 * Sends the order-detail requests to the mall API and returns each parsed reply through an
 * MVPListener. Every request method follows the same path. It builds query or body parameters,
 * creates a fresh OkGoUtils and calls it with the endpoint URL and, where the method takes one,
 * the user's token. In onSuccess it parses the raw response string with JsonUtil into the bean
 * type the listener expects and passes it on; in onError it forwards the BaseBean unchanged. No
 * state is kept between calls, so the methods may be called in any order.
 */
package shop.huidian.model;

import com.lzy.okgo.model.HttpParams;

import java.util.HashMap;
import java.util.Map;

import shop.huidian.Request.OkGoUtils;
import shop.huidian.Request.RequestListener;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.LogisticsInfoBean;
import shop.huidian.bean.OrderDetailBean;
import shop.huidian.bean.PayOrderBean;
import shop.huidian.bean.PayResultBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.contract.OrderDetailContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.DeviceUtils;
import shop.huidian.utils.JsonUtil;

public class OrderDetailModel implements OrderDetailContract.Model {
    /**
     * Fetches one order with a token GET. orderId is sent as the query parameter "orderId" in
     * decimal text, so 1024 becomes "1024".
     */
    @Override
    public void requestOrderDetailDate(String token, long orderId, final MVPListener<OrderDetailBean> listener) {
        HttpParams params = new HttpParams();
        params.put("orderId", String.valueOf(orderId));

        OkGoUtils request = new OkGoUtils();
        request.getWithToken("https://api.mall.example/api/order/getOrder", params, token, new RequestListener() {
            @Override
            public void onSuccess(String response) {
                OrderDetailBean data = JsonUtil.jsonToBean(response, OrderDetailBean.class);
                listener.onSuccess(data);
            }

            // Errors are not translated: the BaseBean handed over by OkGoUtils reaches the
            // listener as it is.
            @Override
            public void onError(BaseBean errorMsg) {
                listener.onError(errorMsg);
            }
        });

    }

    /**
     * Loads one page from the guessList product endpoint with a plain form POST that carries no
     * token. "current" and "size" go as decimal strings, so current 2 and pageSize 10 send
     * current=2 and size=10.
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
     * Cancels an order through the postWithToken overload that takes no parameter map, so both
     * values travel in the query string. orderId is appended as plain decimal and reason is first
     * passed through DeviceUtils.toUtf8. For orderId 42 this gives
     * "...cancelOrder?orderId=42&cancelRemark=" followed by the converted reason.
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
     * Serialises payInfo to a JSON string and posts it as the body with the token. The reply is
     * parsed as PayResultBean.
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
     * Queries delivery tracking under the /common path instead of /api. orderId goes in the query
     * string of a token POST, and the reply is parsed as LogisticsInfoBean.
     */
    @Override
    public void requestLogisticsInfo(String token, long orderId, final MVPListener<LogisticsInfoBean> listener) {
        String url = "https://api.mall.example/common/delivery/doQuery" + "?orderId=" + orderId;

        OkGoUtils request = new OkGoUtils();
        request.postWithToken(url, token, new RequestListener() {
            @Override
            public void onSuccess(String response) {
                LogisticsInfoBean data = JsonUtil.jsonToBean(response, LogisticsInfoBean.class);
                listener.onSuccess(data);
            }

            @Override
            public void onError(BaseBean errorMsg) {
                listener.onError(errorMsg);
            }
        });
    }

    /**
     * Empty, so the request methods need no setup call before use.
     */
    @Override
    public void onCreateModel() {

    }

    /**
     * Empty: no request handles are kept, so callbacks from requests already sent still reach
     * their listeners after this is called.
     */
    @Override
    public void cancelTasks() {

    }

    /**
     * Marks the order as received by putting orderId in the query string of a token POST to
     * receivedOrder. The reply is read as a plain BaseBean.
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
