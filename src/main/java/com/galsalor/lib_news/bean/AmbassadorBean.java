package com.galsalor.lib_news.bean;

/**
 * One advert of the writers row; only its picture is shown.
 */
public class AmbassadorBean {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
