/*
 * Carries many text fields shared by several report views. These include category data (name,
 * image, url, basic template), a state, person data (uuid, names, ID card, mobile, master flag), a
 * list of years, exam time and place, and upload and advice texts. State is the only field with a
 * setter, so it is the only value changeable after creation. No serialVersionUID is declared, so
 * the runtime derives one from the class shape, and adding or removing a field makes previously
 * serialized instances unreadable.
 */
package com.netease.nim.yunduo.author.bean.report;

import java.io.Serializable;
import java.util.List;

public class ReportCatesBean implements Serializable {
    private String id;
    private String name;
    private String imgUrl;
    private String categoryName;
    private String categoryUrl;
    private String basicTemp;
    /**
     * Changes only this object; setState is its one mutator.
     */
    private String state;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryUrl() {
        return categoryUrl;
    }

    public String getBasicTemp() {
        return basicTemp;
    }

    public void setState(String state) {
        this.state = state;
    }

    // The report screens read these too: a person of a bind list, a year's reports, a report, a
    // picture of an upload, a doctor's advice.
    private String uuid;
    private String realName;
    private String nickName;
    private String idCard;
    private String mobile;
    private String messUuid;
    /**
     * Text, not a boolean, so a check on it must compare strings with equals.
     */
    private String masterUser;
    /**
     * Null unless set. The getter returns the list itself, so a caller's changes to it alter this
     * bean.
     */
    private List<String> years;
    /**
     * Kept as text, so ordering by it follows string order unless parsed.
     */
    private String physicTime;
    private String physicAddress;
    private String imgName;
    private String title;
    private String content;
    private String createTime;
    private String doctorName;
    private String doctorUuid;

    public String getState() {
        return state;
    }

    public String getUuid() {
        return uuid;
    }

    public String getRealName() {
        return realName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMessUuid() {
        return messUuid;
    }

    public String getMasterUser() {
        return masterUser;
    }

    public List<String> getYears() {
        return years;
    }

    public String getPhysicTime() {
        return physicTime;
    }

    public String getPhysicAddress() {
        return physicAddress;
    }

    public String getImgName() {
        return imgName;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorUuid() {
        return doctorUuid;
    }
}
