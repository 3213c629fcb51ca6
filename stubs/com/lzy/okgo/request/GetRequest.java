// Stand-in for com.lzy.okgo.request.GetRequest: a GET whose parameters go in the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request buildRequest() {
        return requestBuilder(urlWithParams(), "GET", null).build();
    }
}
