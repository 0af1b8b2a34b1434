package com.netease.nim.yunduo.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.mine.order.actionsheet.ActionSheetActivity;
import com.netease.nim.yunduo.ui.mine.order.address.ChangeDetailAddressActivity;
import com.netease.nim.yunduo.ui.mine.order.cancel.CancelOrderActivity;
import com.netease.nim.yunduo.ui.mine.order.logistics.CheckLogisticsActivity;
import com.netease.nim.yunduo.ui.mine.order.logistics.LogisticsDetailActivity;
import com.netease.nim.yunduo.ui.mine.order.others.OrderRefundActivity;
import com.netease.nim.yunduo.ui.mine.showsetting.ShowSettingActivity;
import com.netease.nim.yunduo.ui.order.AddressListActivity;
import com.netease.nim.yunduo.ui.order.bean.AddressBean;
import com.netease.nim.yunduo.ui.order.support.OrdersTestApp;
import com.netease.nim.yunduo.ui.order.support.OrdersTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J7 cancel order items, J13 shipments of an order, J14 one shipment's track, J2 account display
 * settings, the refund request and the change of an order's address (screens the order buttons
 * open), with the order-state rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = OrdersTestApp.class)
public class OrderActionsTest extends OrdersTestBase {

    private static Bundle orderExtras(String orderId, String title) {
        Bundle b = new Bundle();
        b.putString("order_id", orderId);
        if (title != null) {
            b.putString("title_str", title);
        }
        return b;
    }

    private void chooseReason(Activity screen, int index) {
        click(screen, R.id.exchange_reason);
        Intent sheetIntent = nextStarted(screen);
        ActionSheetActivity sheet = open(sheetIntent);
        row((RecyclerView) sheet.findViewById(R.id.action_sheet_list), index).performClick();
        shadowOf(screen).receiveResult(sheetIntent, Activity.RESULT_OK, shadowOf(sheet).getResultIntent());
    }

    @Test
    public void cancellingSomeItemsOfAPaidOrderKeepsItOpenAndAllOfThemCancelsIt() {
        CancelOrderActivity screen = open(CancelOrderActivity.class, orderExtras("o-3", null));
        RecyclerView lines = screen.findViewById(R.id.refund_product_list);
        assertEquals("3", textIn(row(lines, 0), R.id.product_quantity));
        assertEquals("共3件", text(screen, R.id.total_num));
        row(lines, 0).findViewById(R.id.reduce_btn).performClick();
        settle();
        assertEquals("共2件", text(screen, R.id.total_num));
        chooseReason(screen, 0);
        assertEquals("不想要了", text(screen, R.id.exchange_reason));
        click(screen, R.id.commit_btn);
        assertEquals("NO_NEED", lastCall("user/center/v0/cancelDataSubmit/app").get("reason"));
        assertTrue(lastCall("user/center/v0/cancelDataSubmit/app").get("details").contains("\"quantity\":2"));
        assertTrue(screen.isFinishing());
        assertTrue(App.orderListReload);
        assertEquals("WAIT_DELIVERY", order("o-3").get("status").getAsString());

        CancelOrderActivity rest = open(CancelOrderActivity.class, orderExtras("o-3", null));
        assertEquals("共1件", text(rest, R.id.total_num));
        chooseReason(rest, 3);
        click(rest, R.id.commit_btn);
        assertEquals("CANCELLED", order("o-3").get("status").getAsString());
    }

    @Test
    public void theShipmentsOfAnOrderOpenTheirTrack() {
        CheckLogisticsActivity list = open(CheckLogisticsActivity.class, orderExtras("o-2", "查看物流"));
        assertEquals("查看物流", text(list, R.id.bar_title));
        RecyclerView shipments = list.findViewById(R.id.order_list);
        assertEquals("圆通速递", textIn(row(shipments, 0), R.id.logis_company_name));
        row(shipments, 0).performClick();
        Intent next = nextStarted(list);
        assertEquals("dv-21", next.getStringExtra("deliveryMain"));

        LogisticsDetailActivity track = open(next);
        assertEquals("圆通速递", text(track, R.id.logis_company_name));
        assertTrue(text(track, R.id.logis_code).contains("YT2000002"));
        assertTrue(text(track, R.id.order_main_code).contains("DD202405050002"));
        RecyclerView steps = track.findViewById(R.id.time_line);
        assertEquals(2, steps.getAdapter().getItemCount());
        assertEquals("快件到达【北京朝阳转运中心】", textIn(row(steps, 0), R.id.logistics_content));
    }

    @Test
    public void aDisplaySettingIsFlippedAndSaved() {
        Bundle b = new Bundle();
        b.putString("title", "显示设置");
        ShowSettingActivity screen = open(ShowSettingActivity.class, b);
        assertEquals("显示设置", text(screen, R.id.bar_title));
        RecyclerView list = screen.findViewById(R.id.setting_list);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("显示会员等级", textIn(row(list, 0), R.id.view_name));
        row(list, 0).performClick();
        settle();
        assertEquals("0", lastCall("user/center/v0/saveAccountSetting/app").get("showLevel"));
        JsonElement saved = ask("user/center/v0/toAccountSetting/app", "{}");
        assertEquals("0", saved.getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("value").getAsString());
    }

    @Test
    public void aRefundTakesTheChosenQuantityOfUnshippedGoods() {
        OrderRefundActivity screen = open(OrderRefundActivity.class, orderExtras("o-3", "申请退款"));
        assertEquals("申请退款", text(screen, R.id.bar_title));
        RecyclerView lines = screen.findViewById(R.id.refund_product_list);
        assertEquals("3", textIn(row(lines, 0), R.id.product_quantity));
        click(screen, R.id.commit_btn);
        // no reason yet: nothing is sent
        assertTrue(server.calls("user/center/v0/listRefundSubmit/app").isEmpty());
        chooseReason(screen, 0);
        click(screen, R.id.commit_btn);
        assertTrue(lastCall("user/center/v0/listRefundSubmit/app").get("details").contains("\"quantity\":3"));
        assertTrue(screen.isFinishing());
        // everything refunded: nothing is left to ship
        assertEquals("CANCELLED", order("o-3").get("status").getAsString());
    }

    @Test
    public void anUnpaidOrderGetsTheAddressPickedFromTheBook() {
        ChangeDetailAddressActivity screen = open(ChangeDetailAddressActivity.class, orderExtras("o-4", "修改地址"));
        assertEquals("张三", text(screen, R.id.address_name));
        click(screen, R.id.has_address_layout);
        Intent pick = nextStarted(screen);
        assertEquals(AddressListActivity.class.getName(), pick.getComponent().getClassName());
        AddressListActivity book = open(pick);
        RecyclerView addresses = book.findViewById(R.id.address_list);
        tapRow(addresses, 1);
        Intent chosen = shadowOf(book).getResultIntent();
        assertEquals("addr-2", ((AddressBean) chosen.getSerializableExtra("data")).uuid);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, chosen);
        assertEquals("李四", text(screen, R.id.address_name));
        click(screen, R.id.commit_btn);
        assertEquals("addr-2", lastCall("user/center/v0/addressSubmit/app").get("addressUuid"));
        assertTrue(screen.isFinishing());
        JsonElement changed = ask("user/center/v0/addressReturnData/app", "{\"id\":\"o-4\"}");
        assertEquals("李四", changed.getAsJsonObject().get("receiverName").getAsString());
    }

    @Test
    public void aShippedOrderKeepsItsAddress() {
        ChangeDetailAddressActivity screen = open(ChangeDetailAddressActivity.class, orderExtras("o-2", null));
        click(screen, R.id.commit_btn);
        assertFalse(screen.isFinishing());
    }
}
