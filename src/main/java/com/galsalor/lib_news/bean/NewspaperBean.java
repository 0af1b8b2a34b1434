/*
 * Holds one news list row as plain fields, each reached only through a getter and setter with no
 * checks or conversion. The codes described above therefore stay strings, and publishedDate is
 * never parsed here.
 */
package com.galsalor.lib_news.bean;

import java.util.List;

/**
 * One row of a news list. mediaType "0" marks an advert row whose adverts are in adInfo;
 * originalType "1" marks original content; showVideo "0" hides the video mark. publishedDate is
 * "yyyy-MM-dd HH:mm:ss".
 */
public class NewspaperBean {

    private String id;
    private String title;
    private String originalType;
    private String author;
    /**
     * Kept as text; showing it in another form needs parsing with the pattern given above.
     */
    private String publishedDate;
    private String showVideo;
    private String image;
    /**
     * Compared as a string, so a row whose mediaType is null is simply not an advert row.
     */
    private String mediaType;
    /**
     * Holds adverts only for advert rows. Nothing here defaults it, so on other rows it can be
     * null.
     */
    private List<NewsAdvertisementBean> adInfo;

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

    public String getOriginalType() {
        return originalType;
    }

    public void setOriginalType(String originalType) {
        this.originalType = originalType;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public String getShowVideo() {
        return showVideo;
    }

    public void setShowVideo(String showVideo) {
        this.showVideo = showVideo;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public List<NewsAdvertisementBean> getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(List<NewsAdvertisementBean> adInfo) {
        this.adInfo = adInfo;
    }
}
