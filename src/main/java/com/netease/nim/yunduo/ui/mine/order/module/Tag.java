package com.netease.nim.yunduo.ui.mine.order.module;

/**
 * A label shown on a product row.
 */
public class Tag {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
