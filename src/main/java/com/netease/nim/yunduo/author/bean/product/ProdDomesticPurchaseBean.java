/*
 * Holds a name and content text pair, read-only through getters.
 */
package com.netease.nim.yunduo.author.bean.product;

public class ProdDomesticPurchaseBean {
    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
