package com.galsalor.lib_digital_newspaper.bean;

import java.util.List;

/**
 * An article of one e-paper issue. groupName is shown as a header above the article; the list
 * screen sets it on the first article of each group only.
 */
public class ElectronicNewspaperBean {

    private String id;
    private String groupName;
    private String title;
    private String authorName;
    private List<String> imgList;
    private String electronicPeriods;

    public String getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthorName() {
        return authorName;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getElectronicPeriods() {
        return electronicPeriods;
    }
}
