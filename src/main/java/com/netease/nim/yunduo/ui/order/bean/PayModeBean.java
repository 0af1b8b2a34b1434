package com.netease.nim.yunduo.ui.order.bean;

/** A payment or delivery way: its text, its value, and whether it is the chosen one. */
public class PayModeBean {
    public String label;
    public String value;
    public boolean isSelect;
}
