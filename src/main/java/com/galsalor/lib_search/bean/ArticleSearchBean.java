/*
 * Read-only data for an article result row: picture, title, author and publish date, alongside the
 * id inherited from BaseSearchBean.
 */
package com.galsalor.lib_search.bean;

/**
 * An article hit.
 */
public class ArticleSearchBean extends BaseSearchBean {

    private String image;
    private String title;
    private String author;
    private String publishedDate;

    public String getImage() {
        return image;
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
}
