package com.netease.nim.yunduo.ui.mine.model;

import java.util.List;

/**
 * The order part of the Mine tab: its shortcuts, the display level ("1" or "2", a decimal string)
 * and the page of all orders.
 */
public class MyOrder {

    private List<ChildOrder> childOrders;
    private String showLevel;
    private String allOrderUrl;

    public List<ChildOrder> getChildOrders() {
        return childOrders;
    }

    public void setChildOrders(List<ChildOrder> childOrders) {
        this.childOrders = childOrders;
    }

    public String getShowLevel() {
        return showLevel;
    }

    public void setShowLevel(String showLevel) {
        this.showLevel = showLevel;
    }

    public String getAllOrderUrl() {
        return allOrderUrl;
    }

    public void setAllOrderUrl(String allOrderUrl) {
        this.allOrderUrl = allOrderUrl;
    }
}
