package com.netease.nim.yunduo.utils;

import android.content.Context;

public class ScreenUtils {
    private ScreenUtils() {
    }

    /** Screen width in pixels. */
    public static int screenWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return screenWidthPx(context);
    }
}
