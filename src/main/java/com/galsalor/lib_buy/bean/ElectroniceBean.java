package com.galsalor.lib_buy.bean;

/**
 * One e-paper price option: its price now and before, the duration it buys (dateType, sent with
 * the order as durationType), the duration's name, and whether it is recommended (non-zero).
 */
public class ElectroniceBean {

    private String newPrice;
    private String oldPrice;
    private String dateType;
    private String dateTypeName;
    private int recommend;

    public String getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(String newPrice) {
        this.newPrice = newPrice;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public String getDateTypeName() {
        return dateTypeName;
    }

    public void setDateTypeName(String dateTypeName) {
        this.dateTypeName = dateTypeName;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }
}
