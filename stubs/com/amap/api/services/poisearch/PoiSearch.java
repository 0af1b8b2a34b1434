// Stand-in for the map SDK's place service (com.amap.api.services): place search (keyword, type, city, around a point) against the stand-in server's places.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceService;
import com.amap.api.services.core.PoiItem;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds the places whose name or address holds the keyword and whose type is the query's, in its
 * city and, with a bound, within the bound's radius (nearest first), one page at a time (see
 * {@link PlaceService}). The answer comes on the calling thread's looper, with a null result when
 * the code is not {@link PlaceService#SUCCESS}.
 */
public class PoiSearch {

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        Map<String, String> params = new HashMap<>();
        params.put("keywords", query.keyword == null ? "" : query.keyword);
        params.put("types", query.type == null ? "" : query.type);
        params.put("city", query.city == null ? "" : query.city);
        params.put("page", String.valueOf(query.pageNum));
        params.put("offset", String.valueOf(query.pageSize));
        if (bound != null) {
            params.put("location", PlaceService.location(bound.center));
            params.put("radius", String.valueOf(bound.radius));
        }
        PlaceService.ask("place/v0/search", params, (data, code) -> {
            if (listener == null) {
                return;
            }
            PoiResult result = null;
            if (data != null) {
                ArrayList<PoiItem> pois = new ArrayList<>();
                for (JsonElement p : data.getAsJsonArray("pois")) {
                    pois.add(PlaceService.poi(p.getAsJsonObject()));
                }
                result = new PoiResult(pois);
            }
            listener.onPoiSearched(result, code);
        });
    }

    /** What to look for: a keyword, a type ("a|b" for several) and a city (code or name; empty for anywhere). */
    public static class Query {
        final String keyword;
        final String type;
        final String city;
        int pageSize = 20;
        int pageNum = 1;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Pages are counted from 1. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** A circle around a point, radius in metres. */
    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
