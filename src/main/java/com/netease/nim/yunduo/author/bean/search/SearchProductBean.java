/*
 * Describes one product in search results: identity, name, image and description, several price
 * variants with their badge marks, commission, purchase and reservation flags, live and video
 * state, and book or periodical details such as author, press, publication date and issue number.
 * Almost every field is a String with plain accessors, so unset values come back as null. Four
 * getters differ: live status and video flag fall back to "0" when null, and issue number and
 * publication date fall back to an empty string. toString prints only the identity and pricing
 * fields.
 */
package com.netease.nim.yunduo.author.bean.search;

import android.text.TextUtils;

import com.netease.nim.yunduo.ui.home.GoodPromotion;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument one exists and every field starts
 * as null or 0 until set. Java serialization of an instance succeeds only if the promotions list
 * and its GoodPromotion elements are serializable; otherwise writeObject throws
 * NotSerializableException.
 */
public class SearchProductBean implements Serializable {
    /**
     * Public and also exposed through getPromotions and setPromotions, so code can replace the
     * list either way, and both routes work on the same reference.
     */
    public List<GoodPromotion> promotions;
    /**
     * The only primitive field, so it reads 0 rather than null when never set.
     */
    private int itemType;
    private String productUuid;
    private String productName;
    private String description;
    private String productImg;
    private String unityPrice;
    private String memberPrice;
    private String priceType;//价格的类型
    private String voucherPrice;//代金券
    private String unityPriceState;
    private String staffPrice;//员工价
    private String specialPriceMark;//特价标记
    private String commissionMark;//分销角标
    private String haveVideoFlag;
    private String liveStatus;
    private String wishOrderFlag;//是否可以加入购物车
    private String wishSubscriptionFlag;//可否预订
    private String subscriptionAlreadyFlag;//已经预订
    private String orderAlreadyFlag;//是否已经购物
    private String unityPriceMark;
    private String memberPriceMark;
    private String commission;//分销价
    private String detailType;
    private String bookIntroduction;//作者简介
    private String author;//作者
    private String publishedDate;//出版日期
    private String press;//出版社
    private String issueNo;//期刊号
    private String productBuyCount;//售卖数量
    private String publicationType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getPublicationType() {
        return publicationType;
    }

    public void setPublicationType(String publicationType) {
        this.publicationType = publicationType;
    }

    public String getOrderAlreadyFlag() {
        return orderAlreadyFlag;
    }

    public void setOrderAlreadyFlag(String orderAlreadyFlag) {
        this.orderAlreadyFlag = orderAlreadyFlag;
    }

    public String getSubscriptionAlreadyFlag() {
        return subscriptionAlreadyFlag;
    }

    public void setSubscriptionAlreadyFlag(String subscriptionAlreadyFlag) {
        this.subscriptionAlreadyFlag = subscriptionAlreadyFlag;
    }

    public String getLiveStatus() {
        // Returns "0" when the field is null, so callers can call equals on the result without a
        // null check. For example, a missing value yields "0", while an empty string "" passes
        // through unchanged because only null is tested.
        return liveStatus == null ? "0" : liveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getHaveVideoFlag() {
        // Uses the same null-to-"0" fallback as getLiveStatus, and empty text is likewise not
        // replaced.
        return haveVideoFlag == null ? "0" : haveVideoFlag;
    }

    public void setHaveVideoFlag(String haveVideoFlag) {
        this.haveVideoFlag = haveVideoFlag;
    }

    public String getWishOrderFlag() {
        return wishOrderFlag;
    }

    public void setWishOrderFlag(String wishOrderFlag) {
        this.wishOrderFlag = wishOrderFlag;
    }

    public String getWishSubscriptionFlag() {
        return wishSubscriptionFlag;
    }

    public void setWishSubscriptionFlag(String wishSubscriptionFlag) {
        this.wishSubscriptionFlag = wishSubscriptionFlag;
    }

    /**
     * The sales count is kept as text like the prices, so numeric use needs parsing with a null
     * check.
     */
    public String getProductBuyCount() {
        return productBuyCount;
    }

    public void setProductBuyCount(String productBuyCount) {
        this.productBuyCount = productBuyCount;
    }

    public String getIssueNo() {
        // TextUtils.isEmpty is true for null and for length 0, so null becomes "" and "" stays "".
        // The result is never null and can be appended or displayed directly.
        return TextUtils.isEmpty(issueNo) ? "" : issueNo;
    }

    public void setIssueNo(String issueNo) {
        this.issueNo = issueNo;
    }

    public String getPress() {
        return press;
    }

    public void setPress(String press) {
        this.press = press;
    }

    public String getPublishedDate() {
        // Follows the same rule as getIssueNo: a null date is returned as "", and any other value,
        // including whitespace, passes through as stored.
        return TextUtils.isEmpty(publishedDate) ? "" : publishedDate;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getBookIntroduction() {
        return bookIntroduction;
    }

    public void setBookIntroduction(String bookIntroduction) {
        this.bookIntroduction = bookIntroduction;
    }

    public String getDetailType() {
        return detailType;
    }

    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }

    /**
     * Returns the same list object held in the public field, not a copy, so changes made through
     * it show up in the bean.
     */
    public List<GoodPromotion> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<GoodPromotion> promotions) {
        this.promotions = promotions;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getProductUuid() {
        return productUuid;
    }

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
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

    public String getUnityPriceState() {
        return unityPriceState;
    }

    public void setUnityPriceState(String unityPriceState) {
        this.unityPriceState = unityPriceState;
    }

    public String getUnityPrice() {
        return unityPrice;
    }

    public void setUnityPrice(String unityPrice) {
        this.unityPrice = unityPrice;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getVoucherPrice() {
        return voucherPrice;
    }

    public void setVoucherPrice(String voucherPrice) {
        this.voucherPrice = voucherPrice;
    }

    public String getStaffPrice() {
        return staffPrice;
    }

    public void setStaffPrice(String staffPrice) {
        this.staffPrice = staffPrice;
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

    @Override
    public String toString() {
        // Lists the uuid, name, description, image and all price, mark and commission fields.
        // Promotions, flags, live state and book details are left out, and null fields print as
        // the text null.
        return "SearchProductBean{" +
                "productUuid='" + productUuid + '\'' +
                ", productName='" + productName + '\'' +
                ", description='" + description + '\'' +
                ", productImg='" + productImg + '\'' +
                ", unityPriceState='" + unityPriceState + '\'' +
                ", unityPrice='" + unityPrice + '\'' +
                ", memberPrice='" + memberPrice + '\'' +
                ", priceType='" + priceType + '\'' +
                ", voucherPrice='" + voucherPrice + '\'' +
                ", staffPrice='" + staffPrice + '\'' +
                ", unityPriceMark='" + unityPriceMark + '\'' +
                ", memberPriceMark='" + memberPriceMark + '\'' +
                ", specialPriceMark='" + specialPriceMark + '\'' +
                ", commissionMark='" + commissionMark + '\'' +
                ", commission='" + commission + '\'' +
                '}';
    }
}
