package com.netease.nim.yunduo.ui.mine.order.module;

/**
 * A line of a refund or return request: aRefQty is the quantity that may be refunded,
 * maxQuantity the most that may be chosen, quantity the number chosen, orderState the line's state
 * (null, "UNRECV" or "RECVED"). detailId names the line when the request is sent.
 */
public class OrderRefund extends ProductLine {

    private String detailId;
    private int aRefQty;
    private int maxQuantity;
    private int quantity;
    private String orderState;

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public int getaRefQty() {
        return aRefQty;
    }

    public void setaRefQty(int aRefQty) {
        this.aRefQty = aRefQty;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }
}
