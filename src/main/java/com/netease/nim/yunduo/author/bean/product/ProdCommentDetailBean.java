/*
 * Holds one comment's id, author name, SKU, text, time, pictures, a like state and a like count.
 * Only the count has a setter, so it is the one value that can change after creation.
 */
package com.netease.nim.yunduo.author.bean.product;

/**
 * One product comment; picture holds the image urls, comma-separated.
 */
public class ProdCommentDetailBean {
    private String id;
    private String customerName;
    private String productSku;
    private String textContent;
    private String time;
    /**
     * Null unless set. Splitting an empty string on commas in Java yields one empty element, not
     * zero, so empty entries need filtering.
     */
    private String picture;
    /**
     * Text, so a check on it must compare strings with equals.
     */
    private String goodState;
    /**
     * An int, so setGoodNumber can raise or lower it without parsing. The setter does not touch
     * goodState, so the two can disagree.
     */
    private int goodNumber;

    public String getId() {
        return id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getProductSku() {
        return productSku;
    }

    public String getTextContent() {
        return textContent;
    }

    public String getTime() {
        return time;
    }

    public String getPicture() {
        return picture;
    }

    public String getGoodState() {
        return goodState;
    }

    public int getGoodNumber() {
        return goodNumber;
    }

    public void setGoodNumber(int goodNumber) {
        this.goodNumber = goodNumber;
    }
}
