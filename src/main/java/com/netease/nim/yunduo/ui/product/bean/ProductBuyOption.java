package com.netease.nim.yunduo.ui.product.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A product's buy options (getBuyOptions/app): its division and the accessory groups offered
 * with it.
 */
public class ProductBuyOption implements Serializable {
    public String division;
    public List<Acccessory> accessory;

    public static class Acccessory implements Serializable {
        public String itemName;
        /** "1" fixed, "2" and "3" to choose. */
        public String type;
        /** "DEFAULT" lists the choices one per row. */
        public String style;
        public List<AccessoryItem> items;
    }

    public static class AccessoryItem implements Serializable {
        public String name;
        public String productId;
        public String image;
        public String price;
        /** "true" when chosen. */
        public String isChecked;
    }
}
