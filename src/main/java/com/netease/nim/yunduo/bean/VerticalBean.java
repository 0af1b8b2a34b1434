package com.netease.nim.yunduo.bean;

import java.io.Serializable;

/**
 * One choice of a vertical option list: picture, name, price and count, with its check flags
 * (check_init checked now, check_visiable box shown, check_editable box may change) and whether
 * it is a main (pOrc 0) or add-on (pOrc 1) item.
 */
public class VerticalBean implements Serializable {
    public String check;
    public String id;
    public boolean isShowPlus;
    public String img;
    public String name;
    public String price;
    public String count;
    public boolean check_init;
    public boolean check_visiable;
    public boolean check_editable;
    public int pOrc;

    public VerticalBean(String check, String id, boolean isShowPlus, String img, String name, String price, String count,
                        boolean check_init, boolean check_visiable, boolean check_editable, int pOrc) {
        this.check = check;
        this.id = id;
        this.isShowPlus = isShowPlus;
        this.img = img;
        this.name = name;
        this.price = price;
        this.count = count;
        this.check_init = check_init;
        this.check_visiable = check_visiable;
        this.check_editable = check_editable;
        this.pOrc = pOrc;
    }
}
