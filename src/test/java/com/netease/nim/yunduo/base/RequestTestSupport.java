package com.netease.nim.yunduo.base;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galsalor.lib_common.net.ServerRedirectInterceptor;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;

/** Shared set-up: the app's OkHttpUtils client with the redirect to the test server. */
final class RequestTestSupport {
    private RequestTestSupport() {
    }

    static void pointAppAt(TestServer server) {
        System.setProperty(ServerRedirectInterceptor.PROPERTY, server.url(""));
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(new ServerRedirectInterceptor()).build());
    }

    static void clear() {
        System.clearProperty(ServerRedirectInterceptor.PROPERTY);
    }

    /** Runs the main looper until the flag is set (the callbacks are posted there). */
    static void await(AtomicBoolean done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("callback did not arrive", done.get());
    }

    static boolean onMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
