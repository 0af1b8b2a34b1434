package com.welvilio.agent.android.business.entity;

/**
 * App start-up time: cold (from process start) or warm (from a return to the foreground after
 * more than 30 s in the background). Times in microseconds of uptime; the snapshot is added when
 * the load time reaches the threshold.
 */
public class AppStartResultBean {

    public long mStartTimeUs;
    public long mLoadTimeUs;
    public boolean isColdStart;
    public boolean isWarnStart;
    public SnapshotBean mSnapshotBean;

    @Override
    public String toString() {
        return "AppStartResultBean{mStartTimeUs=" + mStartTimeUs + ", mLoadTimeUs=" + mLoadTimeUs
                + ", isColdStart=" + isColdStart + ", isWarnStart=" + isWarnStart
                + ", mSnapshotBean=" + mSnapshotBean + '}';
    }
}
