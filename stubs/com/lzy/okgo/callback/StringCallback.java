// Stand-in for com.lzy.okgo.callback.StringCallback: receives the response body as a String on
// the Android main thread.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {

    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
        Throwable e = response.getException();
        Log.e("OkGo", "request failed: " + response.code() + " " + response.message(), e);
    }
}
