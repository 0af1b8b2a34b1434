/*
 * Holds what sharing needs: a target address, a title, a body text and an image address, all
 * read-only.
 */
package com.netease.nim.yunduo.author.bean.product;

public class ShareInfoBean {
    private String toUrl;
    private String titleText;
    private String titleCon;
    private String imgUrl;

    public String getToUrl() {
        return toUrl;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getTitleCon() {
        return titleCon;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
