/*
 * Holds one product line as strings for its name, intro, price, dealt quantity, image and delivery
 * line, plus a list of Tag labels. It has plain getters and setters only. Price and quantity are
 * text, so they must be parsed before any arithmetic, and null or non-numeric values reach the
 * reader unchanged.
 */
package com.netease.nim.yunduo.ui.mine.order.module;

import java.util.List;

/**
 * A product line of an order, a delivery or an outbound record. deliveryMain is the delivery
 * line the product was shipped in.
 */
public class ProductInfo {

    /**
     * The name, intro, price and image fields match ProductLine's fields by name, but ProductInfo
     * does not extend ProductLine.
     */
    private String productName;
    private String productIntro;
    private String productPrice;
    private String productDealQty;
    private String productImage;
    /**
     * tag may be null or empty; its labels keep the order in which they were set.
     */
    private List<Tag> tag;
    private String deliveryMain;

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

    public String getProductDealQty() {
        return productDealQty;
    }

    public void setProductDealQty(String productDealQty) {
        this.productDealQty = productDealQty;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public List<Tag> getTag() {
        return tag;
    }

    public void setTag(List<Tag> tag) {
        this.tag = tag;
    }

    public String getDeliveryMain() {
        return deliveryMain;
    }

    public void setDeliveryMain(String deliveryMain) {
        this.deliveryMain = deliveryMain;
    }
}
