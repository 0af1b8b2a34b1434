/*
 * Holds a customer's identity, session and navigation values, plus a nested CustomerInfoBean, all
 * read through getters. Only two values change after creation: ischecked, a selection mark, and
 * letters, the sort key. compareTo orders beans by letters, treating a null key as "#" and placing
 * it after every other key, so sorting a list moves those entries to the end.
 */
package com.netease.nim.yunduo.author.bean;

import java.io.Serializable;

/**
 * A customer as the login and client lists return it.
 */
public class UserInfoBean implements Serializable, Comparable<UserInfoBean> {
    /**
     * A second record of the customer beside the flat fields; the two are not kept in step by this
     * class.
     */
    private CustomerInfoBean customerInfo;
    private String customerUuid;
    private String tokenId;
    private String idCard;
    private String mobile;
    private String version;
    private String flag;
    private String jumpFlag;
    private String jumpUrl;
    private String pwd;
    private String uuid;
    private String realName;
    private String customerName;
    /**
     * Primitive, so it starts false; only setIschecked changes it.
     */
    private boolean ischecked;
    /**
     * Null is read as "#" by compareTo. The setter is the only way to change it, and changing it
     * after sorting leaves a list out of order.
     */
    private String letters;

    public CustomerInfoBean getCustomerInfo() {
        return customerInfo;
    }

    public String getCustomerUuid() {
        return customerUuid;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public String getVersion() {
        return version;
    }

    public String getFlag() {
        return flag;
    }

    public String getJumpFlag() {
        return jumpFlag;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getPwd() {
        return pwd;
    }

    public String getUuid() {
        return uuid;
    }

    public String getRealName() {
        return realName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    /**
     * Fixed at 1. Changing it breaks reading instances serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    /** Sorted by initial letter, "#" (no letter) last. */
    @Override
    public int compareTo(UserInfoBean other) {
        String a = letters == null ? "#" : letters;
        String b = other.letters == null ? "#" : other.letters;
        if (a.equals(b)) {
            return 0;
        }
        // Without these checks, plain string order would put "#" (code 35) before letters.
        // Example: a = "#" and b = "A" returns 1, so a sorts after b. The equals test runs first,
        // so two "#" keys compare as 0.
        if ("#".equals(a)) {
            return 1;
        }
        if ("#".equals(b)) {
            return -1;
        }
        // Plain String order with no case folding. For example, "B" against "a" is negative,
        // because uppercase letters precede lowercase ones in UTF-16.
        return a.compareTo(b);
    }
}
