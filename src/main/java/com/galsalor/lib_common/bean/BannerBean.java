package com.galsalor.lib_common.bean;

import java.io.Serializable;

/**
 * One advert / banner slide. Serializable: banner lists are kept in the disk cache.
 */
public class BannerBean implements Serializable {

    private String imageUrl;
    private String imageName;
    private String url;
    private String imgUrl;

    /**
     * Slide image (category adverts).
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageName() {
        return imageName;
    }

    /**
     * Where a tap on the slide leads.
     */
    public String getUrl() {
        return url;
    }

    /**
     * Slide image (product category banners).
     */
    public String getImgUrl() {
        return imgUrl;
    }
}
