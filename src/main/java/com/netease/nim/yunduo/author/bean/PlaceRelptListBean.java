/*
 * Holds three text values set once by the constructor and read back through getters, with no
 * setters.
 */
package com.netease.nim.yunduo.author.bean;

/**
 * A delivery address: receiver, phone and address.
 */
public class PlaceRelptListBean {
    private String name;
    private String phone;
    private String address;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Arguments are stored unchecked in the order name, phone, address, so swapping two of these
     * same-typed strings still compiles.
     */
    public PlaceRelptListBean(String name, String phone, String address) {
        this.name = name;
        this.phone = phone;
        this.address = address;
    }
}
