/*
 * Fetches order tracking details and a page of suggested products. requestLogisticsInfo takes its
 * token from the caller rather than from saved login data, and carries the order id in the URL.
 * requestYouLike posts paging fields without a token. Both parse the JSON reply with
 * JsonUtil.jsonToBean and pass the bean, or the error BaseBean, to the MVPListener.
 */
package shop.huidian.model;

import java.util.HashMap;
import java.util.Map;

import shop.huidian.Request.OkGoUtils;
import shop.huidian.Request.RequestListener;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.LogisticsInfoBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.contract.LogisticsInfoContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.JsonUtil;

public class LogisticsInfoModel implements LogisticsInfoContract.Model {
    @Override
    public void onCreateModel() {

    }

    @Override
    public void requestLogisticsInfo(String token, long orderId, MVPListener<LogisticsInfoBean> listener) {
        OkGoUtils okGoUtils = new OkGoUtils();
        // The orderId is concatenated into the query string, so order 42 is sent as orderId=42.
        // This postWithToken overload takes no parameter map.
        okGoUtils.postWithToken("https://api.shop.example/common/delivery/doQuery?orderId=" + orderId, token, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                LogisticsInfoBean logisticsInfoBean = JsonUtil.jsonToBean(result, LogisticsInfoBean.class);
                listener.onSuccess(logisticsInfoBean);
            }

            @Override
            public void onError(BaseBean errorData) {
                listener.onError(errorData);
            }
        });
    }

    @Override
    public void requestYouLike(long pageIndex, long pageSize, MVPListener<ProductListBean> listener) {
        Map<String, String> paramsMap = new HashMap<>();
        // Both page numbers are longs written as decimal text, so 1 and 10 give current "1" and
        // size "10".
        paramsMap.put("current", pageIndex + "");
        paramsMap.put("size", pageSize + "");
        OkGoUtils okGoUtils = new OkGoUtils();
        okGoUtils.post("https://api.shop.example/api/prod/guessList", paramsMap, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                ProductListBean productListBean = JsonUtil.jsonToBean(result, ProductListBean.class);
                listener.onSuccess(productListBean);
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
