/*
 * Holds the order part of an after-sale order as plain text fields, each null until set. It
 * carries the type and status as code and label, the order code and an older code, the creation
 * time, and the reason and description. It also carries the freight and four amount fields.
 */
package com.netease.nim.yunduo.ui.mine.order.module;

/**
 * The order part of an after-sale order's details. The fields named by R.array.aftersale_info
 * are shown as rows, read by reflection.
 */
public class AfterSaleOrderData {

    /**
     * The rows are read by reflection through the field names listed in the resource array, so
     * renaming a field here drops its row without a compile error.
     */
    private String orderId;
    /**
     * Kept next to typeLabel, so the code and the shown text can be read separately.
     */
    private String typeCode;
    private String typeLabel;
    private String statusLabel;
    private String code;
    /**
     * A second code kept beside code.
     */
    private String oldCode;
    private String createTime;
    private String reason;
    private String description;
    /**
     * Freight and the amounts below are held as text, and nothing in this class parses or rounds
     * them.
     */
    private String payFreight;
    private String amount;
    private String vchAmt;
    /**
     * A separate text field, with no sum or difference computed here.
     */
    private String payAmt;
    private String disAmt;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOldCode() {
        return oldCode;
    }

    public void setOldCode(String oldCode) {
        this.oldCode = oldCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPayFreight() {
        return payFreight;
    }

    public void setPayFreight(String payFreight) {
        this.payFreight = payFreight;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getVchAmt() {
        return vchAmt;
    }

    public void setVchAmt(String vchAmt) {
        this.vchAmt = vchAmt;
    }

    public String getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(String payAmt) {
        this.payAmt = payAmt;
    }

    public String getDisAmt() {
        return disAmt;
    }

    public void setDisAmt(String disAmt) {
        this.disAmt = disAmt;
    }
}
