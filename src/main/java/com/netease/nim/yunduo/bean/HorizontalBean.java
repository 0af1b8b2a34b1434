/*
 * A plain mutable record: the constructor sets every public field, and any holder may change them
 * directly afterwards. Count is kept as text, and check is a string that sits beside the three
 * boolean flags.
 */
package com.netease.nim.yunduo.bean;

import java.io.Serializable;

/**
 * One item of a horizontal promotion list: picture, text and count, with the same check flags as
 * VerticalBean.
 */
public class HorizontalBean implements Serializable {
    public String check;
    public String id;
    public boolean isShowPlus;
    public String img;
    public String content;
    public String count;
    public boolean check_init;
    public boolean check_visiable;
    public boolean check_editable;

    /**
     * Arguments map one to one onto the fields in declaration order. Swapping two of the last
     * three booleans still compiles, so callers must keep the order check_init, check_visiable,
     * check_editable.
     */
    public HorizontalBean(String check, String id, boolean isShowPlus, String img, String content, String count,
                          boolean check_init, boolean check_visiable, boolean check_editable) {
        this.check = check;
        this.id = id;
        this.isShowPlus = isShowPlus;
        this.img = img;
        this.content = content;
        this.count = count;
        this.check_init = check_init;
        this.check_visiable = check_visiable;
        this.check_editable = check_editable;
    }
}
