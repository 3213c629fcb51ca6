/*
 * Talks to the shop API for order submission: it loads the address list, changes an order item's
 * quantity and pays an order. Each JSON reply is turned into a bean with JsonUtil before the
 * MVPListener is called, and errors are forwarded as received. The requests are independent and
 * keep no shared state, and the create and cancel hooks are empty.
 */
package shop.huidian.model;

import java.util.HashMap;
import java.util.Map;

import shop.huidian.Request.OkGoUtils;
import shop.huidian.Request.RequestListener;
import shop.huidian.bean.AddressListBean;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.PayOrderBean;
import shop.huidian.bean.PayResultBean;
import shop.huidian.contract.SubmitOrderContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.JsonUtil;

public class SubmitOrderModel implements SubmitOrderContract.Model {

    @Override
    public void onCreateModel() {

    }

    @Override
    public void requestAddress(String token, final MVPListener<AddressListBean> listener) {
        // The address list uses the dedicated postAddress call, which is given only the URL, the
        // token and the callback.
        new OkGoUtils().postAddress("https://api.shop.example/api/userAddr/list/v3", token, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                AddressListBean addressListBean = JsonUtil.jsonToBean(result, AddressListBean.class);
                listener.onSuccess(addressListBean);
            }

            @Override
            public void onError(BaseBean baseBean) {
                listener.onError(baseBean);
            }
        });
    }

    @Override
    public void requestCouponList(String token, MVPListener listener) {

    }

    @Override
    public void requestSetProductNum(String token, long orderItemId, int type, final MVPListener<BaseBean> listener) {
        // 准备参数
        Map<String, String> map = new HashMap<>();
        // The orderItemId and type go out as decimal strings, so 5001 and 1 become "5001" and "1".
        // The type is sent under the updateType key.
        map.put("orderItemId", String.valueOf(orderItemId));
        map.put("updateType", String.valueOf(type));

        // 请求数据
        new OkGoUtils().postWithToken("https://api.shop.example/api/order-item/updateProdCount", map, token, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                // Success is reported as a plain BaseBean parsed from the body, not as a result
                // bean of its own.
                BaseBean baseBean = JsonUtil.jsonToBean(result, BaseBean.class);
                listener.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean baseBean) {
                listener.onError(baseBean);
            }
        });
    }

    /**
     * The whole PayOrderBean is serialized to JSON and posted as the request body with the token.
     * The reply is parsed into PayResultBean.
     */
    @Override
    public void requestPayOrder(String token, PayOrderBean payOrderBean, final MVPListener<PayResultBean> listener) {
        // 转json
        String json = JsonUtil.objectToJson(payOrderBean);

        // 请求数据
        new OkGoUtils().postJsonWithToken("https://api.shop.example/api/order/payOrder", token, json, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                PayResultBean payResultBean = JsonUtil.jsonToBean(result, PayResultBean.class);
                listener.onSuccess(payResultBean);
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
