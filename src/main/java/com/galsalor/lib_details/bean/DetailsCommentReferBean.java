/*
 * Holds one reply under a comment as plain string fields, each stored and returned unchanged.
 */
package com.galsalor.lib_details.bean;

/**
 * A reply: aname (aid) answers bname (bid) at the given level under a comment.
 */
public class DetailsCommentReferBean {

    /**
     * Becomes the id of the target DetailsCommentBean built when this reply is tapped.
     */
    private String id;
    private String newsId;
    private String aid;
    private String aname;
    private String bid;
    /**
     * May be null; the reply row then shows no 回复 part, even at a level other than "0".
     */
    private String bname;
    private String content;
    /**
     * Kept as text and compared with "0" as a string, so a value such as "00" counts as a deeper
     * level.
     */
    private String level;
    private String publishedTime;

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

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getAname() {
        return aname;
    }

    public void setAname(String aname) {
        this.aname = aname;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getBname() {
        return bname;
    }

    public void setBname(String bname) {
        this.bname = bname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPublishedTime() {
        return publishedTime;
    }

    public void setPublishedTime(String publishedTime) {
        this.publishedTime = publishedTime;
    }
}
