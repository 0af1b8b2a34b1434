/*
 * Opens the prompt activities the main screen starts and checks what each does on its buttons and
 * signals. The login prompt starts WeixinLoginActivity, and when built in a signed-in state it
 * posts event 56100. The coupon alert renders HTML in its content and opens the wallet page in the
 * browser. The privacy screen records agreement in preferences. Events are collected by an Events
 * object only between register and unregister.
 */
package com.netease.nim.yunduo.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.MessageEventEntity;
import com.netease.nim.yunduo.ui.alert.AlertActivity;
import com.netease.nim.yunduo.ui.alert.AlertLoginActivity;
import com.netease.nim.yunduo.ui.login_new.WeixinLoginActivity;
import com.netease.nim.yunduo.ui.protocol_privacy.ProtocolPrivacyActivity;
import com.netease.nim.yunduo.utils.EventBusUtils;
import com.netease.nim.yunduo.utils.html5.BrowserActivity;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The prompts the main screen opens: login prompt for visitors, coupon alert, privacy agreement. */
@RunWith(RobolectricTestRunner.class)
public class PromptScreensTest extends AccountsTestBase {

    /**
     * Records each MessageEventEntity type posted while registered.
     */
    public static class Events {
        final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void on(MessageEventEntity e) {
            types.add(e.getType());
        }
    }

    @Test
    public void loginPromptOpensLoginAndClosesAfterSignIn() {
        AlertLoginActivity prompt = open(AlertLoginActivity.class);
        click(prompt, R.id.btn_alert_login);
        // started() returns the activity the prompt launched, so non-null means login was opened.
        assertNotNull(started(prompt, WeixinLoginActivity.class));

        Events events = new Events();
        EventBus.getDefault().register(events);
        // loginState "1" together with a signed-in account is the state a newly built prompt
        // reacts to.
        SharedPreferencesUtil.put(app(), "loginState", "1");
        signIn("cust_1001");
        // Building a new prompt in that state posts event 56100 during its setup.
        org.robolectric.Robolectric.buildActivity(AlertLoginActivity.class).setup().get();
        EventBus.getDefault().unregister(events);
        assertTrue(events.types.contains(56100));
        SharedPreferencesUtil.put(app(), "loginState", "0");
    }

    @Test
    public void loginPromptClosesOnTheMainScreensSignal() {
        AlertLoginActivity prompt = open(AlertLoginActivity.class);
        // The main screen's close signal alone finishes the prompt, with no click needed.
        EventBusUtils.sendCloseAlertLogin();
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void couponAlertOpensTheWallet() {
        Intent intent = new Intent(app(), AlertActivity.class)
                .putExtra("title", "恭喜您领券成功!")
                .putExtra("content", "请点击<font color='#f47920'>“去查看”</font>进入钱包")
                .putExtra("url", server.url() + "/pages/wallet/coupon.html")
                .putExtra("type", "coupon");
        AlertActivity alert = open(intent);
        // The font tag is rendered as HTML, so only its text shows in the content view.
        assertEquals("请点击“去查看”进入钱包", ((TextView) alert.findViewById(R.id.tv_alert_content)).getText().toString());
        click(alert, R.id.btn_alert_ok);
        Intent page = started(alert, BrowserActivity.class);
        // The wallet URL is opened with "?referer=1" added, and the alert then finishes itself.
        assertEquals(server.url() + "/pages/wallet/coupon.html?referer=1", page.getStringExtra(BrowserActivity.PARAM_URL));
        assertTrue(alert.isFinishing());
    }

    @Test
    public void agreeingToThePrivacyTermsIsRemembered() {
        ProtocolPrivacyActivity privacy = open(ProtocolPrivacyActivity.class);
        // isFirst stays false until the terms are agreed to.
        assertTrue(!SharedPreferencesUtil.getPrefBoolean(app(), "isFirst", false));
        // the app's start registered no push before the terms are agreed to
        assertEquals("", PushAgent.getInstance(app()).getRegistrationId());
        // Agreeing stores isFirst as true and closes the screen.
        click(privacy, R.id.btn_privacy_agree);
        assertTrue(SharedPreferencesUtil.getPrefBoolean(app(), "isFirst", false));
        assertTrue(privacy.isFinishing());
    }
}
