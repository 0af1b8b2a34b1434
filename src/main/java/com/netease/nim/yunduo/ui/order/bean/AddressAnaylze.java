package com.netease.nim.yunduo.ui.order.bean;

/**
 * What the server read out of a pasted address text: the receiver's name and mobile, the area text,
 * the street address and the area codes (countryCode is the district's).
 */
public class AddressAnaylze {
    public String name;
    public String mobile;
    public String area;
    public String address;
    public String provinceCode;
    public String cityCode;
    public String countryCode;
    public String streetCode;
}
