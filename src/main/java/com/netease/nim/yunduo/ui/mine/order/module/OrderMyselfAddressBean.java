/*
 * Holds one self-pickup place as three strings (name, phone and address) with plain getters and
 * setters; each stays null until it is set and is never checked here.
 */
package com.netease.nim.yunduo.ui.mine.order.module;

/**
 * A self-pickup place of an order.
 */
public class OrderMyselfAddressBean {

    private String name;
    private String phone;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
