/*
 * Holds seven text fields of a product's catalogue data, read-only through getters.
 */
package com.netease.nim.yunduo.author.bean.product;

/**
 * The catalogue data of a product (for periodicals and books: issue, publication type, press, date).
 */
public class ProductData {
    /**
     * Plain text; nothing here limits it to a known set of values.
     */
    private String detailType;
    /**
     * Kept as text, so an issue number with leading zeros or letters is preserved as given.
     */
    private String issueNo;
    private String publicationType;
    private String thisFocus;
    private String bookIntroduction;
    private String press;
    /**
     * Text, not a parsed date, so ordering by it follows string order.
     */
    private String publishedDate;

    public String getDetailType() {
        return detailType;
    }

    public String getIssueNo() {
        return issueNo;
    }

    public String getPublicationType() {
        return publicationType;
    }

    public String getThisFocus() {
        return thisFocus;
    }

    public String getBookIntroduction() {
        return bookIntroduction;
    }

    public String getPress() {
        return press;
    }

    public String getPublishedDate() {
        return publishedDate;
    }
}
