/*
 * Describes one entry of a live list: a room that is live, an appointment or a replay, told apart
 * by liveType. It carries ids for the room, the author and the stream, the pull address, the
 * appointment time, the replay file id, the audience and play counts as text, the anchor's avatar
 * and nickname, the cover and a selection flag. Every member is a plain field with a getter and a
 * setter.
 */
package com.netease.nim.yunduo.ui.livevideo.bean;

import java.io.Serializable;

/**
 * A live room, appointment or replay as the live lists (liveRelatedEntrance) and getLiveDataById answer it.
 */
public class VideoLiveInfoBean implements Serializable {
    private String id;//直播间id
    private String authorId;//主播id
    private String liveId;//直播流/群组id
    /**
     * The default of 0 means live by its comment, so a bean that was never set reads as a live
     * room, not a replay or an appointment.
     */
    private int liveType;//直播状态 0：直播，-1：回放 1：预约
    /**
     * Text, unlike the double counts of VideoInfoBean, so adding to it needs parsing first.
     */
    private String audienceAmount;//观看人数
    private String rtmppullUrl;//拉流地址
    /**
     * Kept as text, and no date parsing happens here.
     */
    private String beginTime;//预约开播时间
    private String fileId;//回放文件id
    private String title;
    /**
     * Also text, so a caller has to parse it before doing any arithmetic.
     */
    private String playAmount;//回放播放次数
    private String imageUrl;//主播头像
    private String nickName;//主播昵称
    private String coverUrl;//封面
    /**
     * Defaults to false, so a freshly built list has no item marked until a caller sets one.
     */
    private boolean currentItem;//轮播中当前选中的一项

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public String getAudienceAmount() {
        return audienceAmount;
    }

    public void setAudienceAmount(String audienceAmount) {
        this.audienceAmount = audienceAmount;
    }

    public String getRtmppullUrl() {
        return rtmppullUrl;
    }

    public void setRtmppullUrl(String rtmppullUrl) {
        this.rtmppullUrl = rtmppullUrl;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPlayAmount() {
        return playAmount;
    }

    public void setPlayAmount(String playAmount) {
        this.playAmount = playAmount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public boolean isCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(boolean currentItem) {
        this.currentItem = currentItem;
    }

}
