package com.netease.nim.yunduo.ui.product.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The promotions a product takes part in (getPromotions/app): each with its type (PMJ 满减, PJJG 加价购,
 * PTC 套餐, PYH 优惠, PZP 赠品), titles and the item group the customer picks from.
 */
public class ProductActivityBean implements Serializable {
    public List<ProductActivity> promotions;

    public static class ProductActivity implements Serializable {
        public String pid;
        public String type;
        public String typeName;
        public String groupTitle;
        public String groupSubTitle;
        /** The ids of the promotion's main products, comma separated. */
        public String ids;
        public ItemGroup itemGroup;
    }

    public static class ItemGroup implements Serializable {
        /** How the items are shown: STYLE1..STYLE4 (horizontal) or STYLEn_2 (vertical). */
        public String style;
        /** Main items. */
        public List<Item> p;
        /** Add-on items. */
        public List<Item> c;
    }

    public static class Item implements Serializable {
        /** Check code "0".."4": checked, editable and visible flags (see ProductSpecDialog). */
        public String check;
        public String id;
        public String image;
        public String name;
        public String price;
        public String count;
    }
}
