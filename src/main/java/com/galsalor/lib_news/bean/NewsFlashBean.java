package com.galsalor.lib_news.bean;

/**
 * One news flash of the ticker: the article id and its title.
 */
public class NewsFlashBean {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
