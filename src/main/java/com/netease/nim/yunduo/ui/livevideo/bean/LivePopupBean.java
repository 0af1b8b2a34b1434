/*
 * Pairs a live room product with its sort number, and nests the product as its own serializable
 * holder so the pair can be parsed or passed whole, as LivePlayBackModel.setProduct does when it
 * turns a JSON reply into this type.
 */
package com.netease.nim.yunduo.ui.livevideo.bean;

import java.io.Serializable;

/**
 * A product of a live room (popupWindow / popupWindowDetails), with its place in the room's list.
 */
public class LivePopupBean implements Serializable {
    /**
     * Kept as text, so a plain string comparison puts "10" before "9", and a caller that orders
     * products by this value has to parse it first.
     */
    private String sortNo;//讲解序号
    /**
     * Stays null until it is set.
     */
    private Product product;

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    /**
     * The product itself.
     */
    public static class Product implements Serializable {
        private String productUuid;
        private String productName;
        private String productImg;
        /**
         * The price as sent, kept as text, with no number or currency handling in this class.
         */
        private String unityPrice;

        public String getProductUuid() {
            return productUuid;
        }

        public void setProductUuid(String productUuid) {
            this.productUuid = productUuid;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductImg() {
            return productImg;
        }

        public void setProductImg(String productImg) {
            this.productImg = productImg;
        }

        public String getUnityPrice() {
            return unityPrice;
        }

        public void setUnityPrice(String unityPrice) {
            this.unityPrice = unityPrice;
        }
    }

}
