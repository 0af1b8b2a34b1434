/*
 * Checks the main-app service that other modules fetch from JGServiceFactory, and the
 * BrowserActivity it opens. Before each test the implementation is registered and then read back
 * through the factory, so calls go through the same lookup. Browser tests load the page in
 * Robolectric's shadow WebView and call either the JavaScript bridge registered as "jsobj" or the
 * chrome and web clients directly. getLastLoadedUrl shows what the page was last told, since
 * bridge results come back as "javascript:" URLs.
 */
package com.netease.nim.yunduo.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IMainService;
import com.netease.nim.yunduo.ApiMainServiceImpl;
import com.netease.nim.yunduo.author.bean.MessageEventEntity;
import com.netease.nim.yunduo.ui.mymain.MySonicJavaScriptInterface;
import com.netease.nim.yunduo.utils.MyDeviceUtils;
import com.netease.nim.yunduo.utils.SPUtils;
import com.netease.nim.yunduo.utils.html5.BrowserActivity;
import com.netease.nimlib.sdk.standin.ImServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/** The main-app service the news modules call, and the in-app browser it opens with its JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class MainServiceAndBrowserTest extends AccountsTestBase {

    /**
     * The service as the factory hands it out, not the implementation object that was put in.
     */
    private IMainService main;

    @Before
    public void registerMainService() {
        // App.initModuleData registers it so
        JGServiceFactory.getInstance().putService(IMainService.class, new ApiMainServiceImpl());
        main = JGServiceFactory.getInstance().getService(IMainService.class);
    }

    /**
     * Records the type of each MessageEventEntity posted on the default EventBus while registered.
     */
    public static class Events {
        final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void on(MessageEventEntity e) {
            types.add(e.getType());
        }
    }

    @Test
    public void nimInitSignsTheStoredAccountIn() {
        // The server is reset and the account registered, so nimInit's login with the stored uuid
        // and token can succeed.
        ImServer.reset();
        ImServer.registerAccount("cust_1003", "yx-1003");
        SPUtils.getInstance("sp_user").put("sp_customerUuid", "cust_1003");
        SPUtils.getInstance("sp_user").put("sp_yxtokenId", "yx-1003");
        // nimInit takes the application cast to BaseApp, so the test application must be one.
        main.nimInit((com.galsalor.lib_common.base.BaseApp) app());
        settle();
        // The stored uuid is the account the server shows as signed in.
        assertEquals("cust_1003", ImServer.signedInAccount());
    }

    @Test
    public void loginRequestAndOrderUrl() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        main.goUserLogin();
        // Unregistering right after the call keeps later events out, so the type 55000 event must
        // be posted during goUserLogin itself.
        EventBus.getDefault().unregister(events);
        assertTrue(events.types.contains(55000));
        String url = main.getOrderUrl("cust_1001");
        // The order URL is the quick-order check page with the customer uuid appended as the last
        // query parameter.
        assertTrue(url.startsWith("https://h5.mall.example/order/check?isQuick=true"));
        assertTrue(url.endsWith("&customerUuid=cust_1001"));
    }

    @Test
    public void browserOpensThePageAndAnswersTheBridge() {
        android.app.Activity host = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // gotoH5 starts BrowserActivity from the given activity with the URL and a title.
        main.gotoH5(host, server.url() + "/pages/help.html", "帮助");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        // The browser receives the URL with "?isFrom=app" appended to it.
        assertEquals(server.url() + "/pages/help.html?isFrom=app", intent.getStringExtra(BrowserActivity.PARAM_URL));

        BrowserActivity browser = open(intent);
        // The activity's webView wrapper holds the Android WebView whose shadow records loads and
        // bridges.
        android.webkit.WebView page = (android.webkit.WebView) browser.webView.getView();
        ShadowWebView shadow = shadowOf(page);
        assertEquals(server.url() + "/pages/help.html?isFrom=app", shadow.getLastLoadedUrl());

        // The bridge is found under the name "jsobj", the name pages use to call the app.
        MySonicJavaScriptInterface bridge = (MySonicJavaScriptInterface) shadow.getJavascriptInterface("jsobj");
        assertNotNull(bridge);
        bridge.getMacAddress();
        settle();
        // getMacAddress answers by loading a setMacAddress call with MyDeviceUtils' value;
        // settle() lets that run first.
        assertEquals("javascript:setMacAddress('" + MyDeviceUtils.getMacAddress() + "')", shadow.getLastLoadedUrl());

        // the page closes itself through the URL it loads
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(page, "https://h5.example/AppCloseWebview"));
        // The close URL is both claimed by shouldOverrideUrlLoading and makes the activity finish.
        assertTrue(browser.isFinishing());
    }

    @Test
    public void browserSendsTheSessionWhenThePageAsksToLogIn() {
        signIn("cust_1001");
        // The session id is stored so the bridge can include it in its answer.
        SPUtils.getInstance("sp_user").put("sp_sessionId", "s-1");
        BrowserActivity browser = open(new Intent(app(), BrowserActivity.class).putExtra(BrowserActivity.PARAM_URL, server.url() + "/pages/help.html"));
        ShadowWebView shadow = shadowOf((android.webkit.WebView) browser.webView.getView());
        ((MySonicJavaScriptInterface) shadow.getJavascriptInterface("jsobj")).appLogin();
        settle();
        // appLogin first runs loginCheck on the server, which must accept the session.
        assertEquals("0", lastCode("appcustomer/loginCheck"));
        // The token is read after the check, so the expected answer uses the value stored at that
        // point.
        String token = SPUtils.getInstance("sp_user").getString("sp_tokenId");
        // The page receives the uuid, session id and token joined by commas, for example
        // "cust_1001,s-1,<token>".
        assertEquals("javascript:appLoginResult('cust_1001,s-1," + token + "')", shadow.getLastLoadedUrl());
    }

    /** The page's file choice, cancelled, is answered once; a screen the browser opened that comes back cancelled leaves it be. */
    @Test
    public void aCancelledFileChoiceIsAnsweredOnce() {
        BrowserActivity browser = open(new Intent(app(), BrowserActivity.class).putExtra(BrowserActivity.PARAM_URL, server.url() + "/pages/help.html"));
        android.webkit.WebView page = (android.webkit.WebView) browser.webView.getView();
        List<android.net.Uri[]> answers = new ArrayList<>();
        // answers::add serves as the ValueCallback, so every answer the browser gives the page
        // lands in the list. The params only supply open mode and no accept types.
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, answers::add, new android.webkit.WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[0]; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
        // The cancelled chooser result answers the pending callback.
        browser.onActivityResult(BrowserActivity.FILECHOOSER_RESULTCODE_FOR_ANDROID_5, android.app.Activity.RESULT_CANCELED, null);
        // the main screen a page login opened for a result (101), left with back
        browser.onActivityResult(101, android.app.Activity.RESULT_CANCELED, null);
        // Exactly one answer: the second, unrelated cancelled result must not answer the callback
        // again.
        assertEquals(1, answers.size());
    }

    @Test
    public void browserGoesFullScreenInLandscapeOnly() {
        BrowserActivity browser = open(new Intent(app(), BrowserActivity.class).putExtra(BrowserActivity.PARAM_URL, server.url() + "/pages/video.html"));
        android.content.res.Configuration landscape = new android.content.res.Configuration(browser.getResources().getConfiguration());
        // A copy of the current configuration, with only the orientation changed, is passed to
        // onConfigurationChanged.
        landscape.orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        browser.onConfigurationChanged(landscape);
        int flags = browser.getWindow().getAttributes().flags;
        // Landscape sets FLAG_FULLSCREEN on the window.
        assertTrue((flags & android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        android.content.res.Configuration portrait = new android.content.res.Configuration(landscape);
        portrait.orientation = android.content.res.Configuration.ORIENTATION_PORTRAIT;
        browser.onConfigurationChanged(portrait);
        flags = browser.getWindow().getAttributes().flags;
        assertTrue((flags & android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0);
        // Portrait clears FLAG_FULLSCREEN and sets FLAG_FORCE_NOT_FULLSCREEN instead.
        assertTrue((flags & android.view.WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN) != 0);
    }
}
