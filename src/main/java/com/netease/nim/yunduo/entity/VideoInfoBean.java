/*
 * Holds one short video's author, file id, title, play and praise counts and praise state, all as
 * strings with getters only; counts need parsing before any arithmetic.
 */
package com.netease.nim.yunduo.entity;

/**
 * 按id查询的短视频(CTerminalStudio/v0/getVideoDataById/app)
 */
public class VideoInfoBean {
    private String authorId;
    private String fileId;
    private String playAmount;
    private String title;
    private String praiseAmount;
    private String praiseState;

    public String getAuthorId() {
        return authorId;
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

    public String getPraiseAmount() {
        return praiseAmount;
    }

    public String getPraiseState() {
        return praiseState;
    }
}
