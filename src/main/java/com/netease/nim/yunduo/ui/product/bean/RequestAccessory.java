package com.netease.nim.yunduo.ui.product.bean;

import java.io.Serializable;

/**
 * A chosen accessory as sent with addOrBuyProducts: the accessory group's type and the item's id.
 */
public class RequestAccessory implements Serializable {
    public String type;
    public String id;

    public RequestAccessory(String type, String id) {
        this.type = type;
        this.id = id;
    }
}
