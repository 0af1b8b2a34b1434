/*
 * Holds the four display strings of a product on a line that takes a quantity (name, intro, price
 * and image), with plain getters and setters. OrderRefund extends it and is filled by fastjson's
 * parseArray, so renaming a field or its setter here changes the JSON key that OrderRefund reads.
 */
package com.netease.nim.yunduo.ui.mine.order.module;

/** The product shown on an order line that takes a quantity (cancel, exchange, refund). */
public class ProductLine {

    private String productName;
    private String productIntro;
    private String productPrice;
    private String productImage;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductIntro() {
        return productIntro;
    }

    public void setProductIntro(String productIntro) {
        this.productIntro = productIntro;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }
}
