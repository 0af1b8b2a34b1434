/*
 * Groups the nested types of a store's product. GoodsModel bundles an image, a main record, a
 * description and a list of SKUs, each a small static class with one or two text getters. The
 * outer class declares no fields, so all the data sits in the nested classes.
 */
package com.netease.nim.yunduo.author.bean.nearby;

import java.util.List;

public class NearbyStoreModel {

    /** A product of a store. */
    public static class GoodsModel {
        /**
         * Each of these parts is null unless set, so reading a nested value such as the main image
         * url needs a check at each level.
         */
        private ProductImage productImage;
        private ProductMain productMain;
        private ProductDescription productDescription;
        /**
         * A product may have several SKUs. The list can be null or empty, so reading the first
         * price needs checks.
         */
        private List<ProductSku> productSku;

        public ProductImage getProductImage() {
            return productImage;
        }

        public ProductMain getProductMain() {
            return productMain;
        }

        public ProductDescription getProductDescription() {
            return productDescription;
        }

        public List<ProductSku> getProductSku() {
            return productSku;
        }
    }

    public static class ProductImage {
        private String mainImageUrl;

        public String getMainImageUrl() {
            return mainImageUrl;
        }
    }

    public static class ProductMain {
        private String medicalName;
        private String detailType;

        public String getMedicalName() {
            return medicalName;
        }

        public String getDetailType() {
            return detailType;
        }
    }

    public static class ProductDescription {
        private String specifications;

        public String getSpecifications() {
            return specifications;
        }
    }

    public static class ProductSku {
        private String price;

        /**
         * Price is text, not a number, so any comparison or sum needs parsing.
         */
        public String getPrice() {
            return price;
        }
    }
}
