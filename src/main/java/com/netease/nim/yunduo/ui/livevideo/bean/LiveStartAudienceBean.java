/*
 * Describes the room or video that one player screen shows: title, author, counts, like state,
 * playback file, a live-or-video flag, a product flag and a group id. Every field is a plain
 * serializable value with a getter and a setter. A caller fills what it knows and leaves the rest
 * at Java defaults, which are null for strings and 0 for counts and flags.
 */
package com.netease.nim.yunduo.ui.livevideo.bean;

import java.io.Serializable;

/**
 * What a player screen or page knows of the room or video it shows; the presenter's requests read it.
 */
public class LiveStartAudienceBean implements Serializable {
    private String titleName;
    private String authorId;
    private String liveRoomId;//直播间/视频id
    /**
     * The three counts are longs, so they hold totals beyond the int range.
     */
    private long playNumber;
    private long commentAmount;
    private long praiseAmount;
    /**
     * Defaults to 0 when never set.
     */
    private int praiseState;
    private String fileId;
    /**
     * The default of 0 means a bean that was never set reads as a video, not a live room.
     */
    private int isLive;//1 直播 0 视频
    /**
     * The default of 0 means a bean that was never set reads as having no products.
     */
    private int haveProduct;//0 无商品
    /**
     * Its accessors are getmGroupId and setmGroupId, spelled from the field name as it stands.
     */
    private String mGroupId;//群组/流id
    private String videoId;

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    public long getPlayNumber() {
        return playNumber;
    }

    public void setPlayNumber(long playNumber) {
        this.playNumber = playNumber;
    }

    public long getCommentAmount() {
        return commentAmount;
    }

    public void setCommentAmount(long commentAmount) {
        this.commentAmount = commentAmount;
    }

    public long getPraiseAmount() {
        return praiseAmount;
    }

    public void setPraiseAmount(long praiseAmount) {
        this.praiseAmount = praiseAmount;
    }

    public int getPraiseState() {
        return praiseState;
    }

    public void setPraiseState(int praiseState) {
        this.praiseState = praiseState;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public int getIsLive() {
        return isLive;
    }

    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }

    public int getHaveProduct() {
        return haveProduct;
    }

    public void setHaveProduct(int haveProduct) {
        this.haveProduct = haveProduct;
    }

    public String getmGroupId() {
        return mGroupId;
    }

    public void setmGroupId(String mGroupId) {
        this.mGroupId = mGroupId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

}
