/*
 * Tests LoginCheckPresenter through a recording Screen that implements both view contracts. The
 * constructor cast chooses which view the presenter reports to. Each test calls onCreate before
 * any request, signs an account in, then calls presenter methods and settles so the server replies
 * arrive. Callback results are recorded as strings in events or kept in fields, and lastCode reads
 * back the server's answer code for each endpoint.
 */
package com.netease.nim.yunduo.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.netease.nim.yunduo.author.bean.VersionBean;
import com.netease.nim.yunduo.author.bean.message.MessageNewListBean;
import com.netease.nim.yunduo.ui.login.LoginCheckContract;
import com.netease.nim.yunduo.ui.login.LoginCheckPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Login check, version, message counts and the clipboard coupon of LoginCheckPresenter. */
@RunWith(RobolectricTestRunner.class)
public class LoginCheckTest extends AccountsTestBase {

    /** What a screen using the presenter is told. */
    private static final class Screen implements LoginCheckContract.messageView, LoginCheckContract.loginView {
        /**
         * Each callback adds one string such as "fail <msg>" or "forMe <count>", so tests compare
         * whole strings.
         */
        final List<String> events = new ArrayList<>();
        VersionBean version;
        Map<String, Integer> counts;

        @Override public void resultVersionData(VersionBean bean) { version = bean; }
        @Override public void resultAllData(Map<String, Integer> map) { counts = map; }
        @Override public void resultFail(String msg) { events.add("fail " + msg); }
        @Override public void resultAllNewData(List<MessageNewListBean> list) { events.add("newest " + list.size()); }
        @Override public void resultForMeData(String count) { events.add("forMe " + count); }
        /**
         * Recorded as "coupon <isShow> <macKey> <url present>"; for example, a live key gives
         * "coupon true KEYA100 true".
         */
        @Override public void resultCouponData(boolean isShow, String couponUrl, String macKey) {
            events.add("coupon " + isShow + " " + macKey + " " + (couponUrl != null));
        }
        @Override public void resultData(Object data) { events.add("data"); }
    }

    @Test
    public void loginCheckTellsSignedInFromExpiredSessions() {
        Screen screen = new Screen();
        // The cast to loginView picks the constructor that reports login results to this screen.
        LoginCheckPresenter presenter = new LoginCheckPresenter((LoginCheckContract.loginView) screen);
        presenter.onCreate();
        signIn("cust_1001");
        presenter.loginCheck();
        settle();
        // Code "0" is the server accepting the signed-in session.
        assertEquals("0", lastCode("appcustomer/loginCheckForApp"));

        // Overwriting the stored token with "expired" makes the next check fail with server code
        // 1001.
        com.netease.nim.yunduo.utils.SPUtils.getInstance("sp_user").put("sp_tokenId", "expired");
        presenter.loginCheck();
        settle();
        assertEquals("1001", lastCode("appcustomer/loginCheckForApp"));
        // Neither the accepted check nor the expired one sends any callback to the screen.
        assertTrue(screen.events.isEmpty());
    }

    @Test
    public void couponIsOfferedUntilTakenAndVersionIsRead() {
        signIn("cust_1001");
        Screen screen = new Screen();
        // Here the screen is passed as messageView, the view that gets coupon and version results.
        LoginCheckPresenter presenter = new LoginCheckPresenter((LoginCheckContract.messageView) screen);
        presenter.onCreate();
        presenter.hasCoupon("KEYA100");
        // A key the server does not know gives isShow false and no coupon URL.
        presenter.hasCoupon("NOSUCHKEY");
        presenter.getVersion("0.9.0");
        settle();
        assertTrue(screen.events.contains("coupon true KEYA100 true"));
        assertTrue(screen.events.contains("coupon false NOSUCHKEY false"));
        assertNotNull(screen.version);

        // the main screen takes the coupon (bangdingCashCoupon); it is not offered again
        new com.netease.nim.yunduo.base.BasePostRequest().requestString("https://api.app-server.example/prdapi/appcustomer/bangdingCashCoupon",
                java.util.Collections.singletonMap("macKey", "KEYA100"), null);
        settle();
        // Events are cleared so that only the answer to the repeated check is examined.
        screen.events.clear();
        presenter.hasCoupon("KEYA100");
        settle();
        assertFalse(screen.events.contains("coupon true KEYA100 true"));
        // After the coupon is bound, the same key answers isShow false while still carrying a URL.
        assertTrue(screen.events.contains("coupon false KEYA100 true"));
    }
}
