package com.netease.nim.yunduo.ui.home;

import java.io.Serializable;

/**
 * A cell of the home service grid: name, picture, type ("service" opens the app's own screen) and the page it opens otherwise.
 */
public class HomeMainBean implements Serializable {
    private String name;
    private String path;//图片地址
    private String type;
    private String returnUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

}
