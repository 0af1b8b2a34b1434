package com.galsalor.lib_author.bean;

/**
 * An article of the author; its id is the news id the details screen opens.
 */
public class ArticleWorkBean extends Works {
    private String image;
    private String author;
    private String publishedDate;

    public String getImage() {
        return image;
    }

    public String getAuthor() {
        return author;
    }

    public String getPublishedDate() {
        return publishedDate;
    }
}
