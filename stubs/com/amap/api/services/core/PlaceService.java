// Stand-in for the map SDK's place service (com.amap.api.services): its client of the stand-in server's place routes, also used by the location device stand-in.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import com.galsalor.lib_common.net.ServerRedirectInterceptor;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * No vendor host or key is used: requests go to the place service at {@link #HOST}, which the
 * app.server setting points at the stand-in server (routes place/v0/search and place/v0/regeo), as
 * it does the app's own requests. Every answer carries the service's code: {@link #SUCCESS} with
 * the data, else the service's own error code, or {@link #ERROR_NETWORK} when it can't be reached
 * or gives no readable answer.
 */
public final class PlaceService {

    public static final int SUCCESS = AMapException.CODE_AMAP_SUCCESS;
    public static final int ERROR_NETWORK = 1804;
    private static final String HOST = "https://place.example/";
    /** The service's own client (the tests' settle waits for its calls as for the app's). */
    public static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(new ServerRedirectInterceptor()).build();

    private PlaceService() {
    }

    /** Receives an answer: the data (null unless the code is SUCCESS) and the code. */
    public interface Answer {
        void answer(JsonObject data, int code);
    }

    /** Asks the route without waiting; the answer comes on the calling thread's looper (or the main one). */
    public static void ask(String route, Map<String, String> params, Answer answer) {
        Looper looper = Looper.myLooper();
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        CLIENT.newCall(request(route, params)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> answer.answer(null, ERROR_NETWORK));
            }

            @Override
            public void onResponse(Call call, Response response) {
                JsonObject envelope = envelope(response);
                handler.post(() -> answer.answer(data(envelope), code(envelope)));
            }
        });
    }

    /** A place of the service's answers as a PoiItem. */
    public static PoiItem poi(JsonObject place) {
        String[] at = text(place, "location").split(",");
        return new PoiItem(text(place, "name"), text(place, "address"), text(place, "pname"),
                text(place, "cityname"), text(place, "adname"), at.length == 2
                        ? new LatLonPoint(Double.parseDouble(at[1]), Double.parseDouble(at[0])) : null);
    }

    /** The point as the service takes it: "longitude,latitude". */
    public static String location(LatLonPoint point) {
        return point.getLongitude() + "," + point.getLatitude();
    }

    /** The field's text, or "" when the answer has none. */
    public static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Request request(String route, Map<String, String> params) {
        HttpUrl.Builder url = HttpUrl.get(HOST + route).newBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            url.addQueryParameter(p.getKey(), p.getValue());
        }
        return new Request.Builder().url(url.build()).build();
    }

    /** The answer's JSON envelope {code, data}, or null when there is none. */
    private static JsonObject envelope(Response response) {
        try (ResponseBody body = response.body()) {
            JsonElement e = JsonParser.parseString(body.string());
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static int code(JsonObject envelope) {
        try {
            return Integer.parseInt(text(envelope, "code"));
        } catch (RuntimeException e) {
            return ERROR_NETWORK;
        }
    }

    private static JsonObject data(JsonObject envelope) {
        return code(envelope) == SUCCESS && envelope.get("data").isJsonObject() ? envelope.getAsJsonObject("data") : null;
    }
}
