/*
 * Holds the order section of an order's details as sixteen string fields, each with a getter and a
 * setter and no logic. Amounts, times and the status all come as text, so nothing here adds,
 * formats or compares them. Any arithmetic on the freight or the amounts needs parsing first, and
 * that parsing has to handle null and non-numeric values.
 */
package com.netease.nim.yunduo.ui.mine.order.module;

/**
 * The order part of an order's details. The fields named by R.array.order_info are shown as
 * rows, read by reflection, so they are all strings.
 */
public class OrderData {

    /**
     * orderId and code are separate fields, and nothing here ties one to the other.
     */
    private String orderId;
    private String contactPerson;
    private String address;
    private String storeName;
    /**
     * statusLabel is display text only; this class keeps no separate status code to test against.
     */
    private String statusLabel;
    private String code;
    private String createTime;
    private String payTime;
    private String payMethod;
    /**
     * freight, amount, payAmt, vchAmt and disAmt are money values kept as strings. Because rows
     * are read by field name, renaming one that an order array lists stops its row from showing.
     */
    private String freight;
    private String amount;
    private String payAmt;
    private String vchAmt;
    private String disAmt;
    private String remark;
    /**
     * invoiceStatus is only a string; the invoice tickets themselves are held by the InvoiceObject
     * in OrderDetail.
     */
    private String invoiceStatus;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(String payAmt) {
        this.payAmt = payAmt;
    }

    public String getVchAmt() {
        return vchAmt;
    }

    public void setVchAmt(String vchAmt) {
        this.vchAmt = vchAmt;
    }

    public String getDisAmt() {
        return disAmt;
    }

    public void setDisAmt(String disAmt) {
        this.disAmt = disAmt;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }
}
