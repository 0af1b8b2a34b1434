/*
 * Holds four strings about the person with plain accessors, each null until set.
 */
package com.netease.nim.yunduo.ui.mine.model;

/**
 * The signed-in person shown on the Mine tab.
 */
public class PersonInfo {

    private String realName;
    /**
     * isCertification is a String, not a boolean, so its value is stored exactly as given and any
     * test of it is left to the caller.
     */
    private String isCertification;
    private String certificationUrl;
    private String imgUrl;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIsCertification() {
        return isCertification;
    }

    public void setIsCertification(String isCertification) {
        this.isCertification = isCertification;
    }

    public String getCertificationUrl() {
        return certificationUrl;
    }

    public void setCertificationUrl(String certificationUrl) {
        this.certificationUrl = certificationUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
