package com.welvilio.agent.android.business.entity;

/**
 * A thread that ran a method of a snapshot; type 0 is the main thread.
 */
public class ThreadInfoBean {

    public long mStartTimeUs;
    public long mEndTimeUs;
    public String mName;
    public long mId;
    public int mType;

    @Override
    public String toString() {
        return "ThreadInfoBean{mName='" + mName + "', mId=" + mId + ", mType=" + mType + '}';
    }
}
