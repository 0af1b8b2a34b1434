/*
 * Supplies locations to the IM UI kit. requestLocation takes one high-accuracy AMap fix with an
 * address and returns it through the callback. openMap opens a static map URL for a point with
 * whatever app handles it.
 */
package com.netease.nim.yunduo.nim.location;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.yunduo.nim.location.activity.LocationExtras;

/**
 * 云信会话中的位置：高德单次定位取当前位置，查看位置时打开地图页面
 */
public class NimLocationProvider implements LocationProvider {

    @Override
    public void requestLocation(Context context, final Callback callback) {
        final AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // The client is stopped and destroyed on its first result, so each request creates
                // one new client and gets at most one callback.
                client.stopLocation();
                client.onDestroy();
                // When the error code is nonzero or the location is null, the callback is not
                // called at all.
                if (callback != null && location != null && location.getErrorCode() == 0) {
                    callback.onSuccess(location.getLongitude(), location.getLatitude(), location.getAddress());
                }
            }
        });
        client.startLocation();
    }

    @Override
    public void openMap(Context context, double longitude, double latitude, String address) {
        // Latitude comes before longitude: latitude 30.5 and longitude 120.1 give STATIC_MAP_URL_1
        // + "30.5,120.1" + STATIC_MAP_URL_2.
        String url = LocationExtras.STATIC_MAP_URL_1 + latitude + "," + longitude + LocationExtras.STATIC_MAP_URL_2;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Needed because the context passed in may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
