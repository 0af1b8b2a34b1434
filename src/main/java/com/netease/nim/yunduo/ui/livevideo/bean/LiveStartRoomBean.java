/*
 * Holds the stream the server opens for the anchor: its push address, stream name and media
 * status, all kept as text.
 */
package com.netease.nim.yunduo.ui.livevideo.bean;

import java.io.Serializable;

/**
 * The stream createLiveStream opens for the anchor.
 */
public class LiveStartRoomBean implements Serializable {
    private String pushUrl;//推流地址
    private String streamName;
    /**
     * A String that is never parsed here, unlike the int status of LiveStateBean.
     */
    private String mediaStatus;

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public String getMediaStatus() {
        return mediaStatus;
    }

    public void setMediaStatus(String mediaStatus) {
        this.mediaStatus = mediaStatus;
    }

}
