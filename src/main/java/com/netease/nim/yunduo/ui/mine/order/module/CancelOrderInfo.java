package com.netease.nim.yunduo.ui.mine.order.module;

/**
 * A line of an order that can be cancelled: aCancelQty is the quantity to cancel (at most
 * maxQty, the quantity not yet shipped).
 */
public class CancelOrderInfo extends ProductLine {

    private String orderDetail;
    private int aCancelQty;
    private int maxQty;

    public String getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(String orderDetail) {
        this.orderDetail = orderDetail;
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
