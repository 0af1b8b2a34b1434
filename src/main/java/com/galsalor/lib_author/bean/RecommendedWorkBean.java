/*
 * Describes one recommended product among an author's works, extending Works with name, image,
 * description and several price figures, plus the mark text that goes with them. Each accessor
 * passes its field through unchanged, so prices stay as the strings they were set to and no
 * arithmetic happens here. Implements Serializable so a whole entry can travel in an Intent or
 * Bundle. Fields inherited from Works are written only if Works is itself serializable.
 */
package com.galsalor.lib_author.bean;

import java.io.Serializable;

public class RecommendedWorkBean extends Works implements Serializable {

    /**
     * All prices and the commission are Strings, so compare or sort them only after parsing:
     * "9.90" and "9.9" differ as strings but are the same amount.
     */
    private String commission;
    /**
     * Most *Mark strings sit beside the value they label: commissionMark with commission,
     * memberPriceMark with memberPrice and unityPriceMark with unityPrice. specialPriceMark has no
     * matching price field in this class.
     */
    private String commissionMark;
    private String description;
    private String memberPrice;
    private String memberPriceMark;
    /**
     * priceType and unityPriceState are plain ints, and nothing here maps their values, so any
     * meaning they carry is set by the code that fills and reads them.
     */
    private int priceType;
    private String productImg;
    private String productName;
    /**
     * productUuid is the only identifier field this class adds on top of Works.
     */
    private String productUuid;
    private String specialPriceMark;
    private String staffPrice;
    private String unityPrice;
    private String unityPriceMark;
    private int unityPriceState;
    private String voucherPrice;

    public String getProductUuid() {
        return productUuid;
    }

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStaffPrice() {
        return staffPrice;
    }

    public void setStaffPrice(String staffPrice) {
        this.staffPrice = staffPrice;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getVoucherPrice() {
        return voucherPrice;
    }

    public void setVoucherPrice(String voucherPrice) {
        this.voucherPrice = voucherPrice;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getUnityPrice() {
        return unityPrice;
    }

    public void setUnityPrice(String unityPrice) {
        this.unityPrice = unityPrice;
    }

    public int getUnityPriceState() {
        return unityPriceState;
    }

    public void setUnityPriceState(int unityPriceState) {
        this.unityPriceState = unityPriceState;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public String getUnityPriceMark() {
        return unityPriceMark;
    }

    public void setUnityPriceMark(String unityPriceMark) {
        this.unityPriceMark = unityPriceMark;
    }

    public String getMemberPriceMark() {
        return memberPriceMark;
    }

    public void setMemberPriceMark(String memberPriceMark) {
        this.memberPriceMark = memberPriceMark;
    }

    public String getSpecialPriceMark() {
        return specialPriceMark;
    }

    public void setSpecialPriceMark(String specialPriceMark) {
        this.specialPriceMark = specialPriceMark;
    }

    public String getCommissionMark() {
        return commissionMark;
    }

    public void setCommissionMark(String commissionMark) {
        this.commissionMark = commissionMark;
    }
}
