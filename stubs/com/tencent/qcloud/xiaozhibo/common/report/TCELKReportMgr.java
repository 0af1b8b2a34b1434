// Stand-in for the live demo's TCELKReportMgr (a telemetry reporter): keeps the reports in memory and writes them to the log; nothing is sent.
package com.tencent.qcloud.xiaozhibo.common.report;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Callback;

public class TCELKReportMgr {

    private static final TCELKReportMgr INSTANCE = new TCELKReportMgr();
    private final List<String> reports = Collections.synchronizedList(new ArrayList<String>());

    public static TCELKReportMgr getInstance() {
        return INSTANCE;
    }

    public void reportELK(String action, String userId, long code, String errorMsg, Callback callback) {
        String line = action + " user=" + userId + " code=" + code + " " + errorMsg;
        reports.add(line);
        Log.i("TCELKReportMgr", line);
    }

    /** The reports made so far, oldest first. */
    public List<String> reports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }
}
