/*
 * Checks for an active, connected network and builds a dialog that offers to open the system's
 * wireless settings. The dialog is kept in the static alertDialog, so other code can show or
 * dismiss it.
 */
package com.netease.nim.yunduo.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

public class NetUtils {
    /** The "no network" dialog; setNetworkMethod creates it, callers show and dismiss it. */
    public static AlertDialog alertDialog;

    private NetUtils() {
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network, or one that is present but not connected, counts as offline; so does
        // a missing connectivity service.
        return info != null && info.isConnected();
    }

    /** Builds the dialog that offers the system's network settings. */
    public static void setNetworkMethod(final Context context) {
        // Each call replaces alertDialog with a new dialog built on the given context; an earlier
        // dialog is not dismissed here.
        alertDialog = new AlertDialog.Builder(context)
                .setTitle("网络设置提示")
                .setMessage("网络连接不可用,是否进行设置?")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        // NEW_TASK lets the settings screen start even when the context is not an
                        // activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only closes the dialog and changes nothing else.
                        dialog.dismiss();
                    }
                })
                .create();
    }
}
