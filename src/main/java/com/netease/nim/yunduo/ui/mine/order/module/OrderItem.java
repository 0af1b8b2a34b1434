/*
 * Holds one row of the order list: its id and code, its store, its status, a type label, the
 * creation time, the total count and the paid amount, plus its product lines and action buttons.
 * Every scalar is a string with a plain getter and setter, so the count and the amount must be
 * parsed before any arithmetic.
 */
package com.netease.nim.yunduo.ui.mine.order.module;

import java.util.List;

/**
 * One order (or after-sale order) of the order list, with its products and the actions it offers.
 */
public class OrderItem {

    /**
     * id and code are independent strings; nothing here derives one from the other.
     */
    private String id;
    private String code;
    private String storeUuid;
    private String storeName;
    /**
     * status is the raw code and statusLabel its display text. OrderTitle.code and
     * OrderNotice.code also carry status codes, but nothing in this class links them.
     */
    private String status;
    private String statusLabel;
    private String typeLabel;
    private String createTime;
    /**
     * totalNum and payAmt are text, so a null or non-numeric value reaches the reader unchanged.
     */
    private String totalNum;
    private String payAmt;
    private List<ProductInfo> productInfo;
    /**
     * The buttons keep the order in which they were set, and each OrderButton carries the code
     * that selects its action.
     */
    private List<OrderButton> buttons;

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

    public String getStoreUuid() {
        return storeUuid;
    }

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(String payAmt) {
        this.payAmt = payAmt;
    }

    public List<ProductInfo> getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(List<ProductInfo> productInfo) {
        this.productInfo = productInfo;
    }

    public List<OrderButton> getButtons() {
        return buttons;
    }

    public void setButtons(List<OrderButton> buttons) {
        this.buttons = buttons;
    }
}
