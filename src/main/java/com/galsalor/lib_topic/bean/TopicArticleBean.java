package com.galsalor.lib_topic.bean;

/**
 * An article of a topic (新闻焦点); uuid is the news id the details screen opens.
 */
public class TopicArticleBean {
    private String uuid;
    private String title;
    private String author;
    /**
     * "yyyy-MM-dd HH:mm:ss".
     */
    private String publishedDate;
    private String articleCount; //视频数
    private String thumbnailUrl;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    /**
     * Never null: a missing count reads as "0".
     */
    public String getArticleCount() {
        return articleCount == null ? "0" : articleCount;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
