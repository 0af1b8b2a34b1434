package com.netease.nim.yunduo.utils.view;

import android.content.Context;

import com.netease.nim.yunduo.utils.ProgressDialogHelper2;

/**
 * The loading dialog: one at a time, shown with show and closed with dismissDialog. Hands on to
 * ProgressDialogHelper2, which draws it.
 */
public class ProgressDialogHelper {
    private ProgressDialogHelper() {
    }

    public static void show(Context context) {
        ProgressDialogHelper2.show(context);
    }

    public static void show(Context context, String title) {
        ProgressDialogHelper2.show(context, title);
    }

    /** @return whether a dialog was showing and is now closed */
    public static Boolean dismissDialog() {
        return ProgressDialogHelper2.dismissDialog();
    }
}
