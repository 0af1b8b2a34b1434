/*
 * Walks the two-step password reset. The first screen needs the phone, a picture code and an SMS
 * code, both read back through the captcha() and sms() helpers, before Next starts the second
 * screen for a result. The second screen enables Next only when both password fields match. It
 * then sends the new password to recoverPassWord3 and finishes with result 502. Other tests check
 * that a wrong code at either step stops the flow, and that an unverified phone is refused.
 */
package com.netease.nim.yunduo.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.forget_pwd.ForgetPwdActivity;
import com.netease.nim.yunduo.ui.forget_pwd.ForgetSetPwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Forgot password — verify the phone by picture and SMS code, then set a new password. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest extends AccountsTestBase {

    /**
     * One phone number is used for every step, since captcha() and sms() look codes up by purpose
     * and phone.
     */
    private static final String PHONE = "13800000003";

    @Test
    public void resetsThePasswordAfterThePhoneIsVerified() {
        ForgetPwdActivity first = open(ForgetPwdActivity.class);
        type(first, R.id.et_mobile, PHONE);
        // The picture code is requested first, so a captcha exists for this phone before captcha()
        // reads it.
        click(first, R.id.iv_picture_code);
        type(first, R.id.et_picture_code, captcha("reset", PHONE));
        click(first, R.id.tv_send_code);
        assertEquals("验证码已发送", lastToast());
        type(first, R.id.et_code, sms("reset", PHONE));
        click(first, R.id.btn_next);

        // The next screen is started for a result, so getNextStartedActivityForResult is read
        // rather than getNextStartedActivity.
        Intent next = shadowOf(first).getNextStartedActivityForResult().intent;
        assertEquals(ForgetSetPwdActivity.class.getName(), next.getComponent().getClassName());
        ForgetSetPwdActivity second = open(next);
        type(second, R.id.et_newpwd, "newpass123");
        type(second, R.id.et_pwd, "newpass123");
        assertTrue(second.findViewById(R.id.btn_next).isEnabled());
        click(second, R.id.btn_next);

        // The second screen reports success as result code 502 before it finishes.
        assertEquals(502, shadowOf(second).getResultCode());
        assertTrue(second.isFinishing());
        assertEquals("0", lastCode("appRetrievePassword/recoverPassWord3"));
        // The server call's newPwd parameter shows that the typed password was the one sent.
        assertEquals("newpass123", server.calls("appRetrievePassword/recoverPassWord3").get(0).params.get("newPwd"));
    }

    @Test
    public void wrongCodesStopTheReset() {
        ForgetPwdActivity first = open(ForgetPwdActivity.class);
        type(first, R.id.et_mobile, PHONE);
        click(first, R.id.iv_picture_code);
        // Types a code sure to be wrong: "1111" when the real captcha is "0000", otherwise "0000".
        type(first, R.id.et_picture_code, "0000".equals(captcha("reset", PHONE)) ? "1111" : "0000");
        click(first, R.id.tv_send_code);
        assertEquals("图片验证码错误", lastToast());
        // A rejected picture code means no SMS code was ever issued.
        assertNull(sms("reset", PHONE));

        type(first, R.id.et_picture_code, captcha("reset", PHONE));
        click(first, R.id.tv_send_code);
        String code = sms("reset", PHONE);
        assertNotNull(code);
        // The same trick for the SMS code: "111111" if the real one is "000000", otherwise
        // "000000".
        type(first, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(first, R.id.btn_next);
        assertEquals("短信验证码错误", lastToast());
        // Null here shows that Next did not open the second screen.
        assertNull(shadowOf(first).getNextStartedActivityForResult());
    }

    @Test
    public void mismatchedPasswordsKeepNextDisabled() {
        ForgetSetPwdActivity second = open(ForgetSetPwdActivity.class);
        type(second, R.id.et_newpwd, "newpass123");
        type(second, R.id.et_pwd, "newpass124");
        // Passwords that differ only in the last character ("...123" against "...124") are enough
        // to keep Next disabled.
        assertTrue(!second.findViewById(R.id.btn_next).isEnabled());

        // the phone was never verified here, so the server refuses; the loading dialog closes
        type(second, R.id.et_pwd, "newpass123");
        click(second, R.id.btn_next);
        assertEquals("请重新验证手机号", lastToast());
        // dismissDialog() returning false shows there was no dialog left showing to dismiss.
        assertTrue(!com.netease.nim.yunduo.utils.view.ProgressDialogHelper.dismissDialog());
    }
}
