package com.netease.nim.yunduo.author.bean.report;

import java.io.Serializable;

public class ReportCatesBean implements Serializable {
    private String id;
    private String name;
    private String imgUrl;
    private String categoryName;
    private String categoryUrl;
    private String basicTemp;
    private String state;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryUrl() {
        return categoryUrl;
    }

    public String getBasicTemp() {
        return basicTemp;
    }

    public void setState(String state) {
        this.state = state;
    }
}
