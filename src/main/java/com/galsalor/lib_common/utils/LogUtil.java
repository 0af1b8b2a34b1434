package com.galsalor.lib_common.utils;

import android.util.Log;

/**
 * Logging under the caller's tag.
 */
public class LogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
