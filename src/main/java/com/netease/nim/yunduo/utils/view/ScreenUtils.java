/*
 * Reads the screen width from the context's display metrics.
 */
package com.netease.nim.yunduo.utils.view;

import android.content.Context;

public class ScreenUtils {
    private ScreenUtils() {
    }

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
