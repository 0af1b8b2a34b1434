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

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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

import stubserver.StartProgram;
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

    /** Lets the app finish what it started ({@link StartProgram#settle()}). */
    protected void settle() {
        StartProgram.settle();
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

    /** The last call to the endpoint for that queryType. */
    protected StubServer.Call lastCall(String key, String queryType) {
        StubServer.Call found = null;
        for (StubServer.Call c : calls(key)) {
            if (queryType.equals(c.params.get("queryType"))) {
                found = c;
            }
        }
        if (found == null) {
            throw new AssertionError("no call to " + key + " for " + queryType);
        }
        return found;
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

    // ---- how the program opens these screens ----

    /**
     * The main screen as the launcher leaves it (the switches it loads turn the video tab on),
     * on its video tab; returns the video hub's view.
     */
    protected View openVideoTab() {
        com.netease.nim.yunduo.ui.login.VersionCheckPresenter launcher = new com.netease.nim.yunduo.ui.login.VersionCheckPresenter(null);
        launcher.onCreate();
        launcher.getVersionController(app());
        settle();
        // The hub logs the signing fingerprint; Robolectric's package has no certificate.
        StartProgram.signPackage(app());
        main = open(new Intent(app(), com.netease.nim.yunduo.ui.mymain.MainActivity.class));
        ViewGroup bar = main.findViewById(com.netease.nim.yunduo.R.id.navigateTabBar);
        click(bar.getChildAt(bar.getChildCount() - 1));
        layout(main.getWindow().getDecorView());
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.netease.nim.yunduo.ui.livevideo.video.fragment.VideoFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no video tab");
    }

    /** The main screen openVideoTab opened. */
    protected com.netease.nim.yunduo.ui.mymain.MainActivity main;

    /** Chooses a tab of a tab strip (a RecyclerView of titles) and lays the screen out again. */
    protected void chooseTab(RecyclerView tabs, int position) {
        click(tabs.findViewHolderForAdapterPosition(position).itemView);
        layout(tabs.getRootView());
        settle();
        layout(tabs.getRootView());
    }

    /** The page of a pager's current item (where its scrolling ends). */
    protected View shownPage(androidx.viewpager.widget.ViewPager pager) {
        int left = pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin());
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == left) {
                return page;
            }
        }
        throw new AssertionError("the pager has no page " + pager.getCurrentItem());
    }

    /** The list of a page, laid out. */
    protected RecyclerView list(View page, int id) {
        layout(page.getRootView());
        return page.findViewById(id);
    }

    protected View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) {
            throw new AssertionError("row " + position + " is not shown");
        }
        return h.itemView;
    }

    /** The user pulls the list up at its end (load more). */
    protected void pullUp(View list) {
        drag((ViewGroup) list.getParent(), -400);
    }

    /**
     * A page of the app's browser going to the URL, as the live pages do: the screen the browser
     * started for it.
     */
    protected Intent fromBrowser(String url) {
        com.netease.nim.yunduo.utils.html5.BrowserActivity browser = open(new Intent(app(), com.netease.nim.yunduo.utils.html5.BrowserActivity.class)
                .putExtra(com.netease.nim.yunduo.utils.html5.BrowserActivity.PARAM_URL, server.url() + "/h5/live/manage"));
        android.webkit.WebView page = (android.webkit.WebView) browser.webView.getView();
        if (!shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url)) {
            throw new AssertionError("the browser let the page load " + url);
        }
        settle();
        return nextStarted(browser);
    }

    /** The app's main service (IMainService), through which the other modules open the players. */
    protected com.galsalor.lib_common.provider.api.IMainService mainService() {
        return com.galsalor.lib_common.provider.JGServiceFactory.getInstance().getService(com.galsalor.lib_common.provider.api.IMainService.class);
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
