package com.netease.nim.yunduo.accounts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import stubserver.StartProgram;
import stubserver.StubServer;

/**
 * A stand-in server per test (app.server points at it) and the steps the account tests share:
 * opening a screen with the Intent the program sends, typing, tapping, settling the requests,
 * following the screen a tap started, reading the codes the server "sent".
 */
public abstract class AccountsTestBase {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        enableClicks();
        // the app's stores outlive one test (blankj keeps them): start each test signed out
        com.netease.nim.yunduo.utils.SPUtils.getInstance("sp_user").clear();
        server = StubServer.start();
        System.setProperty("app.server", server.url());
    }

    @After
    public void stopServer() {
        System.clearProperty("app.server");
        if (server != null) {
            server.stop();
        }
    }

    /**
     * ButterKnife's click listener ignores clicks until a runnable it posted re-enables them; a
     * test that ended before the looper ran it leaves clicks off for the next one.
     */
    static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs a customer in as the login screens leave it: a server session kept in "sp_user". */
    protected void signIn(String customerUuid) {
        String token = server.state().newSession(customerUuid, false).tokenId;
        com.netease.nim.yunduo.utils.SPUtils sp = com.netease.nim.yunduo.utils.SPUtils.getInstance("sp_user");
        sp.put("sp_customerUuid", customerUuid);
        sp.put("sp_tokenId", token);
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens the activity the intent names, as startActivity would, and lets its requests finish. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(new Intent(app(), type));
    }

    /** The activity the given one started last (and takes it off the list), or null. */
    protected Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** The first started activity of that class, skipping (and taking off the list) the others; null when none. */
    protected Intent started(Activity from, Class<?> wanted) {
        for (Intent i = started(from); i != null; i = started(from)) {
            if (wanted.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** The privacy terms agreed to, as on the app's first start (push not set up yet): push registers. */
    protected void agreeToThePrivacyTerms() {
        com.netease.nim.yunduo.App.umengFalg = false;
        click(open(com.netease.nim.yunduo.ui.protocol_privacy.ProtocolPrivacyActivity.class), com.netease.nim.yunduo.R.id.btn_privacy_agree);
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The picture code the server drew for purpose and key. */
    protected String captcha(String purpose, String key) {
        return file("captcha-" + purpose + "-" + key + ".txt");
    }

    /** The SMS code the server "sent" to the phone for purpose. */
    protected String sms(String purpose, String phone) {
        return file("sms-" + purpose + "-" + phone + ".txt");
    }

    private String file(String name) {
        byte[] bytes = server.state().file(name);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    /** Lets the app finish what it started ({@link StartProgram#settle()}). */
    protected void settle() {
        StartProgram.settle();
    }

    /** The server's answer code of the last call to the endpoint. */
    protected String lastCode(String key) {
        java.util.List<StubServer.Call> calls = server.calls(key);
        if (calls.isEmpty()) {
            return null;
        }
        return com.google.gson.JsonParser.parseString(calls.get(calls.size() - 1).reply)
                .getAsJsonObject().get("code").getAsString();
    }
}
