/*
 * Serializable data holder for one headline: image lists, title, content, view and reading counts,
 * times and an image count. Each field is read and written through a plain getter and setter with
 * no checks or conversions.
 */
package com.netease.nim.yunduo.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A health headline as getHealthHeadlinesByResourceKey answers it.
 */
public class HeadLinesModel implements Serializable {
    /**
     * The class keeps two separate image lists, imgUrls and image, and nothing here keeps them in
     * step or chooses one over the other.
     */
    private List<String> imgUrls;
    private String title;
    private String content;
    /**
     * Counts and times are all held as strings, so callers format or parse them themselves. views
     * and readingNumber are separate fields.
     */
    private String views;
    private String time;
    private String uuid;
    private String nowTime;
    private List<String> image;
    private String readingNumber;
    /**
     * imageCount is a string set on its own and is not taken from the size of either image list.
     */
    private String imageCount;

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getNowTime() {
        return nowTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public String getReadingNumber() {
        return readingNumber;
    }

    public void setReadingNumber(String readingNumber) {
        this.readingNumber = readingNumber;
    }

    public String getImageCount() {
        return imageCount;
    }

    public void setImageCount(String imageCount) {
        this.imageCount = imageCount;
    }

}
