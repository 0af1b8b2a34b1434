/*
 * Shows toasts from any thread. Every public entry funnels into show, which skips a null context
 * and empty text, switches to the application context and posts to the main looper when called off
 * the main thread.
 */
package com.galsalor.lib_common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts on the given context, from any thread; empty text shows nothing.
 */
public class ToastUtils {

    public static void showShort(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * The null check comes first here because the text has to be resolved from the context before
     * show runs.
     */
    public static void showShort(Context context, int resId) {
        if (context != null) {
            show(context, context.getText(resId), Toast.LENGTH_SHORT);
        }
    }

    public static void showLong(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(Context context, CharSequence msg, int duration) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // The toast gets the application context when there is one, so it does not hold the
        // caller's context; otherwise the caller's own context is used.
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, msg, duration).show();
        } else {
            // A toast is made and shown on the main thread; posting there lets background callers
            // show one too.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, msg, duration).show());
        }
    }
}
