/*
 * Holds the share data for one article: the link in toUrl, the title and content texts, an image
 * URL and an action string, all stored and returned unchanged.
 */
package com.galsalor.lib_details.bean;

/**
 * What the share board shows for an article.
 */
public class DetailsSharedInfo {

    private String toUrl;
    private String titleText;
    private String titleCon;
    private String imgUrl;
    /**
     * Kept as plain text; nothing in this class checks its value.
     */
    private String action;

    public String getToUrl() {
        return toUrl;
    }

    public void setToUrl(String toUrl) {
        this.toUrl = toUrl;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getTitleCon() {
        return titleCon;
    }

    public void setTitleCon(String titleCon) {
        this.titleCon = titleCon;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
