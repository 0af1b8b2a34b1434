package com.netease.nim.yunduo.author.bean;

import java.io.Serializable;

public class TrainHomeBean implements Serializable {
    private String uuid;
    private Double price;
    private String buyState;

    public String getUuid() {
        return uuid;
    }

    public Double getPrice() {
        return price;
    }

    public String getBuyState() {
        return buyState;
    }

    private static final long serialVersionUID = 1L;
}
