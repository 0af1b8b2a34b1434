package com.netease.nim.yunduo.ui.home.bean;

import java.io.Serializable;

/**
 * A level-three category offered as a filter tag: its name and uuid.
 */
public class GoodCategoryTitleBean implements Serializable {
    private String categoryName;
    private String categoryUuid;

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryUuid() {
        return categoryUuid;
    }
}
