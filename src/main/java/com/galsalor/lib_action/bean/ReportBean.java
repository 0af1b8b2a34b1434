package com.galsalor.lib_action.bean;

/**
 * An article of the activity's press coverage (相关报道); uuid is the article's news id.
 */
public class ReportBean {

    private String uuid;
    private String thumbnailUrl;
    private String title;
    private String articleCount; //视频数

    public String getUuid() {
        return uuid;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Never null: a missing count reads as "0".
     */
    public String getArticleCount() {
        return articleCount == null ? "0" : articleCount;
    }
}
