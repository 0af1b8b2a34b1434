/*
 * Carries what an anchor or replay screen starts from. That covers the live id and author, cover,
 * title and token, the product flag, the product, coupon and settings page addresses, the push and
 * pull addresses, and the group, file, product and replay ids. Both models' setStartInfo fill only
 * id, authorId, thumbnailUrl, title, token and haveProduct, so every other field stays null until
 * it is set on its own.
 */
package com.netease.nim.yunduo.ui.livevideo.bean;

import java.io.Serializable;

/**
 * What the anchor and replay screens are opened with, plus the H5 page addresses built from it.
 */
public class LiveStartInfoBean implements Serializable {
    private String id;//直播id
    private String authorId;
    /**
     * setStartInfo passes its coverUrl argument here, so the cover address is stored under this
     * name.
     */
    private String thumbnailUrl;
    private String title;
    /**
     * Stored as passed, and this bean does not check it.
     */
    private String token;
    /**
     * An int that is 0 when never set.
     */
    private int haveProduct;
    private String userSmallId;
    private String productUrl;
    private String couponUrl;
    private String setUrl;
    private String liveId;//直播间id
    /**
     * A String, so callers compare it with the text "0" or "1", not with ints.
     */
    private String pushType;//0 视频 1 聊天
    private String groupId;
    /**
     * LiveStartModel holds this bean and a LiveStartRoomBean side by side, each with its own
     * pushUrl, and setting one does not change the other.
     */
    private String pushUrl;
    private String rtmppullUrl;
    private String fileId;
    private String productId;
    /**
     * Separate from both id and liveId, and only filled by an explicit setPlaybackId call.
     */
    private String playbackId;//回放id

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

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getHaveProduct() {
        return haveProduct;
    }

    public void setHaveProduct(int haveProduct) {
        this.haveProduct = haveProduct;
    }

    public String getUserSmallId() {
        return userSmallId;
    }

    public void setUserSmallId(String userSmallId) {
        this.userSmallId = userSmallId;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    public String getSetUrl() {
        return setUrl;
    }

    public void setSetUrl(String setUrl) {
        this.setUrl = setUrl;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getRtmppullUrl() {
        return rtmppullUrl;
    }

    public void setRtmppullUrl(String rtmppullUrl) {
        this.rtmppullUrl = rtmppullUrl;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPlaybackId() {
        return playbackId;
    }

    public void setPlaybackId(String playbackId) {
        this.playbackId = playbackId;
    }

}
