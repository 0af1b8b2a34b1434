/*
 * Holds one e-newspaper article: title, author name, time, content, image list and subscription
 * details, each stored and returned unchanged.
 */
package com.galsalor.lib_details.bean;

import java.util.List;

/**
 * An e-newspaper article. subscriptionAlreadyFlag "0" means the reader has not subscribed;
 * electronicPeriods names the issue the subscription screen offers.
 */
public class DetailsNewsletterBean {

    private String title;
    private String authorName;
    /**
     * Text as received; nothing here parses it as a time.
     */
    private String opeTime;
    private String content;
    /**
     * May be null when the JSON has no images. The getter returns the same list, not a copy.
     */
    private List<String> imgList;
    /**
     * Kept as text, so the check for "0" is a string comparison, and a null flag does not equal
     * "0".
     */
    private String subscriptionAlreadyFlag;
    private String electronicPeriods;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getOpeTime() {
        return opeTime;
    }

    public void setOpeTime(String opeTime) {
        this.opeTime = opeTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public String getSubscriptionAlreadyFlag() {
        return subscriptionAlreadyFlag;
    }

    public void setSubscriptionAlreadyFlag(String subscriptionAlreadyFlag) {
        this.subscriptionAlreadyFlag = subscriptionAlreadyFlag;
    }

    public String getElectronicPeriods() {
        return electronicPeriods;
    }

    public void setElectronicPeriods(String electronicPeriods) {
        this.electronicPeriods = electronicPeriods;
    }
}
