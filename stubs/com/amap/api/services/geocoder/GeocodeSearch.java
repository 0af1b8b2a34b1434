// Stand-in for the map SDK's place service (com.amap.api.services): reverse geocoding against the stand-in server's places.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.PlaceService;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives a point the address of its nearest place and the places within the query's radius (see
 * {@link PlaceService}); the answer comes on the calling thread's looper, with a null result when
 * the code is not {@link PlaceService#SUCCESS}.
 */
public class GeocodeSearch {

    /** Coordinates in the map's own system, as the places are given. */
    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        Map<String, String> params = new HashMap<>();
        params.put("location", PlaceService.location(query.point));
        params.put("radius", String.valueOf(Math.round(query.radius)));
        PlaceService.ask("place/v0/regeo", params, (data, code) -> {
            if (listener != null) {
                listener.onRegeocodeSearched(data == null ? null : new RegeocodeResult(new RegeocodeAddress(data)), code);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
