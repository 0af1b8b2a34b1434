// Stand-in for okhttputils' LoggerInterceptor: logs each request and its text response under the given tag.
package com.zhy.http.okhttp.log;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggerInterceptor implements Interceptor {
    private final String tag;
    private final boolean showResponse;

    public LoggerInterceptor(String tag) {
        this(tag, false);
    }

    public LoggerInterceptor(String tag, boolean showResponse) {
        this.tag = TextUtils.isEmpty(tag) ? "OkHttpUtils" : tag;
        this.showResponse = showResponse;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Only the method and URL are logged here; okhttputils also logs the request's headers
        // and, for text types, its body.
        Log.e(tag, "request: " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        Log.e(tag, "response: " + response.code() + " " + response.request().url());
        if (showResponse) {
            ResponseBody body = response.body();
            MediaType type = body == null ? null : body.contentType();
            if (type != null && ("text".equals(type.type()) || type.subtype().contains("json"))) {
                Log.e(tag, "body: " + response.peekBody(1024 * 1024).string());
            }
        }
        return response;
    }
}
