package com.galsalor.lib_common.net;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Points every request at one server when the system property {@code app.server} is set (for
 * example {@code http://127.0.0.1:8931}): scheme, host and port are taken from it, the path and
 * query of the request stay as the code built them. Without the property requests go where the
 * code sends them.
 */
public class ServerRedirectInterceptor implements Interceptor {

    public static final String PROPERTY = "app.server";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl target = serverUrl();
        if (target == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }

    /**
     * The server named by {@code app.server}, read on every request; null when unset or not an
     * http(s) address.
     */
    static HttpUrl serverUrl() {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            return null;
        }
        return HttpUrl.parse(server.trim());
    }
}
