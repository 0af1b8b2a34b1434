package com.galsalor.lib_common.utils;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.galsalor.lib_common.constants.AppGlobals;

/**
 * Short toasts from anywhere (any thread), on the application context.
 */
public class ToastUtil {

    /**
     * Shows {@code msg}; empty text shows nothing.
     */
    public static void showToast(String msg) {
        final Application app = AppGlobals.getsApplication();
        if (app == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, msg, Toast.LENGTH_SHORT).show());
        }
    }
}
