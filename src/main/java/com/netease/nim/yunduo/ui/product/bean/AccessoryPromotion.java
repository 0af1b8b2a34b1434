package com.netease.nim.yunduo.ui.product.bean;

import java.util.ArrayList;

/**
 * What the options sheet hands back to its host: the promotions and accessories chosen.
 */
public class AccessoryPromotion {
    public ArrayList<RequestPromotions> requestPromotions;
    public ArrayList<RequestAccessory> requestAccessory;

    public AccessoryPromotion(ArrayList<RequestPromotions> requestPromotions, ArrayList<RequestAccessory> requestAccessory) {
        this.requestPromotions = requestPromotions;
        this.requestAccessory = requestAccessory;
    }
}
