// Stand-in for the IM SDK's status-bar notifier: posts a notification for a message received outside its open chat.
package com.netease.nimlib.sdk.standin;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.HashSet;
import java.util.Set;

/**
 * Posts one notification per session-key hash, so a newer message in a conversation replaces the
 * older one. cancel and cancelAll remove only ids that were posted here and tracked in shown. The
 * text is the hidden placeholder, an unread count when there is more than one, the message text,
 * or the custom label. A tap opens the configured entrance, or else the app's launch intent,
 * carrying the session as a one-element JSON array. With neither, no tap action is set.
 */
final class Notifier {
    /** Extra of the entrance intent: a JSON array of {"sessionId", "sessionType"} for the conversation tapped. */
    static final String EXTRA_NOTIFY_SESSION_CONTENT = "com.netease.nim.EXTRA.NOTIFY_SESSION_CONTENT";
    private static final String CHANNEL = "nim_message_channel";

    private static final Set<Integer> shown = new HashSet<>();

    private Notifier() {
    }

    static Intent entranceIntent(Context ctx, StatusBarNotificationConfig config, String sessionId,
                                 SessionTypeEnum type) {
        Intent intent;
        if (config != null && config.notificationEntrance != null) {
            intent = new Intent(ctx, config.notificationEntrance);
        } else {
            intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
            if (intent == null) {
                return null;
            }
        }
        JSONObject session = new JSONObject();
        session.put("sessionId", sessionId);
        session.put("sessionType", type.getValue());
        JSONArray array = new JSONArray();
        array.add(session);
        intent.putExtra(EXTRA_NOTIFY_SESSION_CONTENT, array.toJSONString());
        return intent;
    }

    static synchronized void show(Context ctx, StatusBarNotificationConfig config, NimStrings strings, Message m,
                                  int unread) {
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26 && nm.getNotificationChannel(CHANNEL) == null) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, strings.status_bar_channel_name,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        String text;
        if (config.hideContent) {
            text = strings.status_bar_hidden_message_content;
        } else if (unread > 1) {
            text = String.format(strings.status_bar_multi_messages_incoming, unread);
        } else if (m.getMsgType() == MsgTypeEnum.text) {
            text = m.getContent();
        } else {
            text = strings.status_bar_custom_message;
        }
        CharSequence title = ctx.getApplicationInfo().loadLabel(ctx.getPackageManager());
        int icon = config.notificationSmallIconId != 0 ? config.notificationSmallIconId
                : (ctx.getApplicationInfo().icon != 0 ? ctx.getApplicationInfo().icon
                : android.R.drawable.stat_notify_chat);
        NotificationCompat.Builder b = new NotificationCompat.Builder(ctx, CHANNEL)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setTicker(text)
                .setWhen(m.getTime())
                .setAutoCancel(true)
                .setNumber(unread);
        if (config.notificationColor != 0) {
            b.setColor(config.notificationColor);
        }
        int defaults = 0;
        if (config.ring) {
            defaults |= NotificationCompat.DEFAULT_SOUND;
        }
        if (config.vibrate) {
            defaults |= NotificationCompat.DEFAULT_VIBRATE;
        }
        b.setDefaults(defaults);
        Intent intent = entranceIntent(ctx, config, m.getSessionId(), m.getSessionType());
        int id = m.sessionKey().hashCode();
        if (intent != null) {
            if (!(ctx instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            b.setContentIntent(PendingIntent.getActivity(ctx, id, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        nm.notify(id, b.build());
        shown.add(id);
    }

    static synchronized void cancel(Context ctx, String sessionKey) {
        int id = sessionKey.hashCode();
        if (shown.remove(id)) {
            NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                nm.cancel(id);
            }
        }
    }

    static synchronized void cancelAll(Context ctx) {
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            for (int id : shown) {
                nm.cancel(id);
            }
        }
        shown.clear();
    }
}
