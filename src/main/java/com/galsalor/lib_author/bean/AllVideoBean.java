package com.galsalor.lib_author.bean;

import java.io.Serializable;

/**
 * One page of the all-videos pager: a live broadcast or a recorded one (videoState "2"), with
 * what either player screen needs.
 */
public class AllVideoBean implements Serializable {
    private String videoState;
    private String authorId;
    private String id;
    private String fileId;
    private String playAmount;
    private String title;
    private String audienceAmount;
    private String liveId;
    private String rtmppullUrl;
    private String beginTime;

    /**
     * Never null: a missing state reads as "".
     */
    public String getVideoState() {
        return videoState == null ? "" : videoState;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getId() {
        return id;
    }

    public String getFileId() {
        return fileId;
    }

    public String getPlayAmount() {
        return playAmount;
    }

    public String getTitle() {
        return title;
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

    public String getBeginTime() {
        return beginTime;
    }
}
