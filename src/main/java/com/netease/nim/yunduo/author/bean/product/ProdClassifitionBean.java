/*
 * Holds a name and its total, each with a getter and a setter.
 */
package com.netease.nim.yunduo.author.bean.product;

/**
 * A comment category with its count.
 */
public class ProdClassifitionBean {
    private String name;
    /**
     * The count is text, not a number, so it must be parsed before any arithmetic.
     */
    private String total;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
