/*
 * Reads device state on demand through the context from ContextHolder. getNetworkStandard turns
 * the active connection into a label. getDeviceStateInfo fills a bean with heap, thread and system
 * memory figures in kilobytes. Neither method passes on a RuntimeException from a system service.
 * Without a context, the network label is UNKNOWN and the bean carries only the process-local
 * figures.
 */
package com.welvilio.agent.device;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.welvilio.agent.android.business.entity.DeviceStateInfoBean;
import com.welvilio.agent.context.ContextHolder;

/**
 * The device's network type and memory, read through the agent's context.
 */
public final class DeviceInfoManager {

    private static final DeviceInfoManager INSTANCE = new DeviceInfoManager();

    private DeviceInfoManager() {
    }

    public static DeviceInfoManager getInstance() {
        return INSTANCE;
    }

    /**
     * "WIFI", "2G", "3G", "4G", "5G", "MOBILE" (generation unknown), "OTHER", "NONE" without a
     * connection, "UNKNOWN" when it cannot be read.
     */
    @SuppressWarnings("deprecation")
    public String getNetworkStandard() {
        Context context = ContextHolder.get();
        if (context == null) {
            return "UNKNOWN";
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing ConnectivityManager is handled like having no active network, so the
            // result is NONE rather than UNKNOWN.
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "NONE";
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WIFI";
            }
            // Any connected transport that is neither Wi-Fi nor mobile, such as ethernet, is
            // reported as OTHER.
            if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
                return "OTHER";
            }
            // The mobile subtype picks the generation. A subtype not listed here, including
            // NETWORK_TYPE_UNKNOWN, falls to MOBILE.
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4G";
                case TelephonyManager.NETWORK_TYPE_NR:
                    return "5G";
                default:
                    return "MOBILE";
            }
        } catch (RuntimeException e) {
            // Covers failures thrown by the system service, such as a SecurityException when the
            // app lacks permission to read the network state.
            return "UNKNOWN";
        }
    }

    public DeviceStateInfoBean getDeviceStateInfo() {
        DeviceStateInfoBean bean = new DeviceStateInfoBean();
        Runtime runtime = Runtime.getRuntime();
        // Used heap is the allocated heap minus its free part. For example, 48 MiB total with 16
        // MiB free gives 32768 KB.
        bean.mJavaHeapUsedKb = (runtime.totalMemory() - runtime.freeMemory()) / 1024;
        bean.mJavaHeapMaxKb = runtime.maxMemory() / 1024;
        // Thread.activeCount is an estimate that counts only the calling thread's group.
        bean.mThreadCount = Thread.activeCount();
        Context context = ContextHolder.get();
        // Without a context, the system memory fields keep the bean's initial values.
        if (context != null) {
            try {
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(memoryInfo);
                bean.mAvailMemoryKb = memoryInfo.availMem / 1024;
                bean.mTotalMemoryKb = memoryInfo.totalMem / 1024;
                bean.mLowMemory = memoryInfo.lowMemory;
            } catch (RuntimeException e) {
                // memory stays 0
            }
        }
        return bean;
    }
}
