/*
 * Holds eight string fields of one shipment with plain getters and setters and no checks. Each
 * field stays null until set, and time is kept as text and never parsed into a date.
 */
package com.netease.nim.yunduo.ui.mine.model;

/**
 * A shipment on its way, shown as a card on the Mine tab.
 */
public class LogisticsModel {

    private String deliveryMain;
    private String orderId;
    /**
     * The carrier's code and name are separate fields; nothing here derives one from the other, so
     * each is set on its own.
     */
    private String logisCompanyCode;
    private String logisCompanyName;
    private String productImage;
    private String statusLabel;
    /**
     * content and statusLabel are stored exactly as set; any wording or formatting comes from the
     * value supplied.
     */
    private String content;
    private String time;

    public String getDeliveryMain() {
        return deliveryMain;
    }

    public void setDeliveryMain(String deliveryMain) {
        this.deliveryMain = deliveryMain;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getLogisCompanyCode() {
        return logisCompanyCode;
    }

    public void setLogisCompanyCode(String logisCompanyCode) {
        this.logisCompanyCode = logisCompanyCode;
    }

    public String getLogisCompanyName() {
        return logisCompanyName;
    }

    public void setLogisCompanyName(String logisCompanyName) {
        this.logisCompanyName = logisCompanyName;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
