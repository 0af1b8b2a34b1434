/*
 * Holds one news-flash entry built from the response list in NewsFlashActivityViewMolde: its
 * title, uuid, body text and a ready-made publish time string, plus an isFrist flag that callers
 * set to mark an entry. The getters and setters only store and return values.
 */
package com.galsalor.lib_news_flash.bean;

public class NewsFlashListBean {

    private String articleTitle;
    private String articleUuid;
    private String content;
    private String publishTimeStr;
    /**
     * Defaults to false and is changed only through setFrist.
     */
    private boolean isFrist;

    public boolean isFrist() {
        return isFrist;
    }

    public void setFrist(boolean frist) {
        isFrist = frist;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getArticleUuid() {
        return articleUuid;
    }

    public void setArticleUuid(String articleUuid) {
        this.articleUuid = articleUuid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPublishTimeStr() {
        return publishTimeStr;
    }

    public void setPublishTimeStr(String publishTimeStr) {
        this.publishTimeStr = publishTimeStr;
    }
}
