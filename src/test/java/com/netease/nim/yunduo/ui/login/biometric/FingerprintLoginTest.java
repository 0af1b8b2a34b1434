/*
 * Stores a customer uuid under customer_uuid, opens the fingerprint screen and calls
 * onFingerprintVerified in place of the sensor. settle then lets the login request finish. For a
 * known account, getCustomerInfo returns code 0, the uuid is written to the sp_user store and
 * MainActivity starts. An unknown account gets the failure toast and no main screen.
 */
package com.netease.nim.yunduo.ui.login.biometric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.netease.nim.yunduo.accounts.AccountsTestBase;
import com.netease.nim.yunduo.ui.mymain.MainActivity;
import com.netease.nim.yunduo.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Fingerprint login: once the sensor has verified the finger, the last account of this device signs in. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintLoginTest extends AccountsTestBase {

    @Test
    public void verifiedFingerprintSignsTheLastAccountIn() {
        SharedPreferencesUtil.put(app(), "customer_uuid", "cust_1003");
        LoginByFingerPrintActivity screen = open(LoginByFingerPrintActivity.class);
        // Calling the callback directly skips the sensor, so only what follows verification is
        // tested.
        screen.onFingerprintVerified();
        settle();
        assertEquals("0", lastCode("api/loginmethod/getCustomerInfo"));
        assertEquals("cust_1003", SPUtils.getInstance("sp_user").getString("sp_customerUuid"));
        assertNotNull(started(screen, MainActivity.class));
    }

    @Test
    public void unknownAccountIsRefused() {
        SharedPreferencesUtil.put(app(), "customer_uuid", "cust_gone");
        LoginByFingerPrintActivity screen = open(LoginByFingerPrintActivity.class);
        screen.onFingerprintVerified();
        settle();
        assertEquals("指纹登录失败，请使用其他方式登录", lastToast());
        assertEquals(null, started(screen, MainActivity.class));
    }
}
