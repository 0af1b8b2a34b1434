/*
 * Sends asynchronous GET and JSON POST requests through one shared OkHttp client from
 * OkHttp3Instrumentation.init(). Each method stores the URL on the OkHttpCallback, builds the
 * request, creates the call with OkHttp3Instrumentation.newCall when the client exists, and
 * enqueues it. Results therefore arrive later on the callback, not as a return value.
 */
package com.galsalor.lib_common.net;

import com.welvilio.agent.android.engine.external.Instrumented;
import com.welvilio.agent.android.engine.external.OkHttp3Instrumentation;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 说明：OKHTTP辅助类
 */

@Instrumented
public class OkHttpUtils {
    /**
     * post() sends its json string as the body under this type, so callers must pass text that is
     * already serialised JSON.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = OkHttp3Instrumentation.init();

    /**
     * 网络请求-GET方式
     *
     * @param url
     * @param callback
     */
    public static void get(String url, OkHttpCallback callback) {
        // The URL is set before the call is queued, so it is already on the callback when a
        // response or failure reaches it.
        callback.url = url;
        Request request = new Request.Builder().url(url).build();
        Call call = null == CLIENT
                ? CLIENT.newCall(request)
                : OkHttp3Instrumentation.newCall(CLIENT, request);
        call.enqueue(callback);

    }

    /**
     * 网络请求-POST方式
     *
     * @param url
     * @param json
     * @param callback
     */
    public static void post(String url, String json, OkHttpCallback callback) {
        callback.url = url;
        RequestBody body = RequestBody.create(JSON, json);
        Request request = new Request.Builder().url(url).post(body).build();
        Call call = null == CLIENT
                ? CLIENT.newCall(request)
                : OkHttp3Instrumentation.newCall(CLIENT, request);
        call.enqueue(callback);
    }

    /**
     * 网络请求-文件下载
     *
     * @param url
     * @param filePath
     * @param callback
     */
    public static void downFile(String url, String filePath, OkHttpCallback callback) {
        callback.url = url;
        Request request = new Request.Builder().url(url).build();
        Call call = null == CLIENT
                ? CLIENT.newCall(request)
                : OkHttp3Instrumentation.newCall(CLIENT, request);
        call.enqueue(callback);
    }

}
