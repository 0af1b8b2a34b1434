// Stand-in for the LiteAV SDK's TXLog: the SDK's log, written to the Android log.
package com.tencent.rtmp;

import android.util.Log;

public class TXLog {

    private TXLog() {
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg == null ? "null" : msg);
    }
}
