package com.netease.nim.yunduo.entity;

import java.io.Serializable;

/**
 * What a product share link carries: the product, the channel it was shared through and the
 * store it belongs to (when the store's own link was shared).
 */
public class AnalysisShareBean implements Serializable {
    private String productUuid;
    private String channelType;
    private String channelId;
    private String store;
    private String storeType;

    public String getProductUuid() {
        return productUuid;
    }

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }
}
