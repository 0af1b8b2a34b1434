/*
 * Both bounds are kept as strings rather than numbers, so either may be empty or null, and parsing
 * is left to whoever reads them.
 */
package com.netease.nim.yunduo.author.bean.search;

/**
 * A price range of the search filter.
 */
public class PriceBean {
    private String minPrice;
    private String maxPrice;

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }
}
