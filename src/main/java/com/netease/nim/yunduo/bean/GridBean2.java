package com.netease.nim.yunduo.bean;

/**
 * A grid cell with a name and a price.
 */
public class GridBean2 {
    public String name;
    public String price;

    public GridBean2(String name, String price) {
        this.name = name;
        this.price = price;
    }
}
