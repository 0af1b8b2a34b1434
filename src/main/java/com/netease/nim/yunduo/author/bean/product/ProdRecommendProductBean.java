/*
 * The outer class holds nothing. Its static nested class carries one recommended product card with
 * five read-only text fields.
 */
package com.netease.nim.yunduo.author.bean.product;

public class ProdRecommendProductBean {
    /**
     * Static, so instances need no outer ProdRecommendProductBean.
     */
    public static class RecommendProductDetailBean {
        /** A recommended product card: the product, its picture, name, price and detail type. */
        private String productUuid;
        private String imgUrl;
        private String name;
        /**
         * Price is text, so it must be parsed before any arithmetic.
         */
        private String price;
        private String detailType;

        public String getProductUuid() {
            return productUuid;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getDetailType() {
            return detailType;
        }
    }
}
