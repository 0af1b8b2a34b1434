package com.netease.nim.yunduo.utils;

import android.content.Context;

public class AppUtils {
    private AppUtils() {
    }

    /** The app's version name, "" when there is no context or it can't be read. */
    public static String getVersionName(Context context) {
        if (context == null) {
            return "";
        }
        return ToolUtils.getVersionName(context);
    }
}
