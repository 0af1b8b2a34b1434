/*
 * Represents a cart line with its group and product ids, price and quantity as text, an org uuid
 * that can only be written, a checked flag, and a display name, image and specs.
 */
package com.netease.nim.yunduo.author.bean.cart;

/**
 * One product line of the cart.
 */
public class ProductDetailBean {
    private String groupId;
    private String productId;
    /**
     * Text, not a number. Parse it before any sum; Double.parseDouble throws on non-numeric text
     * and on null.
     */
    private String price;
    /**
     * Also text, so multiplying price by quantity needs both parsed first.
     */
    private String quantity;
    private String orgUuid;
    /**
     * Primitive, so a line starts unchecked; setChecked is the only way to change it.
     */
    private boolean checked;

    public String getGroupId() {
        return groupId;
    }

    public String getProductId() {
        return productId;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setOrgUuid(String orgUuid) {
        this.orgUuid = orgUuid;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** Shown on the cart row: the product's name, picture and chosen options. */
    private String productName;
    private String productImg;
    private String specs;

    public String getProductName() {
        return productName;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getSpecs() {
        return specs;
    }
}
