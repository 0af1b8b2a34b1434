package com.welvilio.agent.android.engine.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galsalor.lib_common.net.OkHttpCallback;
import com.galsalor.lib_common.net.OkHttpUtils;
import com.galsalor.lib_common.permission.ApplyPermissionActivity;
import com.google.gson.Gson;
import com.welvilio.agent.AgentTestApp;
import com.welvilio.agent.Screens;
import com.welvilio.agent.android.business.entity.ActivityResultBean;
import com.welvilio.agent.android.business.entity.MethodInfoBean;
import com.welvilio.agent.android.business.entity.NetworkInfoBean;
import com.welvilio.agent.core.CoreManager;
import com.welvilio.agent.view.ViewTracker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;
import stubserver.StubServer;

/**
 * J10: the instrumentation API the app calls feeds the services: a request made through the app's
 * OkHttp helper while a screen loads, and the screen's lifecycle hooks (reported by the app and by
 * the platform, counted once), show in the slow screen's snapshot; the timing a web page reports
 * when it finishes becomes an H5 page result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AgentTestApp.class)
public class InstrumentationTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void requestAndHooksShowInTheSlowScreensSnapshot() throws Exception {
        ActivityController<ApplyPermissionActivity> screen = Screens.permissionScreen(RuntimeEnvironment.getApplication());
        screen.create();
        final String url = server.url() + "/agent/reports";
        final CountDownLatch answered = new CountDownLatch(1);
        OkHttpUtils.get(url, new OkHttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
                answered.countDown();
            }
        });
        assertTrue(answered.await(5, TimeUnit.SECONDS));
        Screens.pass(2500);
        screen.start().postCreate(null).resume().visible();
        Screens.openOver(screen);
        CoreManager.syncActivityState();

        ActivityResultBean result = null;
        for (ActivityResultBean r : ViewTracker.getInstance().collectResults()) {
            if (ApplyPermissionActivity.class.getName().equals(r.mActivityName)) {
                result = r;
            }
        }
        assertTrue(result != null && result.mSnapshotBean != null);
        List<NetworkInfoBean> requests = result.mSnapshotBean.mNetworkInfo;
        assertEquals(requests.toString(), 1, requests.size());
        assertEquals(url, requests.get(0).url);
        assertTrue(requests.get(0).isResponse);
        List<String> methods = new ArrayList<String>();
        boolean requestMethod = false;
        for (MethodInfoBean method : result.mSnapshotBean.mMethodInfo) {
            methods.add(method.mName);
            requestMethod |= method.mMethodType == 1 && url.equals(method.mRequestUrl);
        }
        assertTrue(methods.toString(), requestMethod);
        // onCreate is reported by the app (ActivityInfo) and by the platform's callbacks: once
        assertEquals(methods.toString(), methods.indexOf("ApplyPermissionActivity/onCreate"),
                methods.lastIndexOf("ApplyPermissionActivity/onCreate"));
    }

    @Test
    public void finishedPagesTimingBecomesH5PageResults() {
        Screens.permissionScreen(RuntimeEnvironment.getApplication()).setup();
        long now = System.currentTimeMillis();
        // the page timing script's results, as the web view hands them back (JSON text)
        X5WebViewInstrumentation.onPageTiming(new Gson().toJson(
                "{\"PD\":{\"url\":\"https://m.example/list\",\"ns\":" + (now - 3000) + ",\"lee\":1200}}"));
        X5WebViewInstrumentation.onPageTiming(new Gson().toJson(
                "{\"PD\":{\"url\":\"https://m.example/detail\",\"ns\":" + (now - 1000) + ",\"lee\":400}}"));
        CoreManager.syncActivityState();

        List<ActivityResultBean> pages = new ArrayList<ActivityResultBean>();
        for (ActivityResultBean r : ViewTracker.getInstance().collectResults()) {
            if (r.mType == ActivityResultBean.TYPE_PAGE) {
                pages.add(r);
            }
        }
        assertEquals(pages.toString(), 2, pages.size());
        assertEquals("https://m.example/list", pages.get(0).mActivityName);
        assertEquals(1_200_000L, pages.get(0).mLaunchTimeUs);
        // the first page ends when the second starts
        long apart = pages.get(1).mCreateTimeUs - pages.get(0).mCreateTimeUs;
        assertTrue(String.valueOf(apart), apart > 1_900_000L && apart <= 2_000_000L);
        assertEquals(pages.get(1).mCreateTimeUs, pages.get(0).mEndTimeUs);
        assertEquals("https://m.example/detail", pages.get(1).mActivityName);
        assertEquals(400_000L, pages.get(1).mLaunchTimeUs);
    }
}
