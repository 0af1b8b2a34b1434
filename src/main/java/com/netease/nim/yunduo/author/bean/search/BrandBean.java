/*
 * Holds a brand's name and UUID for search; both can only be read, and nothing in this class sets
 * them.
 */
package com.netease.nim.yunduo.author.bean.search;

public class BrandBean {
    private String brandName;
    private String brandUuid;

    public String getBrandName() {
        return brandName;
    }

    public String getBrandUuid() {
        return brandUuid;
    }
}
