/*
 * Holds one live stream's author, audience count, id and pull address, all as strings; only
 * getters are declared, so the app's own calls never change them.
 */
package com.netease.nim.yunduo.entity;

/**
 * 按id查询的直播(CTerminalStudio/v0/getLiveDataById/app)
 */
public class LiveInfoBean {
    private String authorId;
    private String audienceAmount;
    private String liveId;
    private String rtmppullUrl;

    public String getAuthorId() {
        return authorId;
    }

    public String getAudienceAmount() {
        return audienceAmount;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getRtmppullUrl() {
        return rtmppullUrl;
    }
}
