/*
 * Plain holder of an article's five string fields, filled through its setters when
 * HistoryCollectionActivity parses the article list with fastjson.
 */
package com.netease.nim.yunduo.ui.mine.history.bean;

/**
 * A collected article.
 */
public class ArticlesBean {

    /**
     * Sent as the key when an article is removed, and passed with title to the details page when a
     * row is tapped.
     */
    private String articleUuid;
    private String title;
    private String thumbnailUrl;
    private String image;
    private String date;

    public String getArticleUuid() {
        return articleUuid;
    }

    public void setArticleUuid(String articleUuid) {
        this.articleUuid = articleUuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
