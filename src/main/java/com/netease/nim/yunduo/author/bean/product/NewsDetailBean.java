package com.netease.nim.yunduo.author.bean.product;

public class NewsDetailBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
