package com.galsalor.lib_topic.bean;

/**
 * What the share board needs to share a topic: its page, title, text and picture.
 */
public class TopicShared {
    private String id;
    private String toUrl;
    private String titleText;
    private String titleCon;
    private String imgUrl;
    private String action;

    public String getId() {
        return id;
    }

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

    public String getAction() {
        return action;
    }
}
