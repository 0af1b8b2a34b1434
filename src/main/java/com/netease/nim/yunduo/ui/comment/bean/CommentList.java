package com.netease.nim.yunduo.ui.comment.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a product's reviews and how many reviews it has in all.
 */
public class CommentList implements Serializable {
    public int total;
    public List<Comment> comments;
}
