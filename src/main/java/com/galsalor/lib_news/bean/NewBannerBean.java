package com.galsalor.lib_news.bean;

/**
 * One slide of a channel's banner: the article id it opens, its title and picture.
 */
public class NewBannerBean {

    private String id;
    private String title;
    private String image;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
