// Stand-in for the AMap location SDK's AMapLocationClient: a location device answering through AMapLocationListener.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.amap.api.services.core.PlaceService;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * No AMap cloud is reached. The position comes from {@link #setDeviceLocation} when the app or a test
 * has set one, else from the system's last known position. When the option asks for an address,
 * the fix gets that of its nearest place from the map's place service stand-in
 * ({@link PlaceService}, route place/v0/regeo), asked without waiting; it stays empty when
 * no place is near or the service can't be reached. Without location permission the fix carries
 * error 12; without any position, error 13. Fixes are delivered on the thread that made the client
 * (or the main thread), after startLocation has returned.
 */
public class AMapLocationClient {

    private static final int ERROR_PERMISSION = 12;
    private static final int ERROR_NO_POSITION = 13;
    private static final int TYPE_GPS = 1;
    private static final int TYPE_LAST_KNOWN = 9;
    /** Time between fixes when locating continuously. */
    private static final long INTERVAL_MS = 2000;

    private static volatile AMapLocation deviceLocation;

    private final Context context;
    private final Handler handler;
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = locate();
            if (option.onceLocation) {
                started = false;
            } else {
                handler.postDelayed(this, INTERVAL_MS);
            }
            if (location.getErrorCode() == 0 && option.needAddress && location.getAddress() == null) {
                Map<String, String> params = new HashMap<>();
                params.put("location", location.getLongitude() + "," + location.getLatitude());
                PlaceService.ask("place/v0/regeo", params, (data, code) -> {
                    fillAddress(location, data == null ? null : data.getAsJsonObject("address"));
                    deliver(location);
                });
            } else {
                deliver(location);
            }
        }
    };

    private void deliver(AMapLocation location) {
        for (AMapLocationListener listener : new ArrayList<>(listeners)) {
            listener.onLocationChanged(location);
        }
    }

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /**
     * Sets the position this device reports to every client (a copy is delivered, with error code 0);
     * null takes it away, so the system's own position is used again.
     */
    public static void setDeviceLocation(AMapLocation location) {
        deviceLocation = location == null ? null : new AMapLocation(location);
    }

    /** Adds a listener for the fixes. */
    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option != null ? option : new AMapLocationClientOption();
    }

    public void startLocation() {
        handler.removeCallbacks(fix);
        started = true;
        handler.post(fix);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    private AMapLocation locate() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return error(ERROR_PERMISSION, "missing location permission (ACCESS_FINE_LOCATION / ACCESS_COARSE_LOCATION)");
        }
        AMapLocation set = deviceLocation;
        if (set != null) {
            AMapLocation location = new AMapLocation(set);
            location.setErrorCode(0);
            location.setErrorInfo("success");
            if (location.getTime() == 0) {
                location.setTime(System.currentTimeMillis());
            }
            return location;
        }
        Location last = lastKnown();
        if (last == null) {
            return error(ERROR_NO_POSITION, "no position available on this device");
        }
        AMapLocation location = new AMapLocation(last);
        location.setLocationType(LocationManager.GPS_PROVIDER.equals(last.getProvider()) ? TYPE_GPS : TYPE_LAST_KNOWN);
        return location;
    }

    /** The newest of the system's last known positions over its enabled providers. */
    private Location lastKnown() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location l;
            try {
                l = manager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                continue;
            }
            if (l != null && (best == null || l.getTime() > best.getTime())) {
                best = l;
            }
        }
        return best;
    }

    /** Fills the address fields from the place nearest the position (a); leaves them empty when there is none. */
    private static void fillAddress(AMapLocation location, JsonObject a) {
        if (a == null || PlaceService.text(a, "province").isEmpty()) {
            return;
        }
        location.setProvince(PlaceService.text(a, "province"));
        location.setCity(PlaceService.text(a, "city"));
        location.setDistrict(PlaceService.text(a, "district"));
        location.setStreet(PlaceService.text(a, "street"));
        location.setStreetNum(PlaceService.text(a, "number"));
        location.setCityCode(PlaceService.text(a, "citycode"));
        location.setAdCode(PlaceService.text(a, "adcode"));
        location.setPoiName(PlaceService.text(a, "building"));
        location.setAddress(PlaceService.text(a, "formatted_address"));
    }

    private static AMapLocation error(int code, String info) {
        AMapLocation location = new AMapLocation("");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        return location;
    }
}
