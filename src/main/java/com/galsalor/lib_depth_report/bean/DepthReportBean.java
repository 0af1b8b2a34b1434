package com.galsalor.lib_depth_report.bean;

/**
 * One depth report of the list: the article it opens (id) and what its row shows.
 */
public class DepthReportBean {

    private String id;
    private String title;
    private String image;
    private String articleAbstract;
    private String author;
    private String publishedDate;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getArticleAbstract() {
        return articleAbstract;
    }

    public String getAuthor() {
        return author;
    }

    public String getPublishedDate() {
        return publishedDate;
    }
}
