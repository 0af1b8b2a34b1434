package com.netease.nim.yunduo.base;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.galsalor.lib_common.net.ServerRedirectInterceptor;
import com.netease.nim.yunduo.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;

/** Shared set-up of the request tests: nobody signed in, a loopback server, the app's OkHttpUtils client sent to it. */
abstract class RequestTestSupport {
    TestServer server;

    /** What a request's callback received, and whether it arrived on the main thread. */
    static final class Outcome<T> {
        final AtomicBoolean done = new AtomicBoolean();
        boolean success;
        boolean onMainThread;
        T data;
        String msg;
        String code;

        void succeeded(T d, String m, String c) {
            success = true;
            data = d;
            failed(m, c);
        }

        void failed(String m, String c) {
            msg = m;
            code = c;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            done.set(true);
        }

        Outcome<T> await() throws InterruptedException {
            RequestTestSupport.await(done);
            return this;
        }
    }

    @Before
    public void makeServer() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance("sp_user").clear();
        server = new TestServer();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(ServerRedirectInterceptor.PROPERTY);
    }

    /** Stores a signed-in identity in sp_user under the prefix ("" the login itself, "NOW", "WORK"). */
    static void signIn(String prefix, String customerUuid, String sessionId, String tokenId) {
        SPUtils sp = SPUtils.getInstance("sp_user");
        sp.put("sp_" + prefix + "customerUuid", customerUuid);
        sp.put("sp_" + prefix + "sessionId", sessionId);
        sp.put("sp_" + prefix + "tokenId", tokenId);
    }

    /** Starts the server and points the app's client at it. */
    void startServer() {
        server.start();
        System.setProperty(ServerRedirectInterceptor.PROPERTY, server.url(""));
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(new ServerRedirectInterceptor()).build());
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
}
