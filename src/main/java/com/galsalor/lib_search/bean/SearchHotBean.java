/*
 * The field and getter use the spelling keyWord, while SearchHistoryBean uses keyword.
 */
package com.galsalor.lib_search.bean;

/**
 * A hot keyword.
 */
public class SearchHotBean {

    private String keyWord;

    public String getKeyWord() {
        return keyWord;
    }
}
