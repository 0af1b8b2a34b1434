package com.netease.nim.yunduo.ui.order.bean;

/** A tag an address can carry (home, office, school...), and whether it is chosen. */
public class Label {
    public String text;
    public boolean isSelect;

    public Label(String text, boolean isSelect) {
        this.text = text;
        this.isSelect = isSelect;
    }
}
