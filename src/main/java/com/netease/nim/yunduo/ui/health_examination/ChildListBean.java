/*
 * Holds one sub-category built from a server reply; only its name and uuid are read back through
 * getters.
 */
package com.netease.nim.yunduo.ui.health_examination;

/**
 * A sub-category of a health-examination category: its name, icon, uuid, parent and page.
 */
public class ChildListBean {
    private String categoryName;
    private String iconPath;
    private String uuid;
    private String parentUuid;
    private String categoryUrl;

    public ChildListBean(String categoryName, String iconPath, String uuid, String parentUuid, String categoryUrl) {
        this.categoryName = categoryName;
        this.iconPath = iconPath;
        this.uuid = uuid;
        this.parentUuid = parentUuid;
        this.categoryUrl = categoryUrl;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * HealthExaminationFragment passes this uuid as the category when the sub-category's row is
     * tapped.
     */
    public String getUuid() {
        return uuid;
    }
}
