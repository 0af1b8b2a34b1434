/*
 * Holds one top-level comment with its like count, like state and list of replies, as read from
 * the comments response. The reply adapter also builds a bare instance as the target of a post.
 */
package com.galsalor.lib_details.bean;

import java.util.List;

/**
 * A top-level comment with its replies (sonComments). pageNum is the last page of replies
 * loaded; -1 means none was asked for yet, so only the first two replies show.
 */
public class DetailsCommentBean {

    private String id;
    private String newsId;
    private String nickName;
    private String content;
    private String publishedTime;
    private int praiseAmount;
    /**
     * A primitive that reads 0 when the JSON leaves it out.
     */
    private int praiseState;
    /**
     * May be null when the JSON has no replies. The getter hands back the same list object, so
     * changes made to it show in this bean.
     */
    private List<DetailsCommentReferBean> sonComments;
    /**
     * Gson creates the bean through the no-argument constructor below, so this -1 stays when the
     * JSON omits pageNum.
     */
    private int pageNum = -1;

    public DetailsCommentBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPublishedTime() {
        return publishedTime;
    }

    public void setPublishedTime(String publishedTime) {
        this.publishedTime = publishedTime;
    }

    public int getPraiseAmount() {
        return praiseAmount;
    }

    public void setPraiseAmount(int praiseAmount) {
        this.praiseAmount = praiseAmount;
    }

    public int getPraiseState() {
        return praiseState;
    }

    public void setPraiseState(int praiseState) {
        this.praiseState = praiseState;
    }

    public List<DetailsCommentReferBean> getSonComments() {
        return sonComments;
    }

    public void setSonComments(List<DetailsCommentReferBean> sonComments) {
        this.sonComments = sonComments;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
