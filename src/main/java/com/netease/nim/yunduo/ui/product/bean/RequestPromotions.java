package com.netease.nim.yunduo.ui.product.bean;

import java.io.Serializable;

/**
 * A promotion taken part in, as sent with addOrBuyProducts: its id and the chosen main (pIds) and
 * add-on (cIds) item ids, comma separated.
 */
public class RequestPromotions implements Serializable {
    public String pid;
    public String pIds;
    public String cIds;

    public RequestPromotions(String pid, String pIds, String cIds) {
        this.pid = pid;
        this.pIds = pIds;
        this.cIds = cIds;
    }
}
