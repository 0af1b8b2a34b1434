/*
 * Holds a related article's id, title and image as plain strings, each stored and returned
 * unchanged; any of them may be null.
 */
package com.galsalor.lib_details.bean;

/**
 * A related article under the details.
 */
public class DetailsRecommendedBean {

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
