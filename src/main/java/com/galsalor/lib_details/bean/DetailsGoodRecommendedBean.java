/*
 * Holds one recommended product: descriptive fields such as productName, productImg, author, press
 * and publishedDate, and three prices, each paired with a mark. All fields are strings, and each
 * accessor stores or returns its value unchanged.
 */
package com.galsalor.lib_details.bean;

/**
 * A product recommended under an article. The *Mark fields are the currency marks shown before
 * the prices; priceType "1" keeps the list price grey.
 */
public class DetailsGoodRecommendedBean {

    /**
     * An image reference as sent, or null when the JSON omits it.
     */
    private String productImg;
    private String productName;
    private String description;
    /**
     * Separate from description; neither falls back to the other when null.
     */
    private String bookIntroduction;
    private String author;
    /**
     * Kept as received text; no date is parsed here, so its format is whatever the JSON sends.
     */
    private String publishedDate;
    private String press;
    /**
     * commission, unityPrice and memberPrice are strings, so each price is shown as sent, with no
     * rounding or number parsing. Each goes with its *Mark field, the mark placed before it.
     */
    private String commission;
    private String commissionMark;
    /**
     * Pairs with unityPriceMark below. The two are set independently, so either can be null while
     * the other has a value.
     */
    private String unityPrice;
    private String unityPriceMark;
    private String memberPrice;
    private String memberPriceMark;
    /**
     * Kept as text, so a check for "1" must compare strings with equals, not numbers.
     */
    private String priceType;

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

    public String getBookIntroduction() {
        return bookIntroduction;
    }

    public void setBookIntroduction(String bookIntroduction) {
        this.bookIntroduction = bookIntroduction;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public String getPress() {
        return press;
    }

    public void setPress(String press) {
        this.press = press;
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

    public String getUnityPrice() {
        return unityPrice;
    }

    public void setUnityPrice(String unityPrice) {
        this.unityPrice = unityPrice;
    }

    public String getUnityPriceMark() {
        return unityPriceMark;
    }

    public void setUnityPriceMark(String unityPriceMark) {
        this.unityPriceMark = unityPriceMark;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getMemberPriceMark() {
        return memberPriceMark;
    }

    public void setMemberPriceMark(String memberPriceMark) {
        this.memberPriceMark = memberPriceMark;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }
}
