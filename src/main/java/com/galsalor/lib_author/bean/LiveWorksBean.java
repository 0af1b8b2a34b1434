/*
 * Carries one live-stream entry among an author's works, extending Works with start time,
 * audience, cover, pull URL and state fields. Every accessor passes its value through unchanged
 * except getVideoState, which turns a null or empty state into an empty string so callers can
 * compare or display it without a null check.
 */
package com.galsalor.lib_author.bean;

import android.text.TextUtils;

/**
 * This class does not declare Serializable itself, so whether an instance can be serialized
 * depends on Works.
 */
public class LiveWorksBean extends Works {
    private String beginTime;
    private String audienceAmount;
    private String authorDataId;
    private String coverUrl;
    /**
     * creationTime is held as a long while beginTime is a String, so the two times need different
     * handling when they are compared.
     */
    private long creationTime;
    private String liveId;
    private String rtmppullUrl;
    private String videoState;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getAudienceAmount() {
        return audienceAmount;
    }

    public void setAudienceAmount(String audienceAmount) {
        this.audienceAmount = audienceAmount;
    }

    public String getAuthorDataId() {
        return authorDataId;
    }

    public void setAuthorDataId(String authorDataId) {
        this.authorDataId = authorDataId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getRtmppullUrl() {
        return rtmppullUrl;
    }

    public void setRtmppullUrl(String rtmppullUrl) {
        this.rtmppullUrl = rtmppullUrl;
    }

    public String getVideoState() {
        // TextUtils.isEmpty is true for both null and "", so a null state returns "" and any
        // non-empty state is returned as stored.
        if (TextUtils.isEmpty(videoState)){
            return "";
        } else {
            return videoState;
        }
    }

    public void setVideoState(String videoState) {
        this.videoState = videoState;
    }
}
