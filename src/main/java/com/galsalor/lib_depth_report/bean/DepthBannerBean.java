package com.galsalor.lib_depth_report.bean;

/**
 * A picture of the depth-report banner: the picture, its title, and the report it opens (may be
 * empty).
 */
public class DepthBannerBean {

    private String id;
    private String image;
    private String title;

    public DepthBannerBean(String image, String title) {
        this.image = image;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
