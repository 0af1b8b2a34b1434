package com.galsalor.lib_character.bean;

/**
 * A recommended article under a person's details: its id (opened in the article details screen),
 * title and picture.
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
