/*
 * Checks screens reached from the order list: an order's details and the support chat it opens,
 * the support link in the settings web page, the list's search, its pull-up paging, and the
 * invoice application. Gestures are made by hand. pullUp sends a raw touch sequence to the tab's
 * pull container, and search fires the keyboard's search action. Each is followed by settle so
 * that queued work runs before the assertions.
 */
package com.netease.nim.yunduo.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jhzl.common.utils.MySpUtils;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.mine.order.detail.OrderDetailActivity;
import com.netease.nim.yunduo.ui.mine.order.invoice.InvoiceApplyActivity;
import com.netease.nim.yunduo.ui.order.support.OrdersTestBase;
import com.netease.nim.yunduo.utils.html5.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An order's details from its row in the list, the support chat about it, applying for its invoice. */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest extends OrdersTestBase {

    @Test
    public void anOrderOfTheListOpensItsDetailsAndTheSupportChatAboutIt() {
        // Tapping the first product row of o-2 opens its details, with the order id in the uuid
        // extra.
        OrderListActivity list = orderList("WAIT_RECEIVE");
        tapRow((RecyclerView) row(shownTab(list), 0).findViewById(R.id.product_info), 0);
        Intent details = started(list, OrderDetailActivity.class);
        assertEquals("o-2", details.getStringExtra("uuid"));
        OrderDetailActivity screen = open(details);
        assertEquals("待收货", text(screen, R.id.status_label));
        assertEquals("张三", text(screen, R.id.name));
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.product_info)).getAdapter().getItemCount());

        // The support button first asks getOrderInfo about the order, then starts the chat with
        // account kefu01.
        click(screen, R.id.order_to_kefu);
        assertEquals("o-2", lastCall("yunxin/kefu/v0/getOrderInfo/app").get("orderUuid"));
        Intent chat = started(screen, P2PMessageActivity.class);
        assertEquals("kefu01", chat.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
        // The single tap must have started only one activity; a second start would open the chat
        // twice.
        assertNull("one tap opens one chat page", shadowOf(screen).getNextStartedActivity());
        // The order code DD202405050002 ends up in shared preferences under sp_customer_card.
        assertTrue(MySpUtils.getPrefString(app(), "sp_customer_card", "").contains("DD202405050002"));
    }

    @Test
    public void theSettingsPagesContactLinkOpensTheSupportChat() throws Exception {
        // Tab 4 of the main screen is MineFragment. Its setting button opens a BrowserActivity on
        // the settings page.
        mainTab(4, com.netease.nim.yunduo.ui.mine.MineFragment.class).findViewById(R.id.setting_btn).performClick();
        settle();
        BrowserActivity browser = open(started(main, BrowserActivity.class));
        android.webkit.WebView page = (android.webkit.WebView) browser.webView.getView();
        // The WebView does not render under Robolectric. The page's HTML is therefore fetched from
        // the test server using the loaded path and the cookies CookieManager holds for that URL.
        java.net.URL loaded = new java.net.URL(shadowOf(page).getLastLoadedUrl());
        java.net.URLConnection c = new java.net.URL(server.url() + loaded.getFile()).openConnection();
        c.setRequestProperty("Cookie", android.webkit.CookieManager.getInstance().getCookie(loaded.toString()));
        String html = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        // The href of the anchor whose text is 联系客服 is the link the page would follow.
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("href=\"([^\"]*)\">联系客服<").matcher(html);
        assertTrue(html, link.find());

        // shouldOverrideUrlLoading returning true means the app handles the link itself, and here
        // that must lead to the support chat.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link.group(1)));
        settle();
        Intent chat = started(browser, P2PMessageActivity.class);
        assertEquals("kefu01", chat.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
    }

    @Test
    public void aSearchWithNoMatchLeavesNoRowOfTheSearchBefore() {
        OrderListActivity list = orderList("ALL");
        RecyclerView found = list.findViewById(R.id.order_list);
        // A matching search puts at least one row on screen. The search after it, with no match,
        // must clear those rows and show nodata_layout.
        search(list, "音箱");
        assertTrue(found.getChildAt(0).isShown());
        search(list, "不存在的商品");
        assertTrue(((View) found.getParent()).findViewById(R.id.nodata_layout).isShown());
        // A child count of 0 shows the earlier rows were removed, not just hidden behind the empty
        // view.
        assertEquals(0, found.getChildCount());
    }

    @Test
    public void pullingUpPastTheLastOrdersOfATabKeepsThemShown() {
        // The WAIT_DELIVERY orders fit on one page, so a pull-up asks for pageNum 1 and gets
        // nothing more. The empty view must stay hidden and the first row must stay shown.
        OrderListActivity list = orderList("WAIT_DELIVERY");
        View tab = pullUp(list);
        assertEquals("1", lastCall("user/center/v0/queryMallOrderList/app").get("pageNum"));
        assertFalse(tab.findViewById(R.id.nodata_layout).isShown());
        assertTrue(shownTab(list).getChildAt(0).isShown());
    }

    @Test
    public void aPageOfATabThatFailedIsAskedForAgain() {
        // A failed pull-up must not advance the page counter. Once the server is back, the next
        // pull asks for pageNum 1 again.
        OrderListActivity list = orderList("WAIT_DELIVERY");
        System.setProperty("app.server", "http://127.0.0.1:1"); // the network is down
        pullUp(list);
        System.setProperty("app.server", server.url());
        pullUp(list);
        assertEquals("1", lastCall("user/center/v0/queryMallOrderList/app").get("pageNum"));
    }

    /** The orders of the shown tab fit on the screen: the list is pulled up to load more. */
    private View pullUp(OrderListActivity list) {
        // The pull is handled two levels above the tab's list, so the touch events go to that
        // grandparent.
        View tab = (View) shownTab(list).getParent().getParent();
        long t = android.os.SystemClock.uptimeMillis();
        // Down at y = 900, moves every 100 pixels from 800 to 100, up at 100. This makes an
        // 800-pixel upward drag, with moves timed from t+200 to t+900 and the release at t+1000.
        tab.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 900, 0));
        for (int y = 800; y >= 100; y -= 100) {
            tab.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000 - y, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        tab.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
        settle();
        return tab;
    }

    private void search(OrderListActivity list, String key) {
        EditText box = list.findViewById(R.id.search_key);
        box.setText(key);
        // onEditorAction with IME_ACTION_SEARCH runs the same handler as the keyboard's search
        // key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    @Test
    public void aCompanyInvoiceIsAppliedForOnceFromTheOrderList() {
        OrderListActivity list = orderList("WAIT_DELIVERY");
        tapButton(row(shownTab(list), 0), "申请发票");
        InvoiceApplyActivity apply = open(started(list, InvoiceApplyActivity.class));
        assertEquals("申请发票", text(apply, R.id.bar_title));
        click(apply, R.id.company_btn);
        LinearLayout form = apply.findViewById(R.id.input_container);
        ((EditText) form.getChildAt(0).findViewById(R.id.input_content)).setText("上海");
        settle();
        tapRow((RecyclerView) apply.findViewById(R.id.company_list), 0);
        assertEquals("91310104MA00000002", ((EditText) form.getChildAt(1).findViewById(R.id.input_content)).getText().toString());
        ((EditText) form.getChildAt(6).findViewById(R.id.input_content)).setText("finance@example.com");
        click(apply, R.id.right_btn);
        assertTrue(lastCall("user/center/v0/applyInvoice/app").get("invoiceApplyModel").contains("\"header\":\"COMPANY\""));
        assertTrue(apply.isFinishing());
        // Once applied for, o-3 no longer carries the applyInvoice button, so the invoice can be
        // applied for only once.
        assertFalse(order("o-3").get("buttons").toString().contains("applyInvoice"));
    }
}
