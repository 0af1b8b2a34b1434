/*
 * Summarises one shipment for a list row: its delivery line, the carrier's name and codes, a
 * product image, a status label, and the latest time and content strings. It has plain getters and
 * setters with no logic, and each field stays null until it is set.
 */
package com.netease.nim.yunduo.ui.mine.order.module;

/**
 * A shipment of an order.
 */
public class LogisticsListData {

    /**
     * deliveryMain has the same name as ProductInfo.deliveryMain, the delivery line a product was
     * shipped in, so the two can be compared as equal strings.
     */
    private String deliveryMain;
    private String logisCompanyName;
    private String logisCompanyCode;
    private String logisCode;
    private String productImage;
    private String statusLabel;
    /**
     * time and content are single strings here, unlike LogisticsDetailData, which keeps the whole
     * track as a list of LogisticsInfo steps.
     */
    private String time;
    private String content;

    public String getDeliveryMain() {
        return deliveryMain;
    }

    public void setDeliveryMain(String deliveryMain) {
        this.deliveryMain = deliveryMain;
    }

    public String getLogisCompanyName() {
        return logisCompanyName;
    }

    public void setLogisCompanyName(String logisCompanyName) {
        this.logisCompanyName = logisCompanyName;
    }

    public String getLogisCompanyCode() {
        return logisCompanyCode;
    }

    public void setLogisCompanyCode(String logisCompanyCode) {
        this.logisCompanyCode = logisCompanyCode;
    }

    public String getLogisCode() {
        return logisCode;
    }

    public void setLogisCode(String logisCode) {
        this.logisCode = logisCode;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
