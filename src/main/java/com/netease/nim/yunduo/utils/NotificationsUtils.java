/*
 * Reports whether the user allows this app's notifications, through NotificationManagerCompat.
 */
package com.netease.nim.yunduo.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class NotificationsUtils {
    private NotificationsUtils() {
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
