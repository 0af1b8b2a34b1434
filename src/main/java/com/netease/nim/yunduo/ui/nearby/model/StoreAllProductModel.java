package com.netease.nim.yunduo.ui.nearby.model;

import java.io.Serializable;

/**
 * A product a nearby store sells: the product (uuid, picture, name, what it is good for, brand)
 * and the store's price for it.
 */
public class StoreAllProductModel implements Serializable {
    public Product product;
    public ProductStoreRel productStoreRel;

    public static class Product implements Serializable {
        public String productUuid;
        public String imgUrl;
        public String name;
        public String efficacy;
        public String brandName;
    }

    public static class ProductStoreRel implements Serializable {
        public String price;
    }
}
