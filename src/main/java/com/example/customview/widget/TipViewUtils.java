/*
 * Both public methods forward to one helper, so success and error tips appear identically as short
 * toasts.
 */
package com.example.customview.widget;

import android.content.Context;
import android.widget.Toast;

/** Short success and error tips shown as toasts. */
public class TipViewUtils {

    public static void showSuccess(Context context, String message) {
        show(context, message);
    }

    public static void showError(Context context, String message) {
        show(context, message);
    }

    private static void show(Context context, String message) {
        // A null context, or a null or empty message, is dropped silently, so callers may pass
        // unchecked values.
        if (context == null || message == null || message.isEmpty()) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
