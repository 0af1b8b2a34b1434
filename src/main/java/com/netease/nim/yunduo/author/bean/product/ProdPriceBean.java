/*
 * Bundles up to four labelled prices and a commission range, each null unless set, with an int
 * type. Nothing here checks that the type matches which prices are present.
 */
package com.netease.nim.yunduo.author.bean.product;

/**
 * The prices of a product; type picks the price bar layout.
 */
public class ProdPriceBean {
    /**
     * Primitive, so an unset type reads as 0.
     */
    private int type;
    /**
     * Each PriceItem is null unless set, so reading its name or price needs a null check first.
     */
    private PriceItem domesticPurchasePrice;
    private PriceItem memberPrice;
    private PriceItem retailPrice;
    private PriceItem maxVchAmt;
    /**
     * Null unless set, like the price items.
     */
    private ProdCommissionPriceBean commission;

    public int getType() {
        return type;
    }

    public PriceItem getDomesticPurchasePrice() {
        return domesticPurchasePrice;
    }

    public PriceItem getMemberPrice() {
        return memberPrice;
    }

    public PriceItem getRetailPrice() {
        return retailPrice;
    }

    public PriceItem getMaxVchAmt() {
        return maxVchAmt;
    }

    public ProdCommissionPriceBean getCommission() {
        return commission;
    }

    /** A labelled price. */
    public static class PriceItem {
        private String name;
        /**
         * Text, not a number, so any arithmetic needs parsing.
         */
        private String price;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }
}
