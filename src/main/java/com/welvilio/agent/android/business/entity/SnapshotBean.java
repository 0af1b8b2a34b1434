package com.welvilio.agent.android.business.entity;

import java.util.List;

/**
 * What ran during a slow window: the methods, the network requests, the threads they ran on and
 * the device state.
 */
public class SnapshotBean {

    public List<MethodInfoBean> mMethodInfo;
    public List<NetworkInfoBean> mNetworkInfo;
    public List<ThreadInfoBean> mThreadInfo;
    public DeviceStateInfoBean mDeviceStateInfo;
    public String mNetworkStandard;

    @Override
    public String toString() {
        return "SnapshotBean{mMethodInfo=" + mMethodInfo + ", mNetworkInfo=" + mNetworkInfo
                + ", mThreadInfo=" + mThreadInfo + ", mDeviceStateInfo=" + mDeviceStateInfo
                + ", mNetworkStandard='" + mNetworkStandard + "'}";
    }
}
