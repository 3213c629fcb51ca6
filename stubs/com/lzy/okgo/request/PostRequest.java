// Stand-in for com.lzy.okgo.request.PostRequest: a POST carrying a form or a JSON body.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "POST";
    }
}
