package com.welvilio.agent.android.business.entity;

/**
 * One thing that happened on a screen: a lifecycle hook or a click, at a wall-clock time (ms).
 */
public class FunctionBean {

    public long mStartTime;
    public String mClassName;
    public String mEvent;

    @Override
    public String toString() {
        return mClassName + ":" + mEvent + "@" + mStartTime;
    }
}
