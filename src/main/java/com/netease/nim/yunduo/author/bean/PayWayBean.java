/*
 * Holds a payment way's name, icon and description, fixed at construction because no setters
 * exist.
 */
package com.netease.nim.yunduo.author.bean;

public class PayWayBean {
    private String name;
    private String icon;
    private String desc;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Stores each argument unchecked; a null passes straight through to its getter.
     */
    public PayWayBean(String name, String icon, String desc) {
        this.name = name;
        this.icon = icon;
        this.desc = desc;
    }
}
