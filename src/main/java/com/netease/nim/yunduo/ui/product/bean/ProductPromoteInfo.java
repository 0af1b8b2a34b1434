package com.netease.nim.yunduo.ui.product.bean;

import java.io.Serializable;

/**
 * A promotion's titles recomputed for the chosen add-on items (getPromotionsBySelProducts/app).
 */
public class ProductPromoteInfo implements Serializable {
    public Promotion promotion;

    public static class Promotion implements Serializable {
        public String groupTitle;
        public String groupSubTitle;
    }
}
