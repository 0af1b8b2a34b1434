// Stand-in for the live demo's TCUtils: text limits, the hh:mm:ss clock and the camera/microphone permission check.
package com.tencent.qcloud.xiaozhibo.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TCUtils {

    /** The request code of the permission request checkRecordPermission makes. */
    public static final int RECORD_PERMISSION_REQUEST = 100;

    private TCUtils() {
    }

    /** The text cut to at most {@code limit} characters, with "..." when cut; null gives "". */
    public static String getLimitString(String source, int limit) {
        if (source == null) {
            return "";
        }
        return source.length() > limit ? source.substring(0, limit) + "..." : source;
    }

    /** Seconds as hh:mm:ss, e.g. 3725 gives 01:02:05. */
    public static String formattedTime(long second) {
        long s = Math.max(0, second);
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, (s % 3600) / 60, s % 60);
    }

    /**
     * True when the camera and the microphone may be used; otherwise asks for the missing ones
     * (request code 100) and answers false.
     */
    public static boolean checkRecordPermission(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String p : new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), RECORD_PERMISSION_REQUEST);
        return false;
    }
}
