package com.netease.nim.yunduo.ui.comment.bean;

import java.io.Serializable;

/**
 * One review of a product: the reviewer's avatar and nickname, the score (e.g. "4.5") and the text.
 */
public class Comment implements Serializable {
    public String imageUrl;
    public String nickName;
    public String productScore;
    public String content;
}
