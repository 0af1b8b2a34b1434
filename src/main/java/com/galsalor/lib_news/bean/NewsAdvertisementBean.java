package com.galsalor.lib_news.bean;

/**
 * One advert of an advert row. adType picks the look ("2" text, "3" image, "5" video, "6" live,
 * "7" topic); inside "0" opens imageUrl as a web page, otherwise adLinkType picks the screen the
 * id opens ("5" video, "6" live, "7" topic, "8" event, "9" product, else article).
 */
public class NewsAdvertisementBean {

    private String id;
    private String title;
    private String adType;
    private String imagePath;
    private String imageUrl;
    private String inside;
    private String adLinkType;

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

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getInside() {
        return inside;
    }

    public void setInside(String inside) {
        this.inside = inside;
    }

    public String getAdLinkType() {
        return adLinkType;
    }

    public void setAdLinkType(String adLinkType) {
        this.adLinkType = adLinkType;
    }
}
