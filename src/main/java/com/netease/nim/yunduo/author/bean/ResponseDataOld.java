package com.netease.nim.yunduo.author.bean;

/**
 * A reply of the older interface: code and the result field (as JSON text, or the plain string).
 */
public class ResponseDataOld {
    private String code;
    private String result;

    public ResponseDataOld(String code, String result) {
        this.code = code;
        this.result = result;
    }

    public String getCode() {
        return code;
    }

    public String getResult() {
        return result;
    }
}
