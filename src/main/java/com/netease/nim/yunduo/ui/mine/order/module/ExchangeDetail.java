package com.netease.nim.yunduo.ui.mine.order.module;

/**
 * A delivered line that can be exchanged: aXchgQty is the most that can be, quantity the number
 * chosen.
 */
public class ExchangeDetail extends ProductLine {

    private String detailId;
    private int aXchgQty;
    private int quantity;

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public int getaXchgQty() {
        return aXchgQty;
    }

    public void setaXchgQty(int aXchgQty) {
        this.aXchgQty = aXchgQty;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
