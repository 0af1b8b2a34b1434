/*
 * Holds one search hit for a short video by extending BaseSearchBean with author, counter, cover,
 * duration, file and title fields. Every field is a String except praiseState, so counters and
 * dates are carried as text without being parsed. SearchResultFragment reads it as the short-video
 * object of a video hit. It passes the author id, inherited id, file id, play and praise amounts,
 * title and praise state to the player service.
 */
package com.galsalor.lib_search.bean;

public class VideoSearchBean extends BaseSearchBean {


    private String nickName;
    private String authorDataId;
    private String authorId;
    /**
     * Comment, forward, play and praise counts are kept as the strings received, so no number
     * formatting or range check happens in this class.
     */
    private String commentsAmount;
    private String coverUrl;
    private String duration;
    private String fileId;
    private String forwardingAmount;
    private String isFocusOn;
    private String playAmount;
    private String praiseAmount;
    /**
     * This is the only primitive field, so it reads 0 until set. SearchResultFragment turns it
     * into text with + "" before handing it to the player.
     */
    private int praiseState;
    private String publishedDate;
    private String showType;
    private String titleName;

    /**
     * Returns "" for an unset or null name. Every other getter returns its field as is, null
     * included, so callers must check those themselves.
     */
    public String getNickName() {
        return nickName == null?"":nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
    public String getAuthorDataId() {
        return authorDataId;
    }

    public void setAuthorDataId(String authorDataId) {
        this.authorDataId = authorDataId;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getCommentsAmount() {
        return commentsAmount;
    }

    public void setCommentsAmount(String commentsAmount) {
        this.commentsAmount = commentsAmount;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getForwardingAmount() {
        return forwardingAmount;
    }

    public void setForwardingAmount(String forwardingAmount) {
        this.forwardingAmount = forwardingAmount;
    }

    public String getIsFocusOn() {
        return isFocusOn;
    }

    public void setIsFocusOn(String isFocusOn) {
        this.isFocusOn = isFocusOn;
    }

    public String getPlayAmount() {
        return playAmount;
    }

    public void setPlayAmount(String playAmount) {
        this.playAmount = playAmount;
    }

    public String getPraiseAmount() {
        return praiseAmount;
    }

    public void setPraiseAmount(String praiseAmount) {
        this.praiseAmount = praiseAmount;
    }

    public int getPraiseState() {
        return praiseState;
    }

    public void setPraiseState(int praiseState) {
        this.praiseState = praiseState;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
}
