// Stand-in for com.lzy.okgo.model.Response: the outcome of one request handed to the callback.
package com.lzy.okgo.model;

public class Response<T> {
    private T body;
    private int code;
    private String message;
    private Throwable exception;

    public Response() {
    }

    public Response(int code, String message, T body, Throwable exception) {
        this.code = code;
        this.message = message;
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    /**
     * Gives the stored code, which is 0 when no response came; OkGo gives -1 then.
     */
    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
