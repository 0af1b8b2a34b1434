/*
 * Read-only data for the article-with-video result row: cover picture, video title, author and
 * publish date, plus the inherited id. VideoSearchResult holds it as articleVideoObj.
 */
package com.galsalor.lib_search.bean;

/**
 * An article-with-video hit; its id opens the article.
 */
public class VideoArtcleSearchBean extends BaseSearchBean {

    private String coverUrl;
    private String vodTitle;
    private String author;
    private String publishedDate;

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getVodTitle() {
        return vodTitle;
    }

    public String getAuthor() {
        return author;
    }

    public String getPublishedDate() {
        return publishedDate;
    }
}
