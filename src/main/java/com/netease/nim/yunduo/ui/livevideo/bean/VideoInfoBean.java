/*
 * Describes one short video: ids for the video and its author, follow and like state, the four
 * counts, the on-demand file id, two titles, the author's portrait and nickname, the duration text
 * and the cover. It is a serializable holder with no logic. Because the counts are doubles, a
 * screen that shows them has to format them itself, since String.valueOf of 12.0 gives "12.0", not
 * "12".
 */
package com.netease.nim.yunduo.ui.livevideo.bean;

import java.io.Serializable;

/**
 * A video as the video lists (videos) and getVideoDataById answer it. The counts are numbers the screens add to.
 */
public class VideoInfoBean implements Serializable {
    /**
     * The video's own id, kept apart from authorId and authorDataId.
     */
    private String id;
    private String authorId;
    private String authorDataId;//作者数据id，关注时使用
    /**
     * The default of 0 means a bean that was never set reads as not followed.
     */
    private int isFocusOn;//0 未关注
    /**
     * The default of 0 means a bean that was never set reads as not liked.
     */
    private int praiseState;//0 未点赞
    /**
     * A double holds every whole number exactly up to 2^53, so adding 1 to a count keeps it exact
     * in any realistic range.
     */
    private double praiseAmount;
    private double playAmount;
    private double commentsAmount;
    private double forwardingAmount;
    private String fileId;//点播文件id
    /**
     * Both title and titleName are kept, and nothing in this class chooses between them.
     */
    private String title;
    private String titleName;
    private String headPortrait;//作者头像
    private String nickName;
    /**
     * Text, not seconds, so arithmetic needs a caller to split it, for example "02:05" into 2 * 60
     * + 5 = 125 seconds.
     */
    private String duration;//时长，如 02:05
    /**
     * Stays null when the reply has no cover.
     */
    private String coverUrl;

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

    public String getAuthorDataId() {
        return authorDataId;
    }

    public void setAuthorDataId(String authorDataId) {
        this.authorDataId = authorDataId;
    }

    public int getIsFocusOn() {
        return isFocusOn;
    }

    public void setIsFocusOn(int isFocusOn) {
        this.isFocusOn = isFocusOn;
    }

    public int getPraiseState() {
        return praiseState;
    }

    public void setPraiseState(int praiseState) {
        this.praiseState = praiseState;
    }

    public double getPraiseAmount() {
        return praiseAmount;
    }

    public void setPraiseAmount(double praiseAmount) {
        this.praiseAmount = praiseAmount;
    }

    public double getPlayAmount() {
        return playAmount;
    }

    public void setPlayAmount(double playAmount) {
        this.playAmount = playAmount;
    }

    public double getCommentsAmount() {
        return commentsAmount;
    }

    public void setCommentsAmount(double commentsAmount) {
        this.commentsAmount = commentsAmount;
    }

    public double getForwardingAmount() {
        return forwardingAmount;
    }

    public void setForwardingAmount(double forwardingAmount) {
        this.forwardingAmount = forwardingAmount;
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

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

}
