/*
 * Serializable data holder for one live-stream anchor: two name fields, avatar URL, organization,
 * record and author ids, intro text, fan and favorite counts, and three int flags (live, favorite,
 * followed). It has only plain getters and setters with no checks, so strings stay null and
 * numbers stay 0 until a setter or deserialization fills them. Implementing Serializable lets
 * whole instances be written and read back through Java serialization.
 */
package com.netease.nim.yunduo.ui.livevideo.bean;

import java.io.Serializable;

public class LiveAnchorBean implements Serializable {
    private String nickName;
    private String imageUrl;
    private String organizationId;
    //    是否正在直播
    private int isLive;
    //    是否喜欢
    private int isFavoriteOn;
    //    简介
    private String introduce;
    private int fansAmount;
    private int favoriteAmount;
    private String name;
    private String id;
    private String authorId;

    private int isFocusOn;//作者是否已经被关注
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Returns the raw int flag; nothing in this class limits it to 0 or 1, so the meaning of each
     * value is left to whoever sets and reads it.
     */
    public int getIsLive() {
        return isLive;
    }

    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }

    public int getIsFavoriteOn() {
        return isFavoriteOn;
    }

    public void setIsFavoriteOn(int isFavoriteOn) {
        this.isFavoriteOn = isFavoriteOn;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getFansAmount() {
        return fansAmount;
    }

    public void setFansAmount(int fansAmount) {
        this.fansAmount = fansAmount;
    }

    public int getFavoriteAmount() {
        return favoriteAmount;
    }

    public void setFavoriteAmount(int favoriteAmount) {
        this.favoriteAmount = favoriteAmount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    /**
     * Same kind of raw int flag as getIsLive; no value check happens here or in the setter below.
     */
    public int getIsFocusOn() {
        return isFocusOn;
    }

    public void setIsFocusOn(int isFocusOn) {
        this.isFocusOn = isFocusOn;
    }
}
