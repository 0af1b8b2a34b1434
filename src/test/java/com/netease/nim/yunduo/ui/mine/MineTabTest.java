/*
 * Exercises the Mine tab and the screens it leads to, against the test server's customer, order
 * and product data. Each test opens the tab with mineTab, reads its views, then follows one tap
 * into the next activity using started and open. Those taps go from an order-status shortcut to
 * the order list and an order's detail, from the shipment card to its track, from the account view
 * to display settings, and from the collect and history counts to HistoryCollectionActivity. Saves
 * and removals are confirmed through the recorded requests, and for settings also by reading the
 * values back from the server.
 */
package com.netease.nim.yunduo.ui.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.home.widget.ViewPagerAdapter;
import com.netease.nim.yunduo.ui.mine.history.HistoryCollectionActivity;
import com.netease.nim.yunduo.ui.mine.order.OrderListActivity;
import com.netease.nim.yunduo.ui.mine.order.detail.OrderDetailActivity;
import com.netease.nim.yunduo.ui.mine.order.logistics.LogisticsDetailActivity;
import com.netease.nim.yunduo.ui.mine.showsetting.ShowSettingActivity;
import com.netease.nim.yunduo.ui.order.support.OrdersTestBase;
import com.netease.nim.yunduo.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Mine tab of the main screen, the order list it opens, its shipment card, the display settings, collections and history. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends OrdersTestBase {

    private View mineTab() {
        // The Mine tab is main tab index 4.
        return mainTab(4, MineFragment.class);
    }

    @Test
    public void theMineTabShowsTheCustomerAndOpensTheOrdersOfAState() {
        View mine = mineTab();
        assertEquals("张三", textIn(mine, R.id.real_name));
        assertEquals("2", textIn(mine, R.id.collect_count));
        assertEquals("3", textIn(mine, R.id.browser_count));
        RecyclerView wallet = mine.findViewById(R.id.wallet_recycler);
        assertEquals("余额", textIn(row(wallet, 0), R.id.tv_name));
        RecyclerView shortcuts = mine.findViewById(R.id.order_item_recycler);
        assertEquals("待发货", textIn(row(shortcuts, 1), R.id.tv_title));
        // The second shortcut passes WAIT_DELIVERY as the order list's status extra.
        tapRow(shortcuts, 1);
        Intent list = started(main, OrderListActivity.class);
        assertEquals("WAIT_DELIVERY", list.getStringExtra("status"));

        OrderListActivity orders = open(list);
        assertEquals("商城订单", text(orders, R.id.bar_title));
        // The status picks the list's starting tab (index 2), and that tab queries the server with
        // the same status.
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.order_viewpager)).getCurrentItem());
        RecyclerView rows = shownTab(orders);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("粮油超市", textIn(row(rows, 0), R.id.store_name));
        assertEquals("WAIT_DELIVERY", lastCall("user/center/v0/queryMallOrderList/app").get("status"));
    }

    @Test
    public void anotherCustomerSeesTheirOwnNameAndContact() {
        // signed in as the login screen leaves it (the app's own store)
        SPUtils sp = SPUtils.getInstance("sp_user");
        // The customer is switched by writing the uuid and a fresh token into sp_user, the keys
        // the login screen leaves, so the tab and the order detail follow the stored session.
        sp.put("sp_customerUuid", "cust_1003");
        sp.put("sp_tokenId", server.state().newSession("cust_1003", false).tokenId);
        View mine = mineTab();
        assertEquals("王五", textIn(mine, R.id.real_name));
        tapRow((RecyclerView) mine.findViewById(R.id.order_item_recycler), 1);
        OrderListActivity orders = open(started(main, OrderListActivity.class));
        // Tapping the first product inside the first order opens that order's detail, where the
        // receiver is the new customer as well.
        tapRow((RecyclerView) row(shownTab(orders), 0).findViewById(R.id.product_info), 0);
        OrderDetailActivity order = open(started(orders, OrderDetailActivity.class));
        assertEquals("王五", text(order, R.id.name));
    }

    @Test
    public void theShipmentCardOpensItsTrack() {
        View mine = mineTab();
        ViewPager cards = mine.findViewById(R.id.logistics_viewpager);
        assertEquals(1, cards.getAdapter().getCount());
        // The adapter holds fragments, so the card's view is taken from the fragment at position
        // 0.
        View card = ((ViewPagerAdapter) cards.getAdapter()).getItem(0).getView();
        assertEquals("运输中", textIn(card, R.id.status_label));
        card.performClick();
        // The card passes its delivery id, dv-21, under deliveryMain.
        assertEquals("dv-21", started(main, LogisticsDetailActivity.class).getStringExtra("deliveryMain"));
    }

    @Test
    public void aDisplaySettingIsFlippedAndSaved() {
        // The account view is the entry to display settings.
        mineTab().findViewById(R.id.view_account).performClick();
        ShowSettingActivity screen = open(started(main, ShowSettingActivity.class));
        assertEquals("显示设置", text(screen, R.id.bar_title));
        RecyclerView list = screen.findViewById(R.id.setting_list);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("显示会员等级", textIn(row(list, 0), R.id.view_name));
        // One tap flips the first setting, sent as showLevel, and saves it at once without a
        // separate save button.
        row(list, 0).performClick();
        settle();
        assertEquals("0", lastCall("user/center/v0/saveAccountSetting/app").get("showLevel"));
        // Reading the settings back from the server shows that the value was stored, not only
        // shown on the row.
        JsonElement saved = ask("user/center/v0/toAccountSetting/app", "{}");
        assertEquals("0", saved.getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("value").getAsString());
    }

    @Test
    public void collectionsAndHistoryListAndRemoveTheirProducts() {
        View mine = mineTab();
        mine.findViewById(R.id.collect_count_container).performClick();
        Intent collectionsIntent = started(main, HistoryCollectionActivity.class);
        // Collections open HistoryCollectionActivity with FLAG 0, and history opens the same
        // class.
        assertEquals(0, collectionsIntent.getIntExtra("FLAG", -1));
        HistoryCollectionActivity collections = open(collectionsIntent);
        RecyclerView products = collections.findViewById(R.id.product_list);
        assertEquals("智能电视 55英寸", textIn(row(products, 0), R.id.product_name));
        row(products, 0).findViewById(R.id.tv_delete).performClick();
        settle();
        // Removing a collection sends the product's uuid, p-1001, and afterwards the list holds no
        // rows.
        assertEquals("p-1001", lastCall("user/center/v0/cancelCollection/app").get("productUuid"));
        assertEquals(0, products.getAdapter().getItemCount());

        mine.findViewById(R.id.browser_count_layout).performClick();
        HistoryCollectionActivity history = open(started(main, HistoryCollectionActivity.class));
        // History, opened from the same tab, lists two products.
        assertEquals(2, ((RecyclerView) history.findViewById(R.id.product_list)).getAdapter().getItemCount());
    }
}
