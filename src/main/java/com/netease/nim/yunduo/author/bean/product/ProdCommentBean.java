/*
 * Wraps one list of comment details; the setter replaces the whole list reference.
 */
package com.netease.nim.yunduo.author.bean.product;

import java.util.List;

public class ProdCommentBean {
    private List<ProdCommentDetailBean> comment;

    public List<ProdCommentDetailBean> getComment() {
        return comment;
    }

    public void setComment(List<ProdCommentDetailBean> comment) {
        this.comment = comment;
    }
}
