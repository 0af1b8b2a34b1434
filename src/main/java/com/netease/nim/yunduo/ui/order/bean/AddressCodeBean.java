package com.netease.nim.yunduo.ui.order.bean;

/** The area codes and area text of a place picked on the map. */
public class AddressCodeBean {
    public String provinceCode;
    public String cityCode;
    public String regionCode;
    public String streetCode;
    public String area;
}
