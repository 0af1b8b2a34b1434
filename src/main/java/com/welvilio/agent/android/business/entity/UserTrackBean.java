package com.welvilio.agent.android.business.entity;

import java.util.List;

/**
 * One stay on a screen (an activity, or a fragment of it): when it began (wall-clock ms), how
 * long it lasted, and what the user did there.
 */
public class UserTrackBean {

    public long mStartTime;
    public long mStayingTime;
    public String mActivityName;
    public String mFragmentName;
    public List<FunctionBean> mFunctions;
    public String mMemberId;

    @Override
    public String toString() {
        return "UserTrackBean{mActivityName='" + mActivityName + "', mFragmentName='" + mFragmentName
                + "', mStartTime=" + mStartTime + ", mStayingTime=" + mStayingTime
                + ", mFunctions=" + mFunctions + ", mMemberId='" + mMemberId + "'}";
    }
}
