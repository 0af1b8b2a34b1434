/*
 * Holds one search keyword, which can only be read.
 */
package com.netease.nim.yunduo.author.bean.search;

public class SearchKeywordBean {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
