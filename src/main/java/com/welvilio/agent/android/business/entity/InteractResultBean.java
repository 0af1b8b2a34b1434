package com.welvilio.agent.android.business.entity;

import java.util.Arrays;
import java.util.List;

/**
 * A screen visit with a slow interaction: the screen, what ran, and the user's trail up to it.
 */
public class InteractResultBean {

    public ActivityResultBean mActivityResult;
    public DeviceStateInfoBean mDeviceStateInfo;
    public String mNetworkStandard;
    public UserTrackBean[] mUserTrack;
    public List<MethodInfoBean> mMethodInfo;
    public List<NetworkInfoBean> mNetworkInfo;
    public List<ThreadInfoBean> mThreadInfo;

    @Override
    public String toString() {
        return "InteractResultBean{mActivityResult=" + mActivityResult + ", mMethodInfo=" + mMethodInfo
                + ", mNetworkInfo=" + mNetworkInfo + ", mThreadInfo=" + mThreadInfo
                + ", mUserTrack=" + Arrays.toString(mUserTrack) + '}';
    }
}
