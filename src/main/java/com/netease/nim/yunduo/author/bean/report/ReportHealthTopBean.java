/*
 * Holds a content item: uuid, title, time, reading count and images. A second set of fields (image
 * urls, content, views, time, image count) serves headline rows. Every field has a getter and a
 * setter, so a caller can copy values in field by field; the two sets are never synchronized here.
 */
package com.netease.nim.yunduo.author.bean.report;

import java.util.List;

public class ReportHealthTopBean {
    private String uuid;
    private String title;
    /**
     * nowTime and time are separate fields; neither setter touches the other.
     */
    private String nowTime;
    /**
     * Text, so a count such as "1.2k" is kept as given.
     */
    private String readingNumber;
    /**
     * image and imgUrls are separate lists; setting one leaves the other unchanged.
     */
    private List<String> image;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getNowTime() {
        return nowTime;
    }

    public String getReadingNumber() {
        return readingNumber;
    }

    /**
     * Returns the list itself, so a caller's changes to it alter this bean.
     */
    public List<String> getImage() {
        return image;
    }

    // The headline tabs (ui/home/multiMediaMvp) copy their HeadLinesModel rows into this bean.
    private List<String> imgUrls;
    private String content;
    /**
     * Text, kept apart from readingNumber; the two are not linked in code.
     */
    private String views;
    private String time;
    /**
     * Text held apart from the lists, so it can disagree with their sizes.
     */
    private String imageCount;

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImageCount() {
        return imageCount;
    }

    public void setImageCount(String imageCount) {
        this.imageCount = imageCount;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public void setReadingNumber(String readingNumber) {
        this.readingNumber = readingNumber;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }
}
