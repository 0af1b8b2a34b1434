package com.netease.nim.yunduo.ui.mine.model;

import android.graphics.drawable.Drawable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A shortcut of the Mine tab (an order status or a wallet item): its code, name, page and status,
 * plus the badge count and the icon the tab sets on it.
 */
public class ChildOrder {

    private String code;
    private String name;
    private String url;
    private String status;
    private int number;
    @JSONField(serialize = false, deserialize = false)
    private transient Drawable drawable;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    @JSONField(serialize = false, deserialize = false)
    public Drawable getDrawable() {
        return drawable;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
