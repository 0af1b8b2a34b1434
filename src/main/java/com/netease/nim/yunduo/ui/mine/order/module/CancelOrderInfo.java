package com.netease.nim.yunduo.ui.mine.order.module;

/**
 * A line of an order that can be cancelled: aCancelQty is the quantity to cancel (at most
 * maxQty, the quantity not yet shipped).
 */
public class CancelOrderInfo {

    private String orderDetail;
    private String productName;
    private String productIntro;
    private String productPrice;
    private String productImage;
    private int aCancelQty;
    private int maxQty;

    public String getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(String orderDetail) {
        this.orderDetail = orderDetail;
    }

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

    public int getaCancelQty() {
        return aCancelQty;
    }

    public void setaCancelQty(int aCancelQty) {
        this.aCancelQty = aCancelQty;
    }

    public int getMaxQty() {
        return maxQty;
    }

    public void setMaxQty(int maxQty) {
        this.maxQty = maxQty;
    }
}
