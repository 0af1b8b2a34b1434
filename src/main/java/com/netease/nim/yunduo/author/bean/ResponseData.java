package com.netease.nim.yunduo.author.bean;

/**
 * A reply of the app's back end: code, message and the data field. getData() is the data as JSON
 * text (or the plain string), whatever T says, so callers parse it themselves; null when the
 * reply had none.
 */
public class ResponseData<T> {
    private String code;
    private String message;
    private String data;

    public ResponseData(String code, String message, String data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
