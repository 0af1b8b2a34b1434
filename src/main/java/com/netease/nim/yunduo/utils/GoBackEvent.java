package com.netease.nim.yunduo.utils;

/**
 * Posted when a page asks the in-app browser to go back; isActivity tells whether the browser
 * activity itself should handle it.
 */
public class GoBackEvent {
    private boolean isActivity;

    public GoBackEvent(boolean isActivity) {
        this.isActivity = isActivity;
    }

    public boolean isActivity() {
        return isActivity;
    }
}
