/*
 * Drives the app's EventBusService under Robolectric by posting MessageEvents on the default
 * EventBus and checking what follows. The saved credentials in sp_user go to appcustomer/login and
 * the IM account is signed in. On kick-out or log-out, the login screen (or the fingerprint
 * screen) is started and the stored customer becomes a tourists_ guest. startService creates a
 * fresh service and resets ImServer before every test, and stopService destroys the service
 * afterwards. startedByApp reads the application's started activities in order to find the
 * expected screen.
 */
package com.netease.nim.yunduo.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galsalor.lib_common.utils.ASimpleCacheUtils;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.EventBusService;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.CustomerInfoBean;
import com.netease.nim.yunduo.constants.MessageEvent;
import com.netease.nim.yunduo.ui.login.biometric.LoginByFingerPrintActivity;
import com.netease.nim.yunduo.ui.login_new.WeixinLoginActivity;
import com.netease.nim.yunduo.utils.SPUtils;
import com.netease.nim.yunduo.utils.StringUtil;
import com.netease.nimlib.sdk.standin.ImServer;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** The app's event service — auto-login at start, kick-out by another device, log-out of the account. */
@RunWith(RobolectricTestRunner.class)
public class SessionServiceTest extends AccountsTestBase {

    /**
     * Controller for the service under test: startService creates it before each test and
     * stopService destroys it after.
     */
    private ServiceController<EventBusService> service;

    @Before
    public void startService() {
        // Reset before the service is created, so the signed-in IM account checked later can only
        // come from this test's own login.
        ImServer.reset();
        // App starts the service; the saved login of an earlier session is in sp_user
        service = Robolectric.buildService(EventBusService.class).create();
        // The login that follows a posted event sends these credentials; the failing test
        // overwrites sp_pwd so that the same login gets code 1.
        SPUtils sp = SPUtils.getInstance("sp_user");
        sp.put("sp_login_name", "13800000001");
        sp.put("sp_pwd", "abc12345");
    }

    @After
    public void stopService() {
        service.destroy();
    }

    private Intent startedByApp(Class<?> wanted) {
        // Pops started activities one at a time, so intents before the match are used up and a
        // later call only sees starts after it. Returns null when the queue runs out without a
        // match.
        for (Intent i = shadowOf(app()).getNextStartedActivity(); i != null; i = shadowOf(app()).getNextStartedActivity()) {
            if (wanted.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    @Test
    public void autoLoginAtStartThenKickOutReturnsToTheLoginScreen() {
        // The login this event leads to is checked through the code of the appcustomer/login
        // reply, the stored customer uuid and the signed-in IM account.
        EventBus.getDefault().post(new MessageEvent(true, 1100));
        settle();
        assertEquals("0", lastCode("appcustomer/login"));
        assertEquals("cust_1001", SPUtils.getInstance("sp_user").getString("sp_customerUuid"));
        assertEquals("cust_1001", ImServer.signedInAccount());

        // A kick-out coming from the IM side is enough, with no app call, to send the user back to
        // WeixinLoginActivity.
        ImServer.kickOut("cust_1001");
        settle();
        assertNotNull(startedByApp(WeixinLoginActivity.class));
        assertEquals("0", SharedPreferencesUtil.getPrefString(app(), "loginState", ""));
        // After kick-out the stored customer is a guest whose uuid starts with tourists_. The
        // password is blank, so a later start has no old credentials to sign in with.
        assertTrue(SPUtils.getInstance("sp_user").getString("sp_customerUuid").startsWith("tourists_"));
        assertEquals("", SPUtils.getInstance("sp_user").getString("sp_pwd"));
    }

    @Test
    public void failedAutoLoginFallsBackToTheLoginScreen() {
        // The saved password no longer matches the account, so the login reply has code 1 and the
        // service has to fall back to the login screen.
        SPUtils.getInstance("sp_user").put("sp_pwd", "changed-elsewhere");
        EventBus.getDefault().post(new MessageEvent(true, 1100));
        settle();
        assertEquals("1", lastCode("appcustomer/login"));
        assertNotNull(startedByApp(WeixinLoginActivity.class));
    }

    @Test
    public void accountLogOutWithoutTheCachedUserStillReturnsToTheLoginScreen() {
        // the cached "userbean" entry is gone (cleared cache); logging out must still finish
        EventBus.getDefault().post(new MessageEvent(true, 28600));
        settle();
        assertNotNull(startedByApp(WeixinLoginActivity.class));
        // loginState "0" is the same signed-out mark that the kick-out path leaves.
        assertEquals("0", SharedPreferencesUtil.getPrefString(app(), "loginState", ""));
    }

    @Test
    public void accountLogOutRemovesThePrefixedAliasAndOffersFingerprintLogin() {
        agreeToThePrivacyTerms();
        EventBus.getDefault().post(new MessageEvent(true, 1100));
        settle();
        // Sets up the cached user, carrying only an idCard, and the prefixed push alias built from
        // that idCard, which log-out is expected to remove.
        CustomerInfoBean user = com.netease.nim.yunduo.utils.GsonUtil.changeGsonToBean("{\"idCard\":\"110101199001011234\"}", CustomerInfoBean.class);
        new ASimpleCacheUtils(app()).addObjectACache("userbean", user);
        PushAgent.getInstance(app()).setAlias(StringUtil.getAliasPrefix() + "110101199001011234", "1", null);
        settle();
        // With fingerprint login enabled, log-out opens LoginByFingerPrintActivity instead of the
        // WeChat screen. The flag is static App state, so it is switched off at the end of the
        // test.
        App.setEnablePrintLogin(true);

        EventBus.getDefault().post(new MessageEvent(true, 28600));
        settle();
        // The alias of type "1" kept in these preferences must be gone once log-out has run.
        assertNull(app().getSharedPreferences("umeng_push_standin", 0).getString("alias_1", null));
        Intent finger = startedByApp(LoginByFingerPrintActivity.class);
        assertNotNull(finger);
        assertTrue(SPUtils.getInstance("sp_user").getString("sp_customerUuid").startsWith("tourists_"));

        LoginByFingerPrintActivity screen = open(finger);
        // The fingerprint screen still offers the other way to log in, which leads to
        // WeixinLoginActivity.
        click(screen, R.id.tv_other_login);
        assertNotNull(started(screen, WeixinLoginActivity.class));
        App.setEnablePrintLogin(false);
    }
}
