/*
 * Wraps OkGo GET, POST and DELETE calls for the server API and turns each reply into a
 * RequestListener callback. Each public method builds one request, optionally with the
 * Authorization header, form params or a JSON body. It then executes that request with a fresh
 * ResultCallback. ResultCallback parses the body into BaseBean only to read its code, then hands a
 * successful body on unparsed so callers can map it to their own bean type. Parse failures,
 * non-success codes and transport errors all end in listener.onError.
 */
package shop.huidian.Request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.Map;

import shop.huidian.bean.BaseBean;
import shop.huidian.utils.JsonUtil;

/**
 * Server calls through OkGo. The token goes in the "Authorization" header (left out when null).
 * A body whose code is SUCCESS_CODE goes to onSuccess as it came; any other answer goes to onError
 * as a BaseBean with a message.
 */
public class OkGoUtils {

    private static final String TOKEN_HEADER = "Authorization";

    /**
     * Compared with the code field inside the JSON body, not with the HTTP status.
     */
    private static final int SUCCESS_CODE = 200;

    /**
     * No Authorization header is sent, so this suits endpoints that need no login.
     */
    public void get(String url, HttpParams params, RequestListener listener) {
        OkGo.<String>get(url)
                .params(params)
                .execute(new ResultCallback(listener));
    }

    public void getWithToken(String url, HttpParams params, String token, RequestListener listener) {
        OkGo.<String>get(url)
                .headers(TOKEN_HEADER, token)
                .params(params)
                .execute(new ResultCallback(listener));
    }

    public void getWithToken(String url, String token, RequestListener listener) {
        OkGo.<String>get(url)
                .headers(TOKEN_HEADER, token)
                .execute(new ResultCallback(listener));
    }

    /**
     * The map entries go out as form fields.
     */
    public void post(String url, Map<String, String> params, RequestListener listener) {
        OkGo.<String>post(url)
                .params(params)
                .execute(new ResultCallback(listener));
    }

    public void postWithToken(String url, Map<String, String> params, String token, RequestListener listener) {
        OkGo.<String>post(url)
                .headers(TOKEN_HEADER, token)
                .params(params)
                .execute(new ResultCallback(listener));
    }

    /**
     * POST without a body; the query is part of the url.
     */
    public void postWithToken(String url, String token, RequestListener listener) {
        OkGo.<String>post(url)
                .headers(TOKEN_HEADER, token)
                .execute(new ResultCallback(listener));
    }

    /**
     * upJson sends the string as the request body with a JSON content type, exactly as given.
     */
    public void postJsonWithToken(String url, String token, String json, RequestListener listener) {
        OkGo.<String>post(url)
                .headers(TOKEN_HEADER, token)
                .upJson(json)
                .execute(new ResultCallback(listener));
    }

    /**
     * The address list: a POST without a body, like postWithToken(url, token, listener).
     */
    public void postAddress(String url, String token, RequestListener listener) {
        postWithToken(url, token, listener);
    }

    public void deleteWithToken(String url, Map<String, String> params, String token, RequestListener listener) {
        OkGo.<String>delete(url)
                .headers(TOKEN_HEADER, token)
                .params(params)
                .execute(new ResultCallback(listener));
    }

    /**
     * One instance per request; it keeps only the listener it reports to.
     */
    private static class ResultCallback extends StringCallback {
        private final RequestListener listener;

        ResultCallback(RequestListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(Response<String> response) {
            String body = response.body();
            // Parsed only to read code; the listener still receives the original string.
            BaseBean bean = JsonUtil.jsonToBean(body, BaseBean.class);
            if (bean == null) {
                // When jsonToBean yields null, the listener gets a BaseBean whose only field set
                // is the parse-failure message.
                listener.onError(error("数据解析失败"));
            } else if (bean.getCode() == SUCCESS_CODE) {
                listener.onSuccess(body);
            } else {
                // Passes the server's own bean so its msg reaches the UI; for example a body with
                // code 401 lands here, not in onSuccess.
                listener.onError(bean);
            }
        }

        @Override
        public void onError(Response<String> response) {
            // super.onError keeps OkGo's own error handling; the listener then gets only a generic
            // network-failure message, without the HTTP status or the exception.
            super.onError(response);
            listener.onError(error("网络请求失败"));
        }

        private static BaseBean error(String msg) {
            BaseBean bean = new BaseBean();
            bean.setMsg(msg);
            return bean;
        }
    }
}
