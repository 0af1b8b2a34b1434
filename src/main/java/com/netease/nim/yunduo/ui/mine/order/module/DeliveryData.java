/*
 * Describes one delivery of an order: id, code, time, status label and its product lines. Each
 * getter returns what was set, or null.
 */
package com.netease.nim.yunduo.ui.mine.order.module;

import java.util.List;

/**
 * A delivery (shipment) of an order, with the product lines it carries.
 */
public class DeliveryData {

    /**
     * Held apart from code, so the id and the shown code are separate values.
     */
    private String id;
    private String code;
    private String time;
    private String statusLabel;
    /**
     * The lines shipped in this delivery.
     */
    private List<ProductInfo> productInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public List<ProductInfo> getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(List<ProductInfo> productInfo) {
        this.productInfo = productInfo;
    }
}
