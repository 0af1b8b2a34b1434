/*
 * Groups the details of one order: the OrderData section, its product lines, its action buttons,
 * the invoice pair and the self-pickup places. It has plain getters and setters, and each list or
 * object stays null until it is set.
 */
package com.netease.nim.yunduo.ui.mine.order.module;

import java.util.List;

/**
 * The details of one order.
 */
public class OrderDetail {

    private OrderData orderData;
    private List<ProductInfo> productInfo;
    private List<OrderButton> buttons;
    private InvoiceObject invoiceObject;
    /**
     * selfList holds the self-pickup places; a null or empty list means no place is stored, so
     * readers must check for both.
     */
    private List<OrderMyselfAddressBean> selfList;

    public OrderData getOrderData() {
        return orderData;
    }

    public void setOrderData(OrderData orderData) {
        this.orderData = orderData;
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

    public InvoiceObject getInvoiceObject() {
        return invoiceObject;
    }

    public void setInvoiceObject(InvoiceObject invoiceObject) {
        this.invoiceObject = invoiceObject;
    }

    public List<OrderMyselfAddressBean> getSelfList() {
        return selfList;
    }

    public void setSelfList(List<OrderMyselfAddressBean> selfList) {
        this.selfList = selfList;
    }
}
