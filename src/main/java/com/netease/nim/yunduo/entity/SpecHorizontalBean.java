package com.netease.nim.yunduo.entity;

import java.io.Serializable;

/**
 * One item of a horizontal promotion list in the options sheet: picture, price text and count,
 * with its check flags and whether it is a main (pOrc 0) or add-on (pOrc 1) item.
 */
public class SpecHorizontalBean implements Serializable {
    public String check;
    public String id;
    public boolean isShowPlus;
    public String img;
    public String content;
    public String count;
    public boolean check_init;
    public boolean check_visiable;
    public boolean check_editable;
    public int pOrc;

    public SpecHorizontalBean(String check, String id, boolean isShowPlus, String img, String content, String count,
                              boolean check_init, boolean check_visiable, boolean check_editable, int pOrc) {
        this.check = check;
        this.id = id;
        this.isShowPlus = isShowPlus;
        this.img = img;
        this.content = content;
        this.count = count;
        this.check_init = check_init;
        this.check_visiable = check_visiable;
        this.check_editable = check_editable;
        this.pOrc = pOrc;
    }
}
