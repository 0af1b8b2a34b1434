/*
 * Requests one high-accuracy location fix with its address through a new AMap client on every
 * call, and stores a successful result in App.aMapLocation for later readers.
 */
package com.netease.nim.yunduo.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.Utils;
import com.netease.nim.yunduo.App;

/**
 * One location fix with address; a successful one is kept in App.aMapLocation (the address match
 * after login reads it).
 */
public class LocationUtil {
    private LocationUtil() {
    }

    public static void location() {
        final AMapLocationClient client = new AMapLocationClient(Utils.getApp());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Error code 0 means success. On a failure or a null result the previous
                // App.aMapLocation is kept and only a log line is written.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    App.aMapLocation = aMapLocation;
                } else {
                    LogUtil.e("LocationUtil", "location failed: "
                            + (aMapLocation == null ? "no result" : aMapLocation.getErrorCode()));
                }
                // The client is stopped and destroyed inside its own callback, because each call
                // creates a separate client that only this listener holds.
                client.stopLocation();
                client.onDestroy();
            }
        });
        client.startLocation();
    }
}
