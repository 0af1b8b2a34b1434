package com.netease.nim.yunduo.utils;

import android.content.Context;

/** dp to pixels for the current screen. */
public class PixAndDpUtil {

    public static int dip2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
