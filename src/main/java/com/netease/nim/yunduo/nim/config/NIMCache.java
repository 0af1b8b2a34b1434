package com.netease.nim.yunduo.nim.config;

import android.content.Context;

/**
 * The application context the IM glue works with, handed over before the IM SDK starts.
 */
public class NIMCache {

    private static Context context;

    public static void setContext(Context context) {
        NIMCache.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
