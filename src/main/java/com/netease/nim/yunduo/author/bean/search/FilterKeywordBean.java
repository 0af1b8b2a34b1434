/*
 * Filter keywords form a tree: each one may hold child keywords of the same type, which are the
 * options listed under a tab. The id can be read and written, while uuid and showDropTip can only
 * be set and are never read back in this class.
 */
package com.netease.nim.yunduo.author.bean.search;

import java.util.List;

/**
 * One search filter tab (or one option under it).
 */
public class FilterKeywordBean {
    private String id;
    private String uuid;
    private String keyword;
    /**
     * This stays null until setSubKeyword is called, so a caller walking the options must check
     * for null first.
     */
    private List<FilterKeywordBean> subKeyword;
    private boolean showDropTip;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public List<FilterKeywordBean> getSubKeyword() {
        return subKeyword;
    }

    public void setSubKeyword(List<FilterKeywordBean> subKeyword) {
        this.subKeyword = subKeyword;
    }

    public void setShowDropTip(boolean showDropTip) {
        this.showDropTip = showDropTip;
    }
}
