/*
 * Tests account-password login reached from WeixinLoginActivity, using the per-test server from
 * AccountsTestBase. openLogin taps the account-login entry and opens the LoginActivity it started.
 * login types the credentials, taps login and skips any started ProtocolPrivacyActivity. The tests
 * check four things: the session, IM sign-in, cached profile and push alias of a successful login;
 * the picture-code rule after three wrong passwords; and activation of an inactive account with
 * picture and SMS codes read from the server's state.
 */
package com.netease.nim.yunduo.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.galsalor.lib_common.utils.ASimpleCacheUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.CustomerInfoBean;
import com.netease.nim.yunduo.ui.login.LoginActivity;
import com.netease.nim.yunduo.ui.login_new.WeixinLoginActivity;
import com.netease.nim.yunduo.ui.mymain.MainActivity;
import com.netease.nim.yunduo.ui.register.ActivateAccountActivity;
import com.netease.nim.yunduo.utils.SPUtils;
import com.netease.nim.yunduo.utils.StringUtil;
import com.netease.nimlib.sdk.standin.ImServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account-password login from the WeChat login screen, its captcha rule and the activation it leads to. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest extends AccountsTestBase {

    private LoginActivity openLogin() {
        WeixinLoginActivity weixin = open(WeixinLoginActivity.class);
        click(weixin, R.id.account_login);
        Intent intent = started(weixin, LoginActivity.class);
        // started(weixin, LoginActivity.class) discards any other intents it passes over, and
        // returns null when the tap started no LoginActivity.
        assertNotNull(intent);
        return open(intent);
    }

    /** Logs in on the screen; the main screen's Intent when it opened, else whatever else it started (or null). */
    private Intent login(LoginActivity screen, String account, String pwd) {
        type(screen, R.id.et_login_number, account);
        type(screen, R.id.et_login_pwd, pwd);
        click(screen, R.id.btn_login_next);
        Intent next = started(screen);
        // Each privacy-screen intent is dropped in turn. The first other intent is returned, or
        // null once the list is empty, so a rejected login that starts nothing yields null.
        while (next != null && next.getComponent().getClassName().endsWith("ProtocolPrivacyActivity")) {
            next = started(screen);
        }
        return next;
    }

    @Test
    public void passwordLoginOpensTheMainScreenAndKeepsTheSession() {
        // Clears any earlier IM sign-in, so that signedInAccount below can only come from this
        // login.
        ImServer.reset();
        // Agreeing with umengFalg reset to false makes push register, which the alias check below
        // depends on.
        agreeToThePrivacyTerms();
        LoginActivity screen = openLogin();
        Intent next = login(screen, "13800000001", "abc12345");

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        SPUtils sp = SPUtils.getInstance("sp_user");
        assertEquals("cust_1001", sp.getString("sp_customerUuid"));
        assertTrue(!sp.getString("sp_tokenId").isEmpty());
        assertEquals("cust_1001", ImServer.signedInAccount());
        CustomerInfoBean cached = (CustomerInfoBean) new ASimpleCacheUtils(app()).getObjectCache("userbean");
        assertEquals("110101199001011234", cached.getIdCard());
        // The alias is StringUtil.getAliasPrefix() followed by the cached id-card number, stored
        // under "alias_1".
        assertEquals(StringUtil.getAliasPrefix() + "110101199001011234",
                app().getSharedPreferences("umeng_push_standin", 0).getString("alias_1", null));

        // the account is offered in the history list next time
        LoginActivity again = openLogin();
        assertEquals("13800000001", ((android.widget.EditText) again.findViewById(R.id.et_login_number)).getText().toString());
        assertEquals(View.VISIBLE, again.findViewById(R.id.img_login_number_more).getVisibility());
        // but not its password
        for (Object kept : (java.util.List<?>) new ASimpleCacheUtils(app()).getObjectCache("accounts")) {
            assertEquals("", ((com.netease.nim.yunduo.constants.UserAccount) kept).getPwd());
        }
    }

    @Test
    public void threeWrongPasswordsAskForThePictureCode() {
        LoginActivity screen = openLogin();
        login(screen, "13800000003", "wrong-1");
        assertEquals("1", lastCode("appcustomer/login"));
        login(screen, "13800000003", "wrong-2");
        // After two wrong tries the picture-code field is still hidden; the first try was answered
        // with code "1".
        assertEquals(View.GONE, screen.findViewById(R.id.verification_code_layout).getVisibility());
        login(screen, "13800000003", "wrong-3");
        // The third wrong try is answered with "501", and the picture-code field is shown.
        assertEquals("501", lastCode("appcustomer/login"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.verification_code_layout).getVisibility());

        // the right password alone is not enough any more
        type(screen, R.id.verification_code_et, "0000".equals(captcha("login", "13800000003")) ? "1111" : "0000");
        // With a wrong picture code the correct password is rejected again ("501") and no screen
        // starts, so login returns null.
        assertEquals(null, login(screen, "13800000003", "abc12345"));
        assertEquals("501", lastCode("appcustomer/login"));

        // Tapping the image requests a new code. settle lets that request finish so that captcha()
        // reads the newly drawn code, not the old one.
        screen.findViewById(R.id.verification_code_img).performClick();
        settle();
        type(screen, R.id.verification_code_et, captcha("login", "13800000003"));
        Intent next = login(screen, "13800000003", "abc12345");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void inactiveAccountIsActivatedThenSignedIn() {
        LoginActivity screen = openLogin();
        Intent next = login(screen, "13800000002", "abc12345");
        // "5004" marks an account that is not yet activated. The login then starts activation with
        // the customer uuid, not the phone number.
        assertEquals("5004", lastCode("appcustomer/login"));
        assertEquals(ActivateAccountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("cust_1002", next.getStringExtra("uuid"));

        ActivateAccountActivity activate = open(next);
        assertTrue(((android.widget.TextView) activate.findViewById(R.id.tv_mobile)).getText().toString().contains("138****0002"));
        // The activation picture code is keyed by the customer uuid, while the SMS code below is
        // keyed by the phone number.
        type(activate, R.id.et_picture_code, captcha("activate", "cust_1002"));
        click(activate, R.id.tv_send_code);
        type(activate, R.id.et_code, sms("activate", "13800000002"));
        click(activate, R.id.btn_activate);

        // Skips any other screens the activation started; the stored uuid then shows the account
        // was signed in.
        assertNotNull(started(activate, MainActivity.class));
        assertEquals("cust_1002", SPUtils.getInstance("sp_user").getString("sp_customerUuid"));
    }
}
