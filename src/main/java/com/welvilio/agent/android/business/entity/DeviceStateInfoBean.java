/*
 * Holds device readings as plain fields.
 */
package com.welvilio.agent.android.business.entity;

/**
 * The device's state when a snapshot was taken (memory in KB).
 */
public class DeviceStateInfoBean {

    public long mAvailMemoryKb;
    public long mTotalMemoryKb;
    public boolean mLowMemory;
    public long mJavaHeapUsedKb;
    public long mJavaHeapMaxKb;
    public int mThreadCount;

    @Override
    public String toString() {
        // Prints all fields on one line, with the heap as used/max, e.g. heap=2048/4096KB.
        return "DeviceStateInfoBean{avail=" + mAvailMemoryKb + "KB, total=" + mTotalMemoryKb + "KB, low="
                + mLowMemory + ", heap=" + mJavaHeapUsedKb + "/" + mJavaHeapMaxKb + "KB, threads=" + mThreadCount + '}';
    }
}
