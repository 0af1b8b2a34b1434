/*
 * Holds one timed span as plain fields.
 */
package com.welvilio.agent.android.business.entity;

/**
 * One method span (name "Class/method") or network request span (type 1, with its URL).
 */
public class MethodInfoBean {

    public long mStartTimeUs;
    public long mEndTimeUs;
    public String mName;
    public long mThreadId;
    public String mRequestUrl;
    public String mRequestGuid;
    public String mResponseGuid;
    public int mMethodType;

    @Override
    public String toString() {
        // A null mRequestUrl leaves the URL part out, e.g. MethodInfoBean{mName='A/b', 10..25,
        // mThreadId=1, mMethodType=0}.
        return "MethodInfoBean{mName='" + mName + "', " + mStartTimeUs + ".." + mEndTimeUs
                + ", mThreadId=" + mThreadId + ", mMethodType=" + mMethodType
                + (mRequestUrl == null ? "" : ", mRequestUrl='" + mRequestUrl + "'") + '}';
    }
}
