package com.netease.nim.yunduo.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The system clipboard, through which share codes ("key_", "pro_", "con_", "live_" followed by
 * the id) reach the app.
 */
public class ClipboardUtils {
    private static final Pattern COUPON = Pattern.compile("key_([A-Za-z0-9|_\\-]+)");

    private ClipboardUtils() {
    }

    private static ClipboardManager manager(Context context) {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** The clipboard's text, or null when it holds none. */
    public static String getClipContent() {
        ClipboardManager cm = manager(Utils.getApp());
        if (cm == null || !cm.hasPrimaryClip()) {
            return null;
        }
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        CharSequence text = clip.getItemAt(0).coerceToText(Utils.getApp());
        return text == null ? null : text.toString();
    }

    /** The coupon code that follows "key_" in a shared text; "" when there is none. */
    public static String getCouponString(String content) {
        if (content == null) {
            return "";
        }
        Matcher m = COUPON.matcher(content);
        return m.find() ? m.group(1) : "";
    }

    public static void clearClipboard() {
        ClipboardManager cm = manager(Utils.getApp());
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(null, ""));
        }
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = manager(context);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static void copy(String text) {
        copyToClipboard(Utils.getApp(), text);
    }
}
