package com.netease.nim.yunduo.ui.home.bean;

import java.io.Serializable;

/**
 * A function icon of the home and report pages: its picture, its key (title: brander, nearShop, cleaner, ...) and the page it opens.
 */
public class CallDoctor implements Serializable {
    private String imgUrl;
    private String title;
    private String returnUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

}
