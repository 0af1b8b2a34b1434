/*
 * Drives the "my reports" screen through HealthTestBase against the per-test stub server. Each
 * test signs a customer in and opens NewReportActivity, either through the Mine tab or through the
 * router call. It then taps views inside the nested product lists and checks the Intents started,
 * the dialog or popup shown, or how many getPlatFormReport requests the server counted. The
 * product helper only finds rows that have been bound, so it relies on the openers laying the
 * screen out first. The last two tests post a MessageEventEntity on the default EventBus and count
 * how many list requests follow.
 */
package com.netease.nim.yunduo.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.MessageEventEntity;
import com.netease.nim.yunduo.mine.activity.NewReportActivity;
import com.netease.nim.yunduo.ui.report_new.AddReportTypeActivity;
import com.netease.nim.yunduo.ui.report_new.DevelopActivity;
import com.netease.nim.yunduo.ui.report_new.NewReportListFragment;
import com.netease.nim.yunduo.view.AlertView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "my reports": product reports and their actions, adding a report type, the refresh event. */
@RunWith(RobolectricTestRunner.class)
public class MyReportsTest extends HealthTestBase {

    /**
     * Takes the first category row of rv_new_message, then the product at index inside that row's
     * rv_category_products. getChildAt only sees bound children, which is why openMyReports lays
     * the screen out in a 20000-pixel-tall window first.
     */
    private static View product(NewReportActivity screen, int index) {
        RecyclerView categories = screen.findViewById(R.id.rv_new_message);
        RecyclerView products = categories.getChildAt(0).findViewById(R.id.rv_category_products);
        return products.getChildAt(index);
    }

    /**
     * The first part uses cust_1001's products and checks the purchase-history link, the outline
     * dialog, and what a recreate does to that dialog. The second part signs in cust_1003 on the
     * same server and checks that this account sees no categories.
     */
    @Test
    public void productReportsOpenTheirPagesAndDialogs() {
        signIn("cust_1001");
        NewReportActivity screen = openMyReportsFromMineTab();
        RecyclerView categories = screen.findViewById(R.id.rv_new_message);
        // One adapter item means a category is listed only when it has products, as the message
        // says.
        assertEquals("only categories with products", 1, categories.getAdapter().getItemCount());
        assertEquals("空气净化器", ((TextView) product(screen, 0).findViewById(R.id.tv_product_name)).getText().toString());

        // started checks the screen's own started list first and then the application's. The URL
        // suffix carries product p-1, platform jd and ou o-1.
        click(product(screen, 0).findViewById(R.id.tv_item_buy_history));
        Intent page = started(screen);
        assertEquals("com.netease.nim.yunduo.utils.html5.BrowserActivity", page.getComponent().getClassName());
        assertTrue(page.getStringExtra("param_url").endsWith("/getReportPurchaseHistory/p-1?belongsPlatform=jd&ou=o-1"));

        click(product(screen, 0).findViewById(R.id.tv_item_outline));
        // The AlertView is a child fragment of the fragment in fl_new_report, so it is searched in
        // that fragment's child manager. The loop keeps the last AlertView it finds. If none is
        // shown, alert stays null and the next line throws instead of failing an assertion.
        Fragment fragment = screen.getSupportFragmentManager().findFragmentById(R.id.fl_new_report);
        AlertView alert = null;
        for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
            if (f instanceof AlertView) {
                alert = (AlertView) f;
            }
        }
        assertEquals("过期时间为\n2026-01-01", ((TextView) alert.getView().findViewById(R.id.alert_content)).getText().toString());
        // recreated (on turning, say), the dialog has lost its text and buttons' work, and closes
        screen.recreate();
        settle();
        // recreate replaces the activity, so the new instance is reached through App.currActivity
        // and its fl_new_report fragment is searched again.
        fragment = ((NewReportActivity) App.currActivity).getSupportFragmentManager().findFragmentById(R.id.fl_new_report);
        for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
            assertFalse(f instanceof AlertView);
        }

        // signIn clears sp_user before writing, so only cust_1003's session is stored when the
        // screen is reopened through the Mine tab.
        signIn("cust_1003");
        categories = openMyReportsFromMineTab().findViewById(R.id.rv_new_message);
        assertEquals("another account has none of these products", 0, categories.getAdapter().getItemCount());
    }

    /**
     * The scrap action shows a PopupWindow, fetched as the application's latest. Its first choice
     * must start a toRenew page for p-1 and dismiss the popup.
     */
    @Test
    public void scrappingAProductReportOffersItsTwoChoices() {
        signIn("cust_1001");
        NewReportActivity screen = openMyReports();
        click(product(screen, 0).findViewById(R.id.tv_item_scrap));
        PopupWindow scrap = shadowOf(app()).getLatestPopupWindow();
        assertTrue(scrap.isShowing());
        click(scrap.getContentView().findViewById(R.id.tv_scrap_first));
        assertTrue(started(screen).getStringExtra("param_url").endsWith("/toRenew/p-1?belongsPlatform=jd"));
        assertFalse(scrap.isShowing());
    }

    /**
     * tv_head_right starts AddReportTypeActivity. In that screen, view_brand starts
     * DevelopActivity, while ll_name reveals view_content without starting anything.
     */
    @Test
    public void addingAReportTypeIsNotOpenYet() {
        signIn("cust_1001");
        NewReportActivity screen = openMyReports();
        click(screen, R.id.tv_head_right);
        Intent add = started(screen);
        assertEquals(AddReportTypeActivity.class.getName(), add.getComponent().getClassName());
        AddReportTypeActivity type = open(add);
        click(type, R.id.view_brand);
        assertEquals(DevelopActivity.class.getName(), started(type).getComponent().getClassName());
        click(type, R.id.ll_name);
        assertEquals(View.VISIBLE, type.findViewById(R.id.view_content).getVisibility());
    }

    /**
     * Detaching and re-attaching the list fragment rebuilds its view. The baseline count is taken
     * after that rebuild, so one posted event must add exactly one getPlatFormReport call, not one
     * per view the fragment has had.
     */
    @Test
    public void refreshEventReloadsOnceAfterTheViewIsRebuilt() {
        signIn("cust_1001");
        NewReportActivity screen = openMyReports();
        Fragment fragment = screen.getSupportFragmentManager().findFragmentById(R.id.fl_new_report);
        screen.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        screen.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        settle();
        int before = server.calls("appinterface/appreportcontroller/getPlatFormReport").size();
        EventBus.getDefault().post(new MessageEventEntity(true, null, 59400));
        settle();
        assertEquals(before + 1, server.calls("appinterface/appreportcontroller/getPlatFormReport").size());
        // Confirms the fragment found by container id is the NewReportListFragment whose reaction
        // to the event is being counted.
        assertTrue(fragment instanceof NewReportListFragment);
    }

    /**
     * The event is posted and the fragment detached before settle runs. The request therefore
     * still reaches the server (the count rises by one), but its reply comes back after the view
     * is gone. The only assertion is on the count, so the rest of the check is that settle returns
     * normally.
     */
    @Test
    public void aListReplyAfterTheViewIsGoneIsDropped() {
        signIn("cust_1001");
        NewReportActivity screen = openMyReports();
        Fragment fragment = screen.getSupportFragmentManager().findFragmentById(R.id.fl_new_report);
        int before = server.calls("appinterface/appreportcontroller/getPlatFormReport").size();
        EventBus.getDefault().post(new MessageEventEntity(true, null, 59400));
        screen.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        settle();
        assertEquals(before + 1, server.calls("appinterface/appreportcontroller/getPlatFormReport").size());
    }
}
