package com.galsalor.lib_common.base;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.galsalor.lib_common.constants.CommonSp;
import com.galsalor.lib_common.net.bean.ResponseData;
import com.galsalor.lib_common.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

/**
 * HTTP calls of the news modules, on the app's shared OkHttp client (OkHttpUtils, set up by
 * BaseApp). Every reply is the envelope {"code", "message"/"msg", "data"}: a reply reaches
 * requestSuccess with the data, message and business code, whatever the code is (callers compare
 * it with their own success code); no reply (network error, HTTP error, unreadable body) reaches
 * requestFail. Both run on the main thread. Each request carries the signed-in session kept in
 * sp_user (customerUuid, sessionId, tokenId) as headers.
 */
public class BaseHttpRequest {

    private static final String TAG = "BaseHttpRequest";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    public interface HttpCallBackData<T> {
        /**
         * @param data    the reply; its getData() is the data field as JSON text
         * @param message the server's message
         * @param code    the server's business code ("0", "200"...)
         */
        void requestSuccess(ResponseData<T> data, String message, String code);

        /**
         * @param message what went wrong
         * @param code    the HTTP status, or "-1" without a reply
         */
        void requestFail(String message, String code);
    }

    /**
     * POST with {@code params} as a JSON object body.
     */
    public void sendPostData(String url, Map<String, Object> params, HttpCallBackData callBack) {
        String body = GSON.toJson(params == null ? new LinkedHashMap<>() : params);
        try {
            execute(OkHttpUtils.postString().url(url).headers(session(null)).content(body).mediaType(JSON).build(), callBack);
        } catch (RuntimeException e) {
            failLater(callBack, e);
        }
    }

    /**
     * POST with {@code params} as form fields.
     */
    public void requestString(String url, Map<String, String> params, HttpCallBackData callBack) {
        requestString1(url, params, null, callBack);
    }

    /**
     * POST with {@code params} as form fields and extra request {@code headers}.
     */
    public void requestString1(String url, Map<String, String> params, Map<String, String> headers, HttpCallBackData callBack) {
        try {
            execute(OkHttpUtils.post().url(url).params(texts(params)).headers(session(headers)).build(), callBack);
        } catch (RuntimeException e) {
            failLater(callBack, e);
        }
    }

    /**
     * GET with {@code params} in the query.
     */
    public void requestStringGet(String url, Map<String, String> params, HttpCallBackData callBack) {
        requestStringGet1(url, params, null, callBack);
    }

    /**
     * GET with {@code params} in the query and extra request {@code headers}.
     */
    public void requestStringGet1(String url, Map<String, String> params, Map<String, String> headers, HttpCallBackData callBack) {
        try {
            execute(OkHttpUtils.get().url(url).params(texts(params)).headers(session(headers)).build(), callBack);
        } catch (RuntimeException e) {
            failLater(callBack, e);
        }
    }

    /**
     * A copy without null names, null values sent as "".
     */
    private static Map<String, String> texts(Map<String, String> map) {
        Map<String, String> copy = new LinkedHashMap<>();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getKey() != null) {
                    copy.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
            }
        }
        return copy;
    }

    /**
     * The signed-in session's values that are set, then the caller's headers (which win).
     */
    private static Map<String, String> session(Map<String, String> headers) {
        Map<String, String> all = new LinkedHashMap<>();
        SPUtils sp = SPUtils.getInstance(CommonSp.SP_NAME_USER);
        for (String name : new String[]{"customerUuid", "sessionId", "tokenId"}) {
            if (!sp.getString("sp_" + name).isEmpty()) {
                all.put(name, sp.getString("sp_" + name));
            }
        }
        all.putAll(texts(headers));
        return all;
    }

    private void execute(RequestCall call, final HttpCallBackData callBack) {
        call.execute(new EnvelopeCallback(callBack));
    }

    /**
     * A request that could not even be built (e.g. a bad url) fails like one without a reply,
     * later, on the main thread.
     */
    private static void failLater(final HttpCallBackData callBack, final RuntimeException e) {
        Log.w(TAG, "request not sent", e);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.requestFail(String.valueOf(e.getMessage()), "-1");
                }
            }
        });
    }

    /**
     * Outcome of one call, worked out on OkHttp's thread.
     */
    static final class Outcome {
        final boolean replied;
        final String code;
        final String message;
        final String data;

        Outcome(boolean replied, String code, String message, String data) {
            this.replied = replied;
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    /**
     * Reads the envelope from a reply body; an HTTP error or a body that is no JSON object is no
     * reply.
     */
    static Outcome read(int httpCode, String body) {
        JsonObject envelope = null;
        try {
            JsonElement element = JsonParser.parseString(body);
            if (element.isJsonObject()) {
                envelope = element.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // not JSON
        }
        String message = envelope == null ? null : text(envelope.has("message") ? envelope.get("message") : envelope.get("msg"));
        if (httpCode < 200 || httpCode >= 300 || envelope == null) {
            return new Outcome(false, String.valueOf(httpCode), message != null ? message : "HTTP " + httpCode, null);
        }
        return new Outcome(true, text(envelope.get("code")), message, text(envelope.get("data")));
    }

    /**
     * A JSON value as text: strings as they are, other values as JSON, null for JSON null.
     */
    private static String text(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive()) {
            return element.getAsString();
        }
        return element.toString();
    }

    private static final class EnvelopeCallback extends Callback<Outcome> {
        private final HttpCallBackData callBack;

        EnvelopeCallback(HttpCallBackData callBack) {
            this.callBack = callBack;
        }

        @Override
        public boolean validateReponse(Response response, int id) {
            // HTTP errors are read too, for the message their envelope may carry.
            return true;
        }

        @Override
        public Outcome parseNetworkResponse(Response response, int id) throws Exception {
            String body = response.body() == null ? "" : response.body().string();
            return read(response.code(), body);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            Log.w(TAG, "no reply from " + (call == null ? "?" : call.request().url()), e);
            if (callBack != null) {
                callBack.requestFail(String.valueOf(e.getMessage()), "-1");
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onResponse(Outcome outcome, int id) {
            if (callBack == null) {
                return;
            }
            if (outcome.replied) {
                callBack.requestSuccess(new ResponseData(outcome.code, outcome.message, outcome.data), outcome.message, outcome.code);
            } else {
                callBack.requestFail(outcome.message, outcome.code);
            }
        }
    }
}
