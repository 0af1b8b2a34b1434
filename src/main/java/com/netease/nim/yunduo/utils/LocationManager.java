package com.netease.nim.yunduo.utils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.galsalor.lib_common.constants.AppGlobals;

import java.util.HashSet;
import java.util.Set;

/**
 * One AMap location client for the whole app. startLocation asks for one fix with its address and
 * hands it to the given listener (and to any other listener still registered); stopLocation takes
 * a listener off and stops the client when none is left.
 */
public class LocationManager {

    private static volatile LocationManager instance;
    private AMapLocationClient client;
    private final Set<AMapLocationListener> listeners = new HashSet<>();

    public static LocationManager getInstance() {
        if (instance == null) {
            synchronized (LocationManager.class) {
                if (instance == null) {
                    instance = new LocationManager();
                }
            }
        }
        return instance;
    }

    private AMapLocationClient client() {
        if (client == null) {
            client = new AMapLocationClient(AppGlobals.getsApplication());
            client.setLocationOption(new AMapLocationClientOption()
                    .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                    .setOnceLocation(true)
                    .setNeedAddress(true));
        }
        return client;
    }

    public synchronized void startLocation(AMapLocationListener listener) {
        if (listener == null) {
            return;
        }
        AMapLocationClient c = client();
        c.unRegisterLocationListener(listener);
        c.setLocationListener(listener);
        listeners.add(listener);
        c.startLocation();
    }

    public synchronized void stopLocation(AMapLocationListener listener) {
        if (client == null || listener == null) {
            return;
        }
        client.unRegisterLocationListener(listener);
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            client.stopLocation();
        }
    }
}
