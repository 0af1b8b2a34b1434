// Stand-in for the map SDK's place service (com.amap.api.services): a reverse-geocoding question (a point and a radius for its places).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    final LatLonPoint point;
    final float radius;

    /** radius: metres around the point within which places are listed; latLonType: GeocodeSearch.AMAP, the only system the places are given in. */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }
}
