/*
 * Carries two counts as ints, which stay 0 until set; it has no other logic.
 */
package com.netease.nim.yunduo.ui.mine.model;

/**
 * How many products the person collected and browsed.
 */
public class CollectBrowse {

    private int collectCount;
    private int browseCount;

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }
}
