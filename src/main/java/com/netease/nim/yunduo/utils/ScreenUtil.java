/*
 * init copies the density and the width from the display metrics into statics, which dip2px and
 * getScreenWidth then read.
 */
package com.netease.nim.yunduo.utils;

import android.content.Context;

/**
 * Screen metrics kept after init(Context), so later calls need no context.
 */
public class ScreenUtil {
    /**
     * density defaults to 1, so dip2px before init returns the dp value unchanged; screenWidth
     * stays 0 until init.
     */
    private static float density = 1f;
    private static int screenWidth;

    private ScreenUtil() {
    }

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(float dipValue) {
        return (int) (dipValue * density + 0.5f);
    }

    public static int getScreenWidth() {
        return screenWidth;
    }
}
