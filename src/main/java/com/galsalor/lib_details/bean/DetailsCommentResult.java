package com.galsalor.lib_details.bean;

import java.util.List;

/**
 * One page of an article's comments and the article's comment count.
 */
public class DetailsCommentResult {

    private List<DetailsCommentBean> commentsArray;
    private int total;

    public List<DetailsCommentBean> getCommentsArray() {
        return commentsArray;
    }

    public void setCommentsArray(List<DetailsCommentBean> commentsArray) {
        this.commentsArray = commentsArray;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
