/*
 * Wraps one page of replies to a comment in replyArray, which stays null when the response leaves
 * it out.
 */
package com.galsalor.lib_details.bean;

import java.util.List;

/**
 * One page of a comment's replies.
 */
public class DetailsReferCommentResult {

    private List<DetailsCommentReferBean> replyArray;

    public List<DetailsCommentReferBean> getReplyArray() {
        return replyArray;
    }

    public void setReplyArray(List<DetailsCommentReferBean> replyArray) {
        this.replyArray = replyArray;
    }
}
