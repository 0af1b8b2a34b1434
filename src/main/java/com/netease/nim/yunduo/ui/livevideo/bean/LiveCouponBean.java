/*
 * Holds one cash coupon of a live room as serializable fields with plain getters and setters, and
 * nothing here checks or converts a value.
 */
package com.netease.nim.yunduo.ui.livevideo.bean;

import java.io.Serializable;

/**
 * A cash coupon of a live room.
 */
public class LiveCouponBean implements Serializable {
    private String cashCouponNo;//券号
    /**
     * The face value is kept as the server's text and is never parsed into a number here.
     */
    private String money;//面额
    private String couponName;
    private String useCondition;//使用条件
    /**
     * The end time is kept as text, and no date parsing happens in this class.
     */
    private String endTime;
    /**
     * An int that defaults to 0 when never set, and the class gives no meaning to any value other
     * than the one its comment names.
     */
    private int receiveState;//1 已领取

    public String getCashCouponNo() {
        return cashCouponNo;
    }

    public void setCashCouponNo(String cashCouponNo) {
        this.cashCouponNo = cashCouponNo;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getUseCondition() {
        return useCondition;
    }

    public void setUseCondition(String useCondition) {
        this.useCondition = useCondition;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getReceiveState() {
        return receiveState;
    }

    public void setReceiveState(int receiveState) {
        this.receiveState = receiveState;
    }

}
