// Stand-in for the live demo's TCFrequeControl: lets an action through at most N times in any window of S seconds.
package com.tencent.qcloud.xiaozhibo.audience;

import android.os.SystemClock;

import java.util.ArrayDeque;

public class TCFrequeControl {

    private int counts = 1;
    private long windowMs = 1000;
    private final ArrayDeque<Long> times = new ArrayDeque<>();

    public void init(int counts, int seconds) {
        this.counts = Math.max(1, counts);
        this.windowMs = Math.max(1, seconds) * 1000L;
        times.clear();
    }

    /** True, and counted, when fewer than N actions went through in the last S seconds. */
    public boolean canTrigger() {
        long now = SystemClock.elapsedRealtime();
        while (!times.isEmpty() && now - times.peekFirst() >= windowMs) {
            times.pollFirst();
        }
        if (times.size() >= counts) {
            return false;
        }
        times.addLast(now);
        return true;
    }
}
