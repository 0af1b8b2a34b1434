package com.netease.nim.yunduo.base;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nim.yunduo.utils.LogUtil;
import com.netease.nim.yunduo.utils.SPUtils;
import com.netease.nim.yunduo.utils.StringUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

/**
 * Requests to the app's back end, sent through the OkHttpUtils client (so its interceptors, the
 * server redirect among them, apply). All calls are asynchronous and answer on the main thread.
 * <p>
 * The signed-in session kept in sp_user (customerUuid, sessionId, tokenId of the identity in use)
 * goes with each request, as fields the caller did not set and as headers.
 * <p>
 * A reply is a JSON object {code, msg|message, data}; requestSuccess receives data as JSON text
 * (or the plain string), the message and the code, whatever the code is: the callers judge it.
 * requestFail is for a request that got no usable reply (no connection, an HTTP error status).
 */
public class BasePostRequest {
    static final MediaType MEDIA_JSON = MediaType.parse("application/json; charset=utf-8");
    static final MediaType MEDIA_FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    static final String NET_ERROR = "网络不给力,稍后请重试!";
    static final String CODE_NO_CONNECTION = "-1";
    static final String CODE_BAD_REPLY = "-2";

    /** Which stored session a request carries. */
    static final int SESSION_NONE = 0;
    /** The identity in use (personal or work): sp_NOW*, falling back to the login session. */
    static final int SESSION_NOW = 1;
    /** The session of the login itself: sp_customerUuid, sp_sessionId, sp_tokenId. */
    static final int SESSION_LOGIN = 2;
    /** The work identity: sp_WORK*, falling back to the identity in use. */
    static final int SESSION_WORK = 3;

    static final Gson GSON = new Gson();

    public interface CallBackString {
        void requestSuccess(String data, String msg, String code);

        void requestFail(String msg, String code);
    }

    public interface CallBackBitmap {
        void requestSuccess(Bitmap bitmap, String msg, String code);

        void requestFail(String msg, String code);
    }

    public BasePostRequest() {
    }

    /** Form POST. */
    public void requestString(String url, Map<String, String> params, CallBackString callBack) {
        sendString(form(url, params, SESSION_NOW), callBack, false);
    }

    /** JSON POST; values may be beans or lists of them. */
    public void requestPost(String url, Map<String, ?> params, CallBackString callBack) {
        sendString(json(url, params, SESSION_NOW), callBack, false);
    }

    /** JSON POST in the work identity (work-log and courseware interfaces). */
    public void requestWorkString(String url, Map<String, ?> params, CallBackString callBack) {
        sendString(json(url, params, SESSION_WORK), callBack, false);
    }

    /** JSON POST to an outside service: no session goes with it, and data is the whole reply. */
    public void requestNoPwdString(String url, Map<String, ?> params, CallBackString callBack) {
        sendString(json(url, params, SESSION_NONE), callBack, true);
    }

    /** Form POST in the login session (signing in to another account of the same person). */
    public void requestFamilyString(String url, Map<String, String> params, CallBackString callBack) {
        sendString(form(url, params, SESSION_LOGIN), callBack, false);
    }

    /** JSON POST. */
    public void requestObjectString(String url, Map<String, ?> params, CallBackString callBack) {
        sendString(json(url, params, SESSION_NOW), callBack, false);
    }

    /** Form POST in the login session, which owns the accounts being switched between. */
    public void requestChangeAccountObjectString(String url, Map<String, String> params, CallBackString callBack) {
        sendString(form(url, params, SESSION_LOGIN), callBack, false);
    }

    /** Form POST whose values go out as they are, without URL-encoding. */
    public void noEncodeRequestString(String url, Map<String, String> params, CallBackString callBack) {
        Map<String, String> all = withSession(params, SESSION_NOW);
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : all.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
        }
        RequestCall call = OkHttpUtils.postString().url(url).headers(session(SESSION_NOW))
                .content(body.toString()).mediaType(MEDIA_FORM).build();
        sendString(call, callBack, false);
    }

    /** Form POST whose whole reply is handed over as data. */
    public void requestOriginalString(String url, HashMap<String, String> params, CallBackString callBack) {
        sendString(form(url, params, SESSION_NOW), callBack, true);
    }

    /** Form POST (the shopping cart list). */
    public void shopCartRequest(String url, Map<String, String> params, CallBackString callBack) {
        sendString(form(url, params, SESSION_NOW), callBack, false);
    }

    /** GET of an image (a captcha), the params in the query. */
    public void requestBitmap(String url, Map<String, String> params, final CallBackBitmap callBack) {
        final String[] status = {CODE_NO_CONNECTION};
        RequestCall call = OkHttpUtils.get().url(url).headers(session(SESSION_NOW))
                .params(withSession(params, SESSION_NOW)).build();
        call.execute(new BitmapCallback() {
            @Override
            public boolean validateReponse(Response response, int id) {
                status[0] = String.valueOf(response.code());
                return super.validateReponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.e("BasePostRequest", "requestBitmap failed: " + e);
                if (callBack != null) {
                    callBack.requestFail(NET_ERROR, status[0]);
                }
            }

            @Override
            public void onResponse(Bitmap response, int id) {
                if (callBack == null) {
                    return;
                }
                if (response == null) {
                    callBack.requestFail(NET_ERROR, CODE_BAD_REPLY);
                } else {
                    callBack.requestSuccess(response, "", status[0]);
                }
            }
        });
    }

    /** Multipart POST: each file as a part named fileKey, of the given type. */
    public void requestFileString(String url, List<File> files, String fileKey, String mimeType, CallBackString callBack) {
        PostFormBuilder builder = OkHttpUtils.post().url(url).headers(session(SESSION_NOW))
                .params(withSession(null, SESSION_NOW));
        if (files != null) {
            for (File file : files) {
                builder.addFile(fileKey, file.getName(), file, mimeType);
            }
        }
        sendString(builder.build(), callBack, false);
    }

    // ---- shared with BaseHttpRequest ----

    static RequestCall form(String url, Map<String, String> params, int sessionKind) {
        return OkHttpUtils.post().url(url).headers(session(sessionKind))
                .params(withSession(params, sessionKind)).build();
    }

    static RequestCall json(String url, Map<String, ?> params, int sessionKind) {
        Map<String, Object> all = new LinkedHashMap<>();
        if (params != null) {
            all.putAll(params);
        }
        for (Map.Entry<String, String> e : session(sessionKind).entrySet()) {
            if (!all.containsKey(e.getKey())) {
                all.put(e.getKey(), e.getValue());
            }
        }
        return OkHttpUtils.postString().url(url).headers(session(sessionKind))
                .content(GSON.toJson(all)).mediaType(MEDIA_JSON).build();
    }

    /** The stored session of that kind; only the values that are set. */
    static Map<String, String> session(int kind) {
        Map<String, String> out = new LinkedHashMap<>();
        if (kind == SESSION_NONE) {
            return out;
        }
        SPUtils sp = SPUtils.getInstance("sp_user");
        for (String name : new String[]{"customerUuid", "sessionId", "tokenId"}) {
            String value = null;
            if (kind == SESSION_WORK) {
                value = sp.getString("sp_WORK" + name);
            }
            if (StringUtil.isNull(value) && kind != SESSION_LOGIN) {
                value = sp.getString("sp_NOW" + name);
            }
            if (StringUtil.isNull(value)) {
                value = sp.getString("sp_" + name);
            }
            if (StringUtil.isNotNull(value)) {
                out.put(name, value);
            }
        }
        return out;
    }

    /** The caller's params plus the session fields it did not set itself. */
    static Map<String, String> withSession(Map<String, String> params, int kind) {
        Map<String, String> all = new LinkedHashMap<>();
        if (params != null) {
            all.putAll(params);
        }
        for (Map.Entry<String, String> e : session(kind).entrySet()) {
            if (!all.containsKey(e.getKey())) {
                all.put(e.getKey(), e.getValue());
            }
        }
        return all;
    }

    /** A reply split into code, message and data (raw: data is the whole body). */
    static final class Reply {
        boolean isObject;
        String code = "";
        String msg = "";
        String data;
    }

    static Reply parse(String body, boolean raw, String... dataKeys) {
        Reply reply = new Reply();
        JsonObject obj = null;
        try {
            JsonElement root = JsonParser.parseString(body);
            if (root != null && root.isJsonObject()) {
                obj = root.getAsJsonObject();
            }
        } catch (Exception e) {
            obj = null;
        }
        if (obj != null) {
            reply.isObject = true;
            String code = text(obj.get("code"));
            if (code == null && obj.get("ret") != null && obj.get("ret").isJsonPrimitive()) {
                code = text(obj.get("ret"));
            }
            reply.code = code == null ? "" : code;
            String msg = text(obj.get("msg"));
            if (msg == null) {
                msg = text(obj.get("message"));
            }
            reply.msg = msg == null ? "" : msg;
            if (!raw) {
                for (String key : dataKeys) {
                    if (obj.has(key)) {
                        reply.data = text(obj.get(key));
                        break;
                    }
                }
            }
        }
        if (raw) {
            reply.data = body;
        }
        return reply;
    }

    /** A JSON value as text: strings and numbers as written, objects and arrays as JSON. */
    static String text(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive()) {
            return element.getAsString();
        }
        return element.toString();
    }

    /** Runs a call whose reply is text; see the class comment for what reaches the callback. */
    private static void sendString(RequestCall call, final CallBackString callBack, final boolean raw) {
        final String[] status = {CODE_NO_CONNECTION};
        call.execute(new StringCallback() {
            @Override
            public boolean validateReponse(Response response, int id) {
                status[0] = String.valueOf(response.code());
                return super.validateReponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.e("BasePostRequest", "request failed: " + e);
                if (callBack != null) {
                    callBack.requestFail(NET_ERROR, status[0]);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (callBack == null) {
                    return;
                }
                Reply reply = parse(response, raw, "data", "result");
                if (!reply.isObject && !raw) {
                    callBack.requestFail(NET_ERROR, CODE_BAD_REPLY);
                    return;
                }
                callBack.requestSuccess(reply.data, reply.msg, reply.code);
            }
        });
    }
}
