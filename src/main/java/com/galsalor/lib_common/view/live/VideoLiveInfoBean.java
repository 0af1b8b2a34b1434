package com.galsalor.lib_common.view.live;

/**
 * A live room as getLiveDataById answers it.
 */
public class VideoLiveInfoBean {

    private String liveId;
    private String authorId;
    private String id;
    private String audienceAmount;
    private String rtmppullUrl;

    public String getLiveId() {
        return liveId;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getId() {
        return id;
    }

    public String getAudienceAmount() {
        return audienceAmount;
    }

    /**
     * Pull (play) address of the stream.
     */
    public String getRtmppullUrl() {
        return rtmppullUrl;
    }
}
