package com.galsalor.lib_action.bean;

import java.util.List;

/**
 * One page of the activity's articles and their total count.
 */
public class ArticleResult {

    private List<ArticleBean> list;
    private int count;

    public List<ArticleBean> getList() {
        return list;
    }

    public int getCount() {
        return count;
    }
}
