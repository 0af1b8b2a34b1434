package com.netease.nim.yunduo.ui.report_new.model;

/**
 * One service record of a product: the picture, the kind of service, when it was done and its status.
 */
public class ServiceModel {
    private String imageUrl;
    private String typeName;
    private String opeTime;
    private String status;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getOpeTime() {
        return opeTime;
    }

    public String getStatus() {
        return status;
    }
}
