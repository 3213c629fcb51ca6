// Stand-in for com.lzy.okgo.request.base.Request: the shared part of OkGo's request builders
// (url, parameters, headers) and the call through OkHttp with main-thread delivery.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final Headers.Builder headers = new Headers.Builder();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(java.util.Map<String, String> params) {
        this.params.put(params);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        // A header with no value cannot be sent, so it is left out.
        if (key != null && value != null) headers.set(key, value);
        return (R) this;
    }

    /** Builds the OkHttp request for this method. */
    protected abstract okhttp3.Request buildRequest();

    protected HttpUrl urlWithParams() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (java.util.Map.Entry<String, java.util.List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                builder.addQueryParameter(entry.getKey(), value);
            }
        }
        return builder.build();
    }

    protected okhttp3.Request.Builder requestBuilder(HttpUrl httpUrl, String method, RequestBody body) {
        return new okhttp3.Request.Builder().url(httpUrl).headers(headers.build()).method(method, body);
    }

    /**
     * Only onSuccess or onError is called here, while OkGo's callbacks also get onStart before the
     * call and onFinish after it.
     */
    public void execute(final StringCallback callback) {
        okhttp3.Request request;
        try {
            request = buildRequest();
        } catch (final IllegalArgumentException e) {
            deliver(callback, new Response<String>(0, e.getMessage(), null, e), false);
            return;
        }
        OkGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, new Response<String>(0, e.getMessage(), null, e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    String body = response.body() == null ? null : response.body().string();
                    if (response.isSuccessful()) {
                        deliver(callback, new Response<>(response.code(), response.message(), body, null), true);
                    } else {
                        IOException e = new IOException("HTTP " + response.code() + " " + response.message());
                        deliver(callback, new Response<>(response.code(), response.message(), body, e), false);
                    }
                } catch (IOException e) {
                    deliver(callback, new Response<String>(response.code(), e.getMessage(), null, e), false);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliver(final StringCallback callback, final Response<String> response, final boolean success) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
