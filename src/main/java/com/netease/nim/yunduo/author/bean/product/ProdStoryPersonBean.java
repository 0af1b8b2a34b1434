/*
 * Holds a label and text pair, read-only through getters.
 */
package com.netease.nim.yunduo.author.bean.product;

public class ProdStoryPersonBean {
    private String label;
    private String text;

    public String getLabel() {
        return label;
    }

    public String getText() {
        return text;
    }
}
