package com.galsalor.small;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_buy.R;
import com.galsalor.lib_buy.activity.SubscriptionNewspaperActivity;
import com.galsalor.lib_buy.bean.ElectroniceBean;
import com.galsalor.lib_buy.dialog.RenewDialog;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_details.bean.DetailsNewsletterBean;
import com.google.gson.JsonObject;
import com.netease.nim.yunduo.utils.html5.BrowserActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/**
 * E-paper subscription: opened from an e-paper article's "订阅电子报" row (IBuyService, "dzb01",
 * the article, its issue), single issue or a package, refused orders, the auto-renew agreement.
 */
@RunWith(RobolectricTestRunner.class)
public class EpaperSubscriptionTest extends SmallTestBase {

    /** The rows of an e-paper article opened as the issue list opens it. */
    private RecyclerView openArticle() {
        Bundle extras = new Bundle();
        extras.putString("news_id", "ep_1");
        extras.putString("news_type", "1");
        ARouter.getInstance().jumpActivity("com.galsalor.lib_details.activity.DetailsMainActivity", extras);
        // The rows are read from the rv_details list of the screen built from the routed intent.
        return open(nextStarted()).findViewById(com.galsalor.lib_details.R.id.rv_details);
    }

    /** The article's "订阅电子报" row tapped. */
    private SubscriptionNewspaperActivity openSubscription() {
        RecyclerView rows = openArticle();
        // indexOf gives the first type 18 row, or -1 when there is none, in which case the row
        // lookup fails; the article must therefore offer the subscription row.
        tapRow(rows, types(rows).indexOf(18));
        // The list's context is the details activity, the one that recorded the subscription
        // intent.
        return open(nextStarted((Activity) rows.getContext()));
    }

    private static String text(Activity a, int id) {
        // A view that is not a TextView makes the cast throw ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private List<StubServer.Call> orders() {
        // Every order this test's server received, in the order sent.
        return calls("api-proxy/call/app");
    }

    @Test
    public void singleIssueIsSubscribedForTheSignedInCustomer() {
        // The customer is signed in before the screen opens, so the order placed later is made for
        // that customer.
        signIn("cust_epaper");
        SubscriptionNewspaperActivity screen = openSubscription();

        assertEquals("经观电子报 第2021-46期", text(screen, R.id.tv_title));
        assertEquals("3", text(screen, R.id.tv_price));
        assertEquals("单期解锁", text(screen, R.id.tv_subsciption_type));
        List<ElectroniceBean> packages = objects((RecyclerView) screen.findViewById(R.id.rv_subsciption_list), 0);
        // The subscription list holds three packages as type 0 rows.
        assertEquals(3, packages.size());
        // the first package is chosen at first
        assertEquals("实付:¥30", text(screen, R.id.tv_total_price));

        // Choosing the single issue switches the total from the first package's 30 to the issue's
        // price of 3.
        screen.findViewById(R.id.tv_single_subscription).performClick();
        assertEquals("实付:¥3", text(screen, R.id.tv_total_price));
        assertTrue(screen.findViewById(R.id.tv_single_subscription).isSelected());

        // The subscribe bar sends the order, and settle waits for the reply.
        screen.findViewById(R.id.ll_subscription).performClick();
        settle();

        StubServer.Call order = orders().get(0);
        // The data parameter is a JSON string inside the request, parsed here so its fields can be
        // checked.
        JsonObject data = JsonParser.parseString(order.params.get("data")).getAsJsonObject();
        assertEquals("xndd", data.get("orderType").getAsString());
        assertEquals("3", data.get("orderMoney").getAsString());
        // One detail line: goodsId is the issue, 2021-46, and durationType is 0 for this
        // single-issue order.
        JsonObject line = data.getAsJsonArray("XnorderDetailVo").get(0).getAsJsonObject();
        assertEquals("2021-46", line.get("goodsId").getAsString());
        assertEquals("0", line.get("durationType").getAsString());
        // The stub's reply names the customer the order was made for and carries the orderNo used
        // further down.
        JsonObject sub = JsonParser.parseString(order.reply).getAsJsonObject();
        assertEquals("200", sub.get("code").getAsString());
        assertEquals("cust_epaper", sub.getAsJsonObject("data").get("customerUuid").getAsString());
        // A successful order shows no 服务器异常! toast.
        assertNotEquals("服务器异常!", lastToast());
        // the order page opens in the app's browser with the signed-in customer's order URL
        Intent page = nextStarted(screen);
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra(BrowserActivity.PARAM_URL);
        // Only the prefix and the suffix are checked, since the key between them is not fixed
        // here.
        assertTrue(url, url.startsWith("https://h5.mall.example/order/check?isQuick=true&source=app&from=detail&key="));
        assertTrue(url, url.endsWith("&customerUuid=cust_epaper&referer=1"));
        // opened again, the unpaid issue stays locked: its opening only, under it the subscription row
        RecyclerView rows = openArticle();
        // Before payment, the article's content is only its opening paragraph.
        assertEquals("<p>电子报正文。</p>", SmallTestBase.<DetailsNewsletterBean>objects(rows, 0).get(0).getContent());
        assertTrue(types(rows).contains(18));
        // once the order is paid, the whole text and no subscription row
        server.state().markPaid(sub.getAsJsonObject("data").get("orderNo").getAsString());
        rows = openArticle();
        // Reopened after payment, the article holds both paragraphs and no longer has a type 18
        // row.
        assertEquals("<p>电子报正文。</p><p>订阅后可读的下文。</p>", SmallTestBase.<DetailsNewsletterBean>objects(rows, 0).get(0).getContent());
        assertEquals(-1, types(rows).indexOf(18));
    }

    @Test
    public void aRefusedOrderOnlySaysSo() {
        // not signed in
        SubscriptionNewspaperActivity screen = openSubscription();
        // Without a signed-in customer, the stub answers 401; the screen only shows the generic
        // error and opens nothing.
        screen.findViewById(R.id.ll_subscription).performClick();
        settle();
        assertTrue(orders().get(0).reply.contains("\"401\""));
        assertEquals("服务器异常!", lastToast());
        assertNull(nextStarted(screen));

        // the same package twice
        signIn("cust_epaper");
        // Row 1 is the second package, priced 88.
        tapRow((RecyclerView) screen.findViewById(R.id.rv_subsciption_list), 1);
        assertEquals("实付:¥88", text(screen, R.id.tv_total_price));
        // The first order for this package succeeds and opens the browser.
        screen.findViewById(R.id.ll_subscription).performClick();
        settle();
        assertEquals(BrowserActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        // A second order for the same package is the third call overall, and the stub answers it
        // with 409.
        screen.findViewById(R.id.ll_subscription).performClick();
        settle();
        assertEquals(3, orders().size());
        assertTrue(orders().get(2).reply.contains("\"409\""));
        assertEquals("服务器异常!", lastToast());
        assertNull(nextStarted(screen));
    }

    @Test
    public void theInfoMarkOpensTheAutoRenewAgreement() {
        SubscriptionNewspaperActivity screen = openSubscription();
        TextView details = screen.findViewById(R.id.tv_details);
        // A touch event needs event times; the current uptime gives a well-formed down event.
        long now = SystemClock.uptimeMillis();
        // x aims at the right edge of the text area, one pixel inside the right padding; y is 5,
        // near the top.
        float x = details.getWidth() - details.getPaddingRight() - 1;
        // Only ACTION_DOWN is dispatched, and that alone is expected to open the agreement.
        details.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));

        Intent intent = nextStarted(screen);
        // The agreement opens as its own activity, RenewDialog, built from this intent.
        assertEquals(RenewDialog.class.getName(), intent.getComponent().getClassName());
        RenewDialog dialog = open(intent);
        assertTrue(text(dialog, R.id.tv_content).contains("自动续费"));
        // Confirming finishes the agreement screen.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(dialog.isFinishing());
    }
}
