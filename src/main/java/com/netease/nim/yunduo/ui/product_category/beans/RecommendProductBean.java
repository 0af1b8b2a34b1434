/*
 * One recommended product. The adapter shows its picture, name and price, and uses its uuid to
 * open the product's details.
 */
package com.netease.nim.yunduo.ui.product_category.beans;

import java.io.Serializable;

/**
 * A recommended product of a category: uuid, picture, name and price.
 */
public class RecommendProductBean implements Serializable {
    /**
     * Passed to ProductDetailActivity when the cell is tapped.
     */
    private String productUuid;
    private String productImg;
    private String productName;
    private String price;

    public String getProductUuid() {
        return productUuid;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }
}
