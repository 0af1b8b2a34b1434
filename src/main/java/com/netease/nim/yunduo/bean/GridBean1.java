package com.netease.nim.yunduo.bean;

/**
 * A grid cell with a picture and a name.
 */
public class GridBean1 {
    public String img;
    public String name;

    public GridBean1(String img, String name) {
        this.img = img;
        this.name = name;
    }
}
