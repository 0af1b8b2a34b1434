package com.netease.nim.yunduo.author.bean.product;

public class NewsDetailBean {
    private String url;

    public String getUrl() {
        return url;
    }

    /** Shown in the product's news list: title, picture and source. */
    private String title;
    private String imgUrl;
    private String source;

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSource() {
        return source;
    }
}
