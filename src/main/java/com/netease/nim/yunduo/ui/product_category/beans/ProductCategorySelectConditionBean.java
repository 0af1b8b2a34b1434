/*
 * One sub-category section of a category page, holding its name, uuid, picture and page type. The
 * same type nests through subCategoryList for the entries under the section. categoryName is the
 * only field with a setter.
 */
package com.netease.nim.yunduo.ui.product_category.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A sub-category section of a category page and its entries (pageType "1" pictures with names,
 * "2" names only, "3" pictures only).
 */
public class ProductCategorySelectConditionBean implements Serializable {
    private String pageType;
    private String categoryName;
    private String categoryUuid;
    private String imgUrl;
    /**
     * Entries have the same shape as their section. Their own pageType and subCategoryList are not
     * needed to describe the section's entries.
     */
    private List<ProductCategorySelectConditionBean> subCategoryList;

    public String getPageType() {
        return pageType;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryUuid() {
        return categoryUuid;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<ProductCategorySelectConditionBean> getSubCategoryList() {
        return subCategoryList;
    }
}
