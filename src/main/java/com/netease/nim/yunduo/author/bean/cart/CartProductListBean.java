package com.netease.nim.yunduo.author.bean.cart;

import java.util.List;

/**
 * One group (store) of the cart with its products.
 */
public class CartProductListBean {
    private String id;
    private List<ProductDetailBean> products;

    public String getId() {
        return id;
    }

    public List<ProductDetailBean> getProducts() {
        return products;
    }
}
