/*
 * Each sender builds a RequestCall with the stored session merged in, both as headers and as body
 * or query fields the caller left unset. It then runs the call with a callback that records the
 * HTTP status before the library's own check. The status starts as CODE_NO_CONNECTION, so a call
 * that never got a response reports "-1", while an HTTP error reports its real status. Replies are
 * split by BasePostRequest.parse, and a body that is not a JSON object turns into requestFail with
 * CODE_BAD_REPLY.
 */
package com.netease.nim.yunduo.base;

import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.author.bean.ResponseDataOld;
import com.netease.nim.yunduo.utils.LogUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Requests whose reply reaches the caller as a ResponseData (code, message, data as JSON text) or,
 * for the older interface, a ResponseDataOld (code, result). Same client, session and threading as
 * BasePostRequest: asynchronous, answered on the main thread; requestSuccess whatever the code,
 * requestFail when no usable reply came.
 */
public class BaseHttpRequest {

    public interface HttpCallBackData<T> {
        void requestSuccess(ResponseData<T> data, String msg, String code);

        void requestFail(String msg, String code);
    }

    public interface HttpCallBackDataOld {
        void requestSuccess(ResponseDataOld data, String msg, String code);

        void requestFail(String msg, String code);
    }

    public BaseHttpRequest() {
    }

    /** JSON POST. */
    public void sendPostData(String url, Map<String, Object> params, HttpCallBackData callBack) {
        send(BasePostRequest.json(url, params, BasePostRequest.SESSION_NOW), callBack);
    }

    /** Form POST to the older interface. */
    public void sendPostDataOld(String url, Map<String, Object> params, final HttpCallBackDataOld callBack) {
        // A one-element array lets the anonymous callback overwrite the status. For example, a
        // timeout leaves "-1", while a reply with status 500 stores "500" before onError runs.
        final String[] status = {BasePostRequest.CODE_NO_CONNECTION};
        // The form builder takes only string values, so strings() converts the params first.
        BasePostRequest.form(url, strings(params), BasePostRequest.SESSION_NOW).execute(new StringCallback() {
            @Override
            public boolean validateReponse(Response response, int id) {
                // The status is recorded before the base check decides whether the response counts
                // as a success, so onError can report it.
                status[0] = String.valueOf(response.code());
                return super.validateReponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.e("BaseHttpRequest", "request failed: " + e);
                if (callBack != null) {
                    callBack.requestFail(BasePostRequest.NET_ERROR, status[0]);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (callBack == null) {
                    return;
                }
                // The older interface puts its payload under result, so that key is tried before
                // data. Because raw is false, data is not the whole body.
                BasePostRequest.Reply reply = BasePostRequest.parse(response, false, "result", "data");
                if (!reply.isObject) {
                    callBack.requestFail(BasePostRequest.NET_ERROR, BasePostRequest.CODE_BAD_REPLY);
                    return;
                }
                // ResponseDataOld receives the code and the payload text; the message reaches the
                // caller only as a separate argument.
                callBack.requestSuccess(new ResponseDataOld(reply.code, reply.data), reply.msg, reply.code);
            }
        });
    }

    /** JSON POST with extra headers. */
    public void sendPostDataAddHeader(String url, Map<String, Object> params, Map<String, String> header, HttpCallBackData callBack) {
        // Merging into a new map leaves the caller's map untouched. Params go in first, so a
        // caller's value wins over a session field with the same key.
        Map<String, Object> all = new LinkedHashMap<>();
        if (params != null) {
            all.putAll(params);
        }
        // Session values fill only the keys the caller did not set, and they also go out as
        // headers through headers().
        for (Map.Entry<String, String> e : BasePostRequest.session(BasePostRequest.SESSION_NOW).entrySet()) {
            if (!all.containsKey(e.getKey())) {
                all.put(e.getKey(), e.getValue());
            }
        }
        RequestCall call = OkHttpUtils.postString().url(url)
                .headers(headers(header))
                .content(BasePostRequest.GSON.toJson(all)).mediaType(BasePostRequest.MEDIA_JSON).build();
        send(call, callBack);
    }

    /** GET with the params in the query, and extra headers. */
    public void sendGetDataAddHeader(String url, Map<String, Object> params, Map<String, String> header, HttpCallBackData callBack) {
        // Session fields fill any query keys the caller left unset, and headers() adds the session
        // headers on top.
        RequestCall call = OkHttpUtils.get().url(url).headers(headers(header))
                .params(BasePostRequest.withSession(strings(params), BasePostRequest.SESSION_NOW)).build();
        send(call, callBack);
    }

    /** The session headers, then the caller's (which win). */
    private static Map<String, String> headers(Map<String, String> extra) {
        // session() builds a fresh map on each call, so putAll changes no stored state. An extra
        // header such as sessionId replaces the stored value only for this request.
        Map<String, String> all = BasePostRequest.session(BasePostRequest.SESSION_NOW);
        if (extra != null) {
            all.putAll(extra);
        }
        return all;
    }

    /**
     * Null becomes "", strings pass through unchanged, and anything else goes through
     * String.valueOf, e.g. 3 becomes "3" and Boolean.TRUE becomes "true". Key order follows the
     * input map.
     */
    private static Map<String, String> strings(Map<String, Object> params) {
        Map<String, String> out = new LinkedHashMap<>();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                Object v = e.getValue();
                out.put(e.getKey(), v == null ? "" : (v instanceof String ? (String) v : String.valueOf(v)));
            }
        }
        return out;
    }

    /**
     * This is shared by the JSON POST and GET senders, which all expect a code/message/data reply.
     */
    private static void send(RequestCall call, final HttpCallBackData callBack) {
        final String[] status = {BasePostRequest.CODE_NO_CONNECTION};
        call.execute(new StringCallback() {
            @Override
            public boolean validateReponse(Response response, int id) {
                status[0] = String.valueOf(response.code());
                return super.validateReponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.e("BaseHttpRequest", "request failed: " + e);
                if (callBack != null) {
                    callBack.requestFail(BasePostRequest.NET_ERROR, status[0]);
                }
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onResponse(String response, int id) {
                if (callBack == null) {
                    return;
                }
                // Here data is tried before result, so a reply holding both keys yields the data
                // value.
                BasePostRequest.Reply reply = BasePostRequest.parse(response, false, "data", "result");
                if (!reply.isObject) {
                    callBack.requestFail(BasePostRequest.NET_ERROR, BasePostRequest.CODE_BAD_REPLY);
                    return;
                }
                // The code and message travel both inside ResponseData and as separate arguments.
                // A server error code still lands here, not in requestFail.
                callBack.requestSuccess(new ResponseData(reply.code, reply.msg, reply.data), reply.msg, reply.code);
            }
        });
    }
}
