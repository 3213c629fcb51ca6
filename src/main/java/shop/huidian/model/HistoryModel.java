/*
 * Serves the browsing history screen: it loads the current history, deletes one entry, and sends a
 * favorite request for one product. Each call is a token-bearing POST through OkGoUtils with no
 * parameter map. The delete and favorite calls put their values in the URL query string instead of
 * a map. Replies are parsed into the matching bean and passed to the listener, and errors are
 * forwarded unchanged.
 */
package shop.huidian.model;

import shop.huidian.Request.OkGoUtils;
import shop.huidian.Request.RequestListener;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.HistoryBean;
import shop.huidian.bean.StringDataBean;
import shop.huidian.contract.HistoryContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.JsonUtil;

public class HistoryModel implements HistoryContract.Model {
    @Override
    public void onCreateModel() {

    }

    @Override
    public void requestHistory(String token, final MVPListener<HistoryBean> listener) {
        new OkGoUtils().postWithToken("https://api.mall.example/api/userBrow/now", token, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                HistoryBean historyBean = JsonUtil.jsonToBean(result, HistoryBean.class);
                listener.onSuccess(historyBean);
            }

            @Override
            public void onError(BaseBean error) {
                listener.onError(error);
            }
        });
    }

    @Override
    public void requestDeleteHistory(String token, long prodId, long unixTimestamp, final MVPListener<BaseBean> listener) {
        // Both values are appended to the query string as plain numbers; for example, prodId 5 and
        // unixTimestamp 123 give ?prodId=5&unixTimestamp=123.
        new OkGoUtils().postWithToken("https://api.mall.example/api/userBrow/delete?prodId=" + prodId + "&unixTimestamp=" + unixTimestamp, token, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                BaseBean baseBean = JsonUtil.jsonToBean(result, BaseBean.class);
                listener.onSuccess(baseBean);
            }

            @Override
            public void onError(BaseBean error) {
                listener.onError(error);
            }
        });
    }


    @Override
    public void requestIsCollect(String token, long prodId, final MVPListener<StringDataBean> listener) {
        // prodId travels in the query string, and the reply is read as a StringDataBean rather
        // than a plain BaseBean.
        new OkGoUtils().postWithToken("https://api.mall.example/api/userBrow/favorite?prodId=" + prodId, token, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                StringDataBean stringDataBean = JsonUtil.jsonToBean(result, StringDataBean.class);
                listener.onSuccess(stringDataBean);
            }

            @Override
            public void onError(BaseBean error) {
                listener.onError(error);
            }
        });
    }

    @Override
    public void cancelTasks() {

    }
}
