package com.welvilio.agent.android.engine.external;

import android.view.View;

import com.welvilio.agent.method.MethodEventTracker;

/**
 * Click hooks: the app calls an enter at the top of each click handler, with the clicked view and
 * its page (the page's class or the page itself), and an end before each return.
 */
public final class MethodInfo {

    private MethodInfo() {
    }

    public static void onClickEventEnter(View view, Object page) {
        MethodEventTracker.getInstance().beginClick(view, page, "onClick", null);
    }

    public static void onClickEventEnd() {
        MethodEventTracker.getInstance().endClick();
    }

    public static void onItemClickEnter(View view, int position, Object page) {
        MethodEventTracker.getInstance().beginClick(view, page, "onItemClick", position);
    }

    public static void onItemClickEnd() {
        MethodEventTracker.getInstance().endClick();
    }
}
