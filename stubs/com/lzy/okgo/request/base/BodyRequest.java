// Stand-in for com.lzy.okgo.request.base.BodyRequest: a request with a body, either a JSON string
// (upJson) or the parameters as a form.
package com.lzy.okgo.request.base;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private String json;

    protected BodyRequest(String url) {
        super(url);
    }

    @SuppressWarnings("unchecked")
    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    protected abstract String method();

    @Override
    protected okhttp3.Request buildRequest() {
        if (json != null) {
            // With a JSON body, the parameters go in the query.
            return requestBuilder(urlWithParams(), method(), RequestBody.create(JSON, json)).build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                form.add(entry.getKey(), value);
            }
        }
        return requestBuilder(HttpUrl.get(url), method(), form.build()).build();
    }
}
