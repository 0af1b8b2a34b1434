package com.netease.nim.yunduo.ui.order.bean;

import java.util.List;

/** The cities whose names start with one letter. */
public class AllCitiesBean {
    public String letter;
    public List<City> areaList;
}
