package com.galsalor.lib_buy.bean;

/**
 * A product of the shopping-cart look-up made before a quick order: the product to buy and the
 * dealer that sells it.
 */
public class ProductOrderInfo {

    private String productUuid;
    private String dealerUuid;

    public String getProductUuid() {
        return productUuid;
    }

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
    }

    public String getDealerUuid() {
        return dealerUuid;
    }

    public void setDealerUuid(String dealerUuid) {
        this.dealerUuid = dealerUuid;
    }
}
