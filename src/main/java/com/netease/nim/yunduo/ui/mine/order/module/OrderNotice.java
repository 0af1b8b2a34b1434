/*
 * Pairs a status code with a badge count. The count is a boxed Integer, so it can be null and must
 * be checked before it is unboxed.
 */
package com.netease.nim.yunduo.ui.mine.order.module;

/**
 * Badge count of one order status code.
 */
public class OrderNotice {

    private String code;
    private Integer value;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }
}
