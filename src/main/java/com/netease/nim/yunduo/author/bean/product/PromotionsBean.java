/*
 * Wraps one domestic purchase entry, which is null unless set.
 */
package com.netease.nim.yunduo.author.bean.product;

public class PromotionsBean {
    private ProdDomesticPurchaseBean domesticPurchase;

    public ProdDomesticPurchaseBean getDomesticPurchase() {
        return domesticPurchase;
    }
}
