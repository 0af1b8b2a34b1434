package com.galsalor.lib_search.bean;

/**
 * A keyword searched before.
 */
public class SearchHistoryBean {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
