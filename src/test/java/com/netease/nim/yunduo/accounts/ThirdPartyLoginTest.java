/*
 * Walks through third-party sign-in on WeixinLoginActivity, LoginActivity and BindMobileActivity.
 * The authorization callbacks are called directly with a map from profile(), so the social SDK's
 * own login is not exercised. The server's reply code then chooses between MainActivity for a
 * bound account and BindMobileActivity, with uuid and title extras, for an unbound one. On the
 * bind screen the test types a mobile, requests a code and enters the code from sms(); after that,
 * the same WeChat account signs in directly. Other tests cover the agreement check, network
 * receivers, unknown mobiles and the resend countdown.
 */
package com.netease.nim.yunduo.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.galsalor.lib_common.utils.ASimpleCacheUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.CustomerInfoBean;
import com.netease.nim.yunduo.ui.login.BindMobileActivity;
import com.netease.nim.yunduo.ui.login_new.WeixinLoginActivity;
import com.netease.nim.yunduo.ui.mymain.MainActivity;
import com.netease.nim.yunduo.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** WeChat login — a bound WeChat account signs in; an unbound one binds a registered mobile first. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest extends AccountsTestBase {

    /**
     * Fields the login screens read from an authorization result. openid is derived from unionid
     * so every test account has a matching pair, and iconurl is left empty.
     */
    private static Map<String, String> profile(String unionid) {
        Map<String, String> data = new HashMap<>();
        data.put("name", "微信用户");
        data.put("unionid", unionid);
        data.put("openid", "open_" + unionid);
        data.put("iconurl", "");
        return data;
    }

    @Test
    public void signInNeedsTheAgreementAndReportsTheSignInError() {
        WeixinLoginActivity screen = open(WeixinLoginActivity.class);
        // Without cb_agree ticked, the tap only shows the agreement tip. Once it is ticked, the
        // tap gets as far as the toast asking for the WeChat app.
        click(screen, R.id.weixin_login_container);
        assertEquals(app().getString(R.string.agree_protocol_tip), lastToast());
        screen.findViewById(R.id.cb_agree).performClick();
        click(screen, R.id.weixin_login_container);
        assertEquals("请先安装微信应用!", lastToast());

        // paused and resumed, the screen listens for the network with one receiver, not two
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        int receivers = 0;
        for (BroadcastReceiver r : shadowOf(app()).getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION))) {
            // Matching on the class-name prefix also counts the activity's inner and anonymous
            // receivers, whose names start with WeixinLoginActivity$.
            receivers += r.getClass().getName().startsWith(WeixinLoginActivity.class.getName()) ? 1 : 0;
        }
        assertEquals(1, receivers);
    }

    @Test
    public void boundWeChatAccountSignsInAndIsCachedForLogOut() {
        WeixinLoginActivity screen = open(WeixinLoginActivity.class);
        // Called as the SDK would call it on success. For wx_union_1001 the server has a bound
        // account, cust_1001.
        screen.authorizationSuccess(profile("wx_union_1001"));
        settle();
        assertNotNull(started(screen, MainActivity.class));
        assertEquals("cust_1001", SPUtils.getInstance("sp_user").getString("sp_customerUuid"));
        CustomerInfoBean cached = (CustomerInfoBean) new ASimpleCacheUtils(app()).getObjectCache("userbean");
        // Sign-in caches the customer info under userbean, which is what the log-out test in
        // SessionServiceTest puts in place by hand.
        assertEquals("110101199001011234", cached.getIdCard());
    }

    @Test
    public void unboundWeChatAccountBindsARegisteredMobile() {
        WeixinLoginActivity screen = open(WeixinLoginActivity.class);
        screen.authorizationSuccess(profile("wx_new"));
        settle();
        // Reply code 20000 for an unbound unionid opens BindMobileActivity, with the unionid as
        // uuid and the platform name as title.
        assertEquals("20000", lastCode("appinterface/thirdLoginRegApi/weixinLoginRegCallback"));
        Intent bind = started(screen, BindMobileActivity.class);
        assertEquals("wx_new", bind.getStringExtra("uuid"));
        assertEquals("WEIXIN", bind.getStringExtra("title"));

        BindMobileActivity bindScreen = open(bind);
        type(bindScreen, R.id.et_mobile, "13800000003");
        click(bindScreen, R.id.tv_send_code);
        // Types a code that is certain to differ from the one sent: 111111 when the sent code is
        // 000000, otherwise 000000.
        type(bindScreen, R.id.et_code, "000000".equals(sms("bind", "13800000003")) ? "111111" : "000000");
        click(bindScreen, R.id.btn_bind);
        assertEquals("验证码错误", lastToast());

        // A second code is requested and entered correctly; binding then succeeds, and the
        // mobile's account, cust_1003, becomes the stored customer.
        click(bindScreen, R.id.tv_send_code);
        type(bindScreen, R.id.et_code, sms("bind", "13800000003"));
        click(bindScreen, R.id.btn_bind);
        assertNotNull(started(bindScreen, MainActivity.class));
        assertEquals("cust_1003", SPUtils.getInstance("sp_user").getString("sp_customerUuid"));

        // from now on the WeChat account signs straight in
        WeixinLoginActivity again = open(WeixinLoginActivity.class);
        again.authorizationSuccess(profile("wx_new"));
        settle();
        // The same unionid now gets reply code 0, because it is bound to the mobile.
        assertEquals("0", lastCode("appinterface/thirdLoginRegApi/weixinLoginRegCallback"));
    }

    @Test
    public void qqAccountFromTheAccountLoginScreenAsksForAMobile() {
        com.netease.nim.yunduo.ui.login.LoginActivity login = open(com.netease.nim.yunduo.ui.login.LoginActivity.class);
        click(login, R.id.fl_login_qq_container);
        // Tapping QQ fails authorization in this environment, so thirdAuthorized is then called
        // directly with a QQ profile.
        assertEquals(true, lastToast().startsWith("授权失败"));
        login.thirdAuthorized(com.umeng.socialize.bean.SHARE_MEDIA.QQ, profile("qq_new"));
        settle();
        Intent bind = started(login, BindMobileActivity.class);
        assertEquals("QQ", bind.getStringExtra("title"));
        assertEquals("qq_new", bind.getStringExtra("uuid"));
    }

    @Test
    public void bindingAnUnknownMobileIsRefused() {
        Intent bind = new Intent(app(), BindMobileActivity.class).putExtra("uuid", "wx_x").putExtra("title", "WEIXIN");
        BindMobileActivity bindScreen = open(bind);
        type(bindScreen, R.id.et_mobile, "13900000000");
        click(bindScreen, R.id.tv_send_code);
        // An unregistered mobile is refused as soon as a code is requested, before any code is
        // typed.
        assertEquals("用户不存在", lastToast());
    }

    @Test
    public void aCodeSentTwiceCountsDownOncePerSecond() {
        Intent bind = new Intent(app(), BindMobileActivity.class).putExtra("uuid", "wx_x").putExtra("title", "WEIXIN");
        BindMobileActivity bindScreen = open(bind);
        type(bindScreen, R.id.et_mobile, "13800000003");
        // Two taps in a row must leave a single countdown on the label.
        bindScreen.findViewById(R.id.tv_send_code).performClick();
        bindScreen.findViewById(R.id.tv_send_code).performClick();
        settle();
        // Advances the main looper clock by 3.5 seconds, after which the label must read 58s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("58s", ((TextView) bindScreen.findViewById(R.id.tv_send_code)).getText().toString());
    }
}
