/*
 * Runs registration from the login screen through to a working login. openRegister reaches
 * RegisterActivity through the login screen's register link. fill enters the phone, picture code,
 * name, ID card and password and requests the SMS code. The tests then enter the SMS code and tick
 * the agreement box in different orders. A successful registration opens the result page with the
 * name and a masked ID, and its login button opens LoginActivity, where the chosen password leads
 * to MainActivity.
 */
package com.netease.nim.yunduo.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.login.LoginActivity;
import com.netease.nim.yunduo.ui.login_new.WeixinLoginActivity;
import com.netease.nim.yunduo.ui.mymain.MainActivity;
import com.netease.nim.yunduo.ui.register.CompleteResultActivity;
import com.netease.nim.yunduo.ui.register.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Register from the login screen, see the result page, then log in with the new account. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AccountsTestBase {

    /**
     * The phone that captcha() and sms() look codes up by, and that LoginActivity shows after
     * registering.
     */
    private static final String PHONE = "13900000009";

    /**
     * Reaches RegisterActivity the way a user does, through the register link on the WeChat login
     * screen.
     */
    private RegisterActivity openRegister() {
        WeixinLoginActivity weixin = open(WeixinLoginActivity.class);
        click(weixin, R.id.account_register);
        return open(started(weixin, RegisterActivity.class));
    }

    /**
     * Leaves the SMS code and the agreement box to each test, so tests can vary their order and
     * values.
     */
    private void fill(RegisterActivity screen) {
        type(screen, R.id.et_mobile, PHONE);
        click(screen, R.id.iv_picture_code);
        type(screen, R.id.et_picture_code, captcha("register", PHONE));
        // Sending the code here makes an SMS code exist for sms("register", PHONE) to read.
        click(screen, R.id.tv_send_code);
        type(screen, R.id.et_name, "赵六");
        type(screen, R.id.et_id_card, "11010119950505123X");
        type(screen, R.id.et_pwd, "pass1234");
    }

    @Test
    public void registeredAccountLogsIn() {
        RegisterActivity screen = openRegister();
        fill(screen);
        type(screen, R.id.et_code, sms("register", PHONE));
        // The agreement box is ticked by a click, since registration is refused without it.
        screen.findViewById(R.id.cb_agree).performClick();
        click(screen, R.id.btn_register);

        Intent result = started(screen, CompleteResultActivity.class);
        CompleteResultActivity done = open(result);
        assertEquals("姓名：赵六", ((TextView) done.findViewById(R.id.tv_bindID_name)).getText().toString());
        // The 18-character ID keeps its first four and last four characters with ten asterisks
        // between: 1101, ten stars, 123X.
        assertEquals("身份证号：1101**********123X", ((TextView) done.findViewById(R.id.tv_bindID_identity)).getText().toString());
        click(done, R.id.btn_bindID_login);

        LoginActivity login = open(started(done, LoginActivity.class));
        // The login screen opens with the registered phone already in the number field.
        assertEquals(PHONE, ((EditText) login.findViewById(R.id.et_login_number)).getText().toString());
        type(login, R.id.et_login_pwd, "pass1234");
        click(login, R.id.btn_login_next);
        assertTrue(started(login, MainActivity.class) != null);
    }

    @Test
    public void wrongSmsCodeAndMissingAgreementStopTheRegistration() {
        RegisterActivity screen = openRegister();
        fill(screen);
        type(screen, R.id.et_code, sms("register", PHONE));
        click(screen, R.id.btn_register);
        // Without the ticked box, registration stops with the agree_protocol_tip toast even when
        // the SMS code is right.
        assertEquals(app().getString(R.string.agree_protocol_tip), lastToast());

        screen.findViewById(R.id.cb_agree).performClick();
        // A code sure to differ from the real one: "111111" if the real code is "000000",
        // otherwise "000000".
        type(screen, R.id.et_code, "000000".equals(sms("register", PHONE)) ? "111111" : "000000");
        click(screen, R.id.btn_register);
        assertEquals("短信验证码错误", lastToast());
        // Null shows that the result page was never opened.
        assertTrue(started(screen, CompleteResultActivity.class) == null);
    }
}
