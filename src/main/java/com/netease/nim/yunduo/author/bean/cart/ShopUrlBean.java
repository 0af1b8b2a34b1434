/*
 * Holds two purchase addresses, one for buying for oneself and one for buying for a customer, both
 * read-only.
 */
package com.netease.nim.yunduo.author.bean.cart;

public class ShopUrlBean {
    private String toBuyForSelfUrl;
    private String toBuyForCustomerUrl;

    public String getToBuyForSelfUrl() {
        return toBuyForSelfUrl;
    }

    public String getToBuyForCustomerUrl() {
        return toBuyForCustomerUrl;
    }
}
