// Stand-in for the map SDK's place service (com.amap.api.services): the address of a point (its nearest place's) and the places near it.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PlaceService;
import com.amap.api.services.core.PoiItem;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Fields are "" where the point is beyond the reach of every place. */
public class RegeocodeAddress {

    private final JsonObject address;
    private final List<PoiItem> pois = new ArrayList<>();

    /** From the service's regeo answer {address, pois}. */
    RegeocodeAddress(JsonObject data) {
        address = data.getAsJsonObject("address");
        for (JsonElement p : data.getAsJsonArray("pois")) {
            pois.add(PlaceService.poi(p.getAsJsonObject()));
        }
    }

    public String getProvince() {
        return PlaceService.text(address, "province");
    }

    public String getCity() {
        return PlaceService.text(address, "city");
    }

    public String getCityCode() {
        return PlaceService.text(address, "citycode");
    }

    public String getDistrict() {
        return PlaceService.text(address, "district");
    }

    /** The nearest place's name. */
    public String getBuilding() {
        return PlaceService.text(address, "building");
    }

    public String getFormatAddress() {
        return PlaceService.text(address, "formatted_address");
    }

    /** The places within the query's radius, nearest first. */
    public List<PoiItem> getPois() {
        return pois;
    }
}
