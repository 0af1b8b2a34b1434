/*
 * Returns an identifier kept in the "privacy" SPUtils store under LOC_MD5. If that value is empty,
 * it stores the MD5 of a random UUID joined with the current time in milliseconds, so later calls
 * return the same string.
 */
package com.netease.nim.yunduo.utils;

import android.text.TextUtils;

import com.netease.nim.uikit.common.util.string.MD5;

import java.util.UUID;

/**
 * Description: 设备信息
 */

public class MyDeviceUtils {

    /**获取设备ID**/
    public static String getMacAddress(){
        String deviceId = SPUtils.getInstance("privacy").getString("LOC_MD5");
        if (TextUtils.isEmpty(deviceId)){
            String uuid=UUID.randomUUID().toString();
            long time=System.currentTimeMillis();
            deviceId = MD5.getStringMD5(uuid + time);
            SPUtils.getInstance("privacy").put("LOC_MD5", deviceId);
        }
        return deviceId;
    }


}
