package com.galsalor.lib_details.bean;

/**
 * The comment a reply is being written to: the comment, its row in the outer list and the reply
 * level.
 */
public class PostCommentBean {

    private DetailsCommentBean commentBean;
    private int position;
    private int level;

    public PostCommentBean(DetailsCommentBean commentBean, int position, int level) {
        this.commentBean = commentBean;
        this.position = position;
        this.level = level;
    }

    public DetailsCommentBean getCommentBean() {
        return commentBean;
    }

    public int getPosition() {
        return position;
    }

    public int getLevel() {
        return level;
    }
}
