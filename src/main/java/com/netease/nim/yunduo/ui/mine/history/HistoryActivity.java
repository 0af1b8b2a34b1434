package com.netease.nim.yunduo.ui.mine.history;

/** The browse history, opened from product pages without extras. */
public class HistoryActivity extends HistoryCollectionActivity {

    @Override
    protected int flag() {
        return BROWSE;
    }
}
