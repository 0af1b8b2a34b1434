package com.netease.nim.yunduo.ui.livevideo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoInfoBean;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoLiveInfoBean;
import com.tencent.liteav.demo.lvb.liveroom.MLVBLiveRoom;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * A stand-in server per test (app.server points at it), a signed-in customer, a signed-out live
 * room, and the steps the live and video tests share.
 */
public abstract class LiveTestBase {

    protected static final String CUSTOMER = "cust-live-1";
    protected static final String NICK = "观众小李";

    protected StubServer server;
    private final java.util.Map<Activity, ActivityController<?>> controllers = new java.util.HashMap<>();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        System.setProperty("app.server", server.url());
        String token = server.state().newSession(CUSTOMER, false).tokenId;
        // Through the app's SPUtils: its store outlives one test's Application.
        com.netease.nim.yunduo.utils.SPUtils sp = com.netease.nim.yunduo.utils.SPUtils.getInstance("sp_user");
        sp.clear();
        sp.put("sp_customerUuid", CUSTOMER);
        sp.put("sp_tokenId", token);
        sp.put("sp_nick_name", NICK);
        MLVBLiveRoom.sharedInstance(app()).logout();
        MoveSmoothActivity.state_ln = null;
    }

    @After
    public void stopServer() {
        MLVBLiveRoom.sharedInstance(app()).logout();
        System.clearProperty("app.server");
        if (server != null) {
            server.stop();
        }
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected void grantCameraAndMicrophone() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Runs the main looper and waits for the server until neither has anything left to do. */
    protected void settle() {
        try {
            int quiet = 0;
            int seen = -1;
            for (int i = 0; i < 200 && quiet < 3; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                server.awaitIdle(50, 5000);
                Thread.sleep(15);
                shadowOf(Looper.getMainLooper()).idle();
                int now = server.calls().size();
                quiet = now == seen && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
                seen = now;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * A user's swipe over a vertical pager: drags it by whole pages (positive: forward, to the
     * next page) and lets it settle.
     */
    protected void swipe(androidx.viewpager2.widget.ViewPager2 pager, int pages) {
        pager.beginFakeDrag();
        float step = -pages * pager.getHeight() / 10f;
        for (int i = 0; i < 10; i++) {
            pager.fakeDragBy(step);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        }
        pager.endFakeDrag();
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        }
        settle();
    }

    /** Lets the wall clock move on (the like buttons count taps within half a second together). */
    protected void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    protected List<StubServer.Call> calls(String key) {
        return new ArrayList<>(server.calls(key));
    }

    protected StubServer.Call lastCall(String key) {
        List<StubServer.Call> list = calls(key);
        if (list.isEmpty()) {
            throw new AssertionError("no call to " + key + "; calls: " + server.calls());
        }
        return list.get(list.size() - 1);
    }

    /** The next screen the program started (from the given screens, else from the application). */
    protected Intent nextStarted(Activity... from) {
        for (Activity a : from) {
            Intent i = shadowOf(a).getNextStartedActivity();
            if (i != null) {
                return i;
            }
        }
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Opens the screen the intent names, as the system would, and lets its first requests answer. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            controllers.put(controller.get(), controller);
            T activity = controller.get();
            settle();
            layout(activity.getWindow().getDecorView());
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Closes a screen opened with open(): pause, stop, destroy. */
    protected void close(Activity activity) {
        ActivityController<?> c = controllers.remove(activity);
        if (c != null) {
            c.pause().stop().destroy();
        }
        settle();
    }

    /** The popup window shown last. */
    protected android.widget.PopupWindow latestPopup() {
        return shadowOf(app()).getLatestPopupWindow();
    }

    protected void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void click(View v) {
        v.performClick();
        settle();
    }

    protected String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A vertical drag over a view: negative dy pulls up (load more), positive pulls down (refresh). */
    protected void drag(ViewGroup target, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = target.getWidth() / 2f;
        float y = dy < 0 ? target.getHeight() * 0.8f : target.getHeight() * 0.2f;
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            target.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
        settle();
    }

    // ---- what the lists the program opens these screens from hold ----

    /** A page of the live list, as liveRelatedEntrance answers it. */
    protected ArrayList<VideoLiveInfoBean> liveList(String queryType) throws Exception {
        JsonObject data = post("CTerminalStudio/v0/liveRelatedEntrance/app",
                "{\"queryType\":\"" + queryType + "\",\"pageNum\":\"0\",\"pageSize\":20}").getAsJsonObject("data");
        return new Gson().fromJson(data.get("liveList"), new TypeToken<ArrayList<VideoLiveInfoBean>>() {
        }.getType());
    }

    /** A page of videos, as the videos list answers it. */
    protected ArrayList<VideoInfoBean> videoList(String queryType) throws Exception {
        JsonObject reply = post("CTerminalStudio/v0/videos/app",
                "{\"queryType\":\"" + queryType + "\",\"pageNum\":\"0\",\"pageSize\":\"10\",\"customerUuid\":\"" + CUSTOMER + "\"}");
        return new Gson().fromJson(reply.get("data"), new TypeToken<ArrayList<VideoInfoBean>>() {
        }.getType());
    }

    /** A request straight to the server (to read or set up its state). */
    protected JsonObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/prdapi/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        byte[] body = c.getInputStream().readAllBytes();
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
