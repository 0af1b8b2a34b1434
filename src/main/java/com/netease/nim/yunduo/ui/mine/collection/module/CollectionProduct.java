/*
 * Holds one product row as plain strings, with prices, marks and flags included, and a getter and
 * setter per field. Setters store their values without checks or conversion, and any field never
 * set stays null. Code that compares or sums prices must parse the strings first, and a null or
 * non-numeric value fails at that step.
 */
package com.netease.nim.yunduo.ui.mine.collection.module;

/**
 * A product of the browse history or of the collections. historyType "0" opens the product
 * page, "1" the store's page; priceType "1" shows the staff price; unityPriceState "0" strikes the
 * unit price, "1" shows it in red.
 */
public class CollectionProduct {

    /**
     * The product's uuid; the store's uuid is kept separately in orgUuid.
     */
    private String productUuid;
    private String orgUuid;
    /**
     * Held as a string, so it must be compared with "0" or "1" as text rather than as a number.
     */
    private String historyType;
    private String productName;
    private String description;
    private String productImg;
    /**
     * Prices are kept as text and may be null when the field was never set.
     */
    private String voucherPrice;
    private String specialPriceMark;
    private String memberPriceMark;
    private String memberPrice;
    private String commission;
    private String commissionMark;
    /**
     * Held as text, so a check for the staff price compares with the string "1".
     */
    private String priceType;
    private String staffPrice;
    /**
     * Compared with "0" or "1" as text; any other value, null included, matches neither state.
     */
    private String unityPriceState;
    private String unityPriceMark;
    private String unityPrice;

    public String getProductUuid() {
        return productUuid;
    }

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
    }

    public String getOrgUuid() {
        return orgUuid;
    }

    public void setOrgUuid(String orgUuid) {
        this.orgUuid = orgUuid;
    }

    public String getHistoryType() {
        return historyType;
    }

    public void setHistoryType(String historyType) {
        this.historyType = historyType;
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

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public String getVoucherPrice() {
        return voucherPrice;
    }

    public void setVoucherPrice(String voucherPrice) {
        this.voucherPrice = voucherPrice;
    }

    public String getSpecialPriceMark() {
        return specialPriceMark;
    }

    public void setSpecialPriceMark(String specialPriceMark) {
        this.specialPriceMark = specialPriceMark;
    }

    public String getMemberPriceMark() {
        return memberPriceMark;
    }

    public void setMemberPriceMark(String memberPriceMark) {
        this.memberPriceMark = memberPriceMark;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getCommissionMark() {
        return commissionMark;
    }

    public void setCommissionMark(String commissionMark) {
        this.commissionMark = commissionMark;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getStaffPrice() {
        return staffPrice;
    }

    public void setStaffPrice(String staffPrice) {
        this.staffPrice = staffPrice;
    }

    public String getUnityPriceState() {
        return unityPriceState;
    }

    public void setUnityPriceState(String unityPriceState) {
        this.unityPriceState = unityPriceState;
    }

    public String getUnityPriceMark() {
        return unityPriceMark;
    }

    public void setUnityPriceMark(String unityPriceMark) {
        this.unityPriceMark = unityPriceMark;
    }

    public String getUnityPrice() {
        return unityPrice;
    }

    public void setUnityPrice(String unityPrice) {
        this.unityPrice = unityPrice;
    }
}
