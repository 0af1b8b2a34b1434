package com.netease.nim.yunduo.ui.product_category.beans;

import java.io.Serializable;

/**
 * A level-one category of the category browser: its name, uuid and how its page shows products
 * ("4" = all products in one column, otherwise the recommended ones).
 */
public class ProductCategoryNamesBean implements Serializable {
    private String categoryName;
    private String categoryUuid;
    private String showType;

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryUuid() {
        return categoryUuid;
    }

    public String getShowType() {
        return showType;
    }
}
