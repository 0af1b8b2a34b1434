// Stand-in for the IM SDK's StatusBarNotificationConfig: how the stand-in IM service shows a message notification.
package com.netease.nimlib.sdk;

import android.app.Activity;

public class StatusBarNotificationConfig {
    /** Activity opened by tapping the notification (extra com.netease.nim.EXTRA.NOTIFY_SESSION_CONTENT); null: the launcher. */
    public Class<? extends Activity> notificationEntrance;

    /** Small icon; 0: the app icon. */
    public int notificationSmallIconId;

    /** Accent colour; 0: none. */
    public int notificationColor;

    public boolean ring = true;

    public boolean vibrate = true;

    /** Shows NimStrings.status_bar_hidden_message_content instead of the message. */
    public boolean hideContent;
}
