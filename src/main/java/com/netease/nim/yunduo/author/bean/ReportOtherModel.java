/*
 * Models a two-level reply. The top level has a flag and a title for the health report, then a
 * list of categories; each category has a name and a list of products. Each product carries its
 * uuid and name plus platform, order, expiration and usage values, all as text. No class here has
 * setters, so every field keeps its default unless it is set directly.
 */
package com.netease.nim.yunduo.author.bean;

import java.util.List;

/**
 * Reply of the platform report list: whether to show the health report, its title, and the product categories.
 */
public class ReportOtherModel {
    /**
     * Primitive, so an unset value reads as false, never null.
     */
    private boolean showHealthReport;
    private String healthReportTitle;
    /**
     * Null unless set, so code looping over the categories needs a null check first.
     */
    private List<CategoryModel> data;

    public boolean isShowHealthReport() {
        return showHealthReport;
    }

    public String getHealthReportTitle() {
        return healthReportTitle;
    }

    public List<CategoryModel> getData() {
        return data;
    }

    /**
     * Static nested, so an instance needs no enclosing ReportOtherModel.
     */
    public static class CategoryModel {
        private String categoryName;
        /**
         * Null unless set; a category may also arrive with an empty product list.
         */
        private List<ProductModel> list;

        public String getCategoryName() {
            return categoryName;
        }

        public List<ProductModel> getList() {
            return list;
        }
    }

    /**
     * Static nested, so it can be created on its own.
     */
    public static class ProductModel {
        private String productName;
        private String uuid;

        public String getProductName() {
            return productName;
        }
        private String belongsPlatform;
        private String orderUuid;
        /**
         * Kept as text, not a parsed date, so comparing two expirations follows string order
         * unless parsed first.
         */
        private String expirationTime;
        /**
         * usages is text, not a number, and is held apart from usageText; the two are not linked
         * in code.
         */
        private String usages;
        private String usageText;

        public String getUuid() {
            return uuid;
        }

        public String getBelongsPlatform() {
            return belongsPlatform;
        }

        public String getOrderUuid() {
            return orderUuid;
        }

        public String getExpirationTime() {
            return expirationTime;
        }

        public String getUsages() {
            return usages;
        }

        public String getUsageText() {
            return usageText;
        }
    }
}
