/*
 * Loads the one-buy activity screen: the activity end time, activity lists filtered by a product
 * key, win records for completed activities and the user's joined records. requestDeadline,
 * requestActivityList, requestWinRecord and requestActivityRecord each create an OkGoUtils and
 * send a GET or form POST without a token. Each parses the JSON reply with JsonUtil.jsonToBean and
 * passes the bean, or the error BaseBean, to the MVPListener. Nothing is stored between calls.
 */
package shop.huidian.model;

import com.lzy.okgo.model.HttpParams;

import java.util.HashMap;
import java.util.Map;

import shop.huidian.Request.OkGoUtils;
import shop.huidian.Request.RequestListener;
import shop.huidian.bean.ActivityListBean;
import shop.huidian.bean.AllActivityRecordBean;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.DeadlineBean;
import shop.huidian.bean.WinRecordBean;
import shop.huidian.contract.OneBuyContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.JsonUtil;

public class OneBuyModel implements OneBuyContract.Model {
    @Override
    public void onCreateModel() {

    }

    @Override
    public void requestDeadline(MVPListener<DeadlineBean> listener) {
        // The HttpParams stays empty, so the end time is fetched with no arguments.
        HttpParams params = new HttpParams();

        OkGoUtils okGoUtils = new OkGoUtils();
        okGoUtils.get("https://api.shop.example/api/activity/getEndTime", params, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                DeadlineBean deadlineBean = JsonUtil.jsonToBean(result, DeadlineBean.class);
                listener.onSuccess(deadlineBean);
            }

            @Override
            public void onError(BaseBean errorData) {
                listener.onError(errorData);
            }
        });
    }

    @Override
    public void requestActivityList(String productKey, int pageIndex, int pageSize, MVPListener<ActivityListBean> listener) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("gnrztCode", productKey);
        paramsMap.put("current", pageIndex + "");
        paramsMap.put("size", pageSize + "");

        OkGoUtils okGoUtils = new OkGoUtils();
        okGoUtils.post("https://api.shop.example/api/activity/list", paramsMap, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                ActivityListBean activityListBean = JsonUtil.jsonToBean(result, ActivityListBean.class);
                listener.onSuccess(activityListBean);
            }

            @Override
            public void onError(BaseBean errorData) {
                listener.onError(errorData);
            }
        });
    }

    /**
     * Pages completed activities. Only current and size are sent, so the results are not filtered
     * by product.
     */
    @Override
    public void requestWinRecord(int pageIndex, int pageSize, MVPListener<WinRecordBean> listener) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("current", pageIndex + "");
        paramsMap.put("size", pageSize + "");

        OkGoUtils okGoUtils = new OkGoUtils();
        okGoUtils.post("https://api.shop.example/api/activity/listComplete", paramsMap, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                WinRecordBean winRecordBean = JsonUtil.jsonToBean(result, WinRecordBean.class);
                listener.onSuccess(winRecordBean);
            }

            @Override
            public void onError(BaseBean errorData) {
                listener.onError(errorData);
            }
        });
    }

    @Override
    public void requestActivityRecord(MVPListener<AllActivityRecordBean> listener) {
        // Posts an empty map, so the joined-records request carries no paging fields, no filter
        // and no token.
        Map<String, String> paramsMap = new HashMap<>();

        OkGoUtils okGoUtils = new OkGoUtils();
        okGoUtils.post("https://api.shop.example/api/activity/listCompleteJoin", paramsMap, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                AllActivityRecordBean allActivityRecordBean = JsonUtil.jsonToBean(result, AllActivityRecordBean.class);
                listener.onSuccess(allActivityRecordBean);
            }

            @Override
            public void onError(BaseBean errorData) {
                listener.onError(errorData);
            }
        });
    }

    @Override
    public void requestProduct(String productKey, MVPListener listener) {

    }

    @Override
    public void cancelTasks() {

    }
}
