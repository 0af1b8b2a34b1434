/*
 * Describes one outbound record: its id and code, its type and status labels, a time and the
 * product lines it carries. Each field is null until set.
 */
package com.netease.nim.yunduo.ui.mine.order.module;

import java.util.List;

/**
 * An outbound record made for an after-sale order.
 */
public class CustomerOrderData {

    /**
     * Kept apart from code, so the id and the shown code are separate values.
     */
    private String id;
    private String code;
    private String typeLabel;
    private String statusLabel;
    /**
     * Held as text, and nothing here parses it as a date.
     */
    private String time;
    /**
     * The lines of this record, kept in the order received.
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

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<ProductInfo> getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(List<ProductInfo> productInfo) {
        this.productInfo = productInfo;
    }
}
