/*
 * Opens order-action screens from the buttons of an order list row, or directly from a bundle. It
 * checks what each screen sends to the test server and how the orders stored there change. The
 * button helper ties a state tab, a button label and the expected screen class into one intent,
 * which the cancel test opens twice. The cases rest on three orders: o-2 waiting for receipt, o-3
 * waiting for delivery and o-4 waiting for payment.
 */
package com.netease.nim.yunduo.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_action.support.ScreenHost;
import com.google.gson.JsonElement;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.mine.order.address.ChangeDetailAddressActivity;
import com.netease.nim.yunduo.ui.mine.order.cancel.CancelOrderActivity;
import com.netease.nim.yunduo.ui.mine.order.logistics.CheckLogisticsActivity;
import com.netease.nim.yunduo.ui.mine.order.logistics.LogisticsDetailActivity;
import com.netease.nim.yunduo.ui.mine.order.others.OrderRefundActivity;
import com.netease.nim.yunduo.ui.order.AddressListActivity;
import com.netease.nim.yunduo.ui.order.bean.AddressBean;
import com.netease.nim.yunduo.ui.order.support.OrdersTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the order list's buttons: cancel order items, the shipments of an order and one
 * shipment's track, the refund request and the change of an order's address, with the order-state
 * rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderActionsTest extends OrdersTestBase {

    /** The screen the button of the first order of a state's tab opens. */
    private Intent button(String status, String name, Class<?> screen) {
        // Only the first row of the tab is used, and started gives the intent the list launched
        // for the expected screen class.
        OrderListActivity list = orderList(status);
        tapButton(row(shownTab(list), 0), name);
        return started(list, screen);
    }

    /**
     * The first line of o-3 holds 3 units. Cancelling 2 of them keeps the order WAIT_DELIVERY, and
     * cancelling the remaining 1 turns it CANCELLED.
     */
    @Test
    public void cancellingSomeItemsOfAPaidOrderKeepsItOpenAndAllOfThemCancelsIt() {
        Intent cancel = button("WAIT_DELIVERY", "取消订单", CancelOrderActivity.class);
        CancelOrderActivity screen = open(cancel);
        RecyclerView lines = screen.findViewById(R.id.refund_product_list);
        assertEquals("3", textIn(row(lines, 0), R.id.product_quantity));
        assertEquals("共3件", text(screen, R.id.total_num));
        // One tap on reduce lowers the line from 3 to 2. The total goes from 共3件 to 共2件, and the
        // details carry quantity 2.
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

        // The same intent is opened again, and the screen now offers only the 1 unit left after
        // the first cancellation.
        CancelOrderActivity rest = open(cancel);
        assertEquals("共1件", text(rest, R.id.total_num));
        // Reason index 3 is used here, and only the resulting order status is checked, not the
        // reason code.
        chooseReason(rest, 3);
        click(rest, R.id.commit_btn);
        assertEquals("CANCELLED", order("o-3").get("status").getAsString());
    }

    @Test
    public void theShipmentsOfAnOrderOpenTheirTrack() {
        // The 查看物流 button of the WAIT_RECEIVE order opens the shipment list, whose first row is
        // shipped by 圆通速递.
        CheckLogisticsActivity list = open(button("WAIT_RECEIVE", "查看物流", CheckLogisticsActivity.class));
        assertEquals("查看物流", text(list, R.id.bar_title));
        RecyclerView shipments = list.findViewById(R.id.order_list);
        assertEquals("圆通速递", textIn(row(shipments, 0), R.id.logis_company_name));
        // pulled up until a page comes back empty: the listed shipments stay in view
        View refresh = list.findViewById(R.id.refresh_layout);
        for (int i = 0; i < 2; i++) {
            ScreenHost.drag(refresh, refresh.getHeight() - 10, -1000);
            settle();
        }
        // nodata_layout must stay GONE after two pulls: an empty later page must not clear the
        // rows already shown.
        assertEquals(View.GONE, list.findViewById(R.id.nodata_layout).getVisibility());
        row(shipments, 0).performClick();
        // The tap passes shipment id dv-21 on as the deliveryMain extra. Opening that intent shows
        // waybill YT2000002 of order DD202405050002 and its 2 tracking steps.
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
    public void aRefundTakesTheChosenQuantityOfUnshippedGoods() {
        OrderRefundActivity screen = open(button("WAIT_DELIVERY", "申请退款", OrderRefundActivity.class));
        assertEquals("申请退款", text(screen, R.id.bar_title));
        RecyclerView lines = screen.findViewById(R.id.refund_product_list);
        assertEquals("3", textIn(row(lines, 0), R.id.product_quantity));
        click(screen, R.id.commit_btn);
        // no reason yet: nothing is sent
        assertTrue(server.calls("user/center/v0/listRefundSubmit/app").isEmpty());
        chooseReason(screen, 0);
        click(screen, R.id.commit_btn);
        // Without a reduction, the refund keeps the line's full quantity of 3.
        assertTrue(lastCall("user/center/v0/listRefundSubmit/app").get("details").contains("\"quantity\":3"));
        assertTrue(screen.isFinishing());
        // everything refunded: nothing is left to ship
        assertEquals("CANCELLED", order("o-3").get("status").getAsString());
    }

    @Test
    public void aLoweredRefundQuantityStaysWhenTheRowIsDrawnAgain() {
        OrderRefundActivity screen = open(button("WAIT_DELIVERY", "申请退款", OrderRefundActivity.class));
        RecyclerView lines = screen.findViewById(R.id.refund_product_list);
        row(lines, 0).findViewById(R.id.reduce_btn).performClick();
        settle();
        // the row is bound again, as after scrolling it away and back
        lines.getAdapter().notifyDataSetChanged();
        // The rebound row must show the lowered 2, not the 3 it started with, and the submit below
        // checks that the same value reaches the request.
        assertEquals("2", textIn(row(lines, 0), R.id.product_quantity));
        settle();
        chooseReason(screen, 0);
        click(screen, R.id.commit_btn);
        assertTrue(lastCall("user/center/v0/listRefundSubmit/app").get("details").contains("\"quantity\":2"));
    }

    @Test
    public void anUnpaidOrderGetsTheAddressPickedFromTheBook() {
        // The WAIT_PAY order o-4 starts with 张三's address. has_address_layout launches
        // AddressListActivity as a picker, and its result is fed back by hand.
        ChangeDetailAddressActivity screen = open(button("WAIT_PAY", "修改地址", ChangeDetailAddressActivity.class));
        assertEquals("张三", text(screen, R.id.address_name));
        click(screen, R.id.has_address_layout);
        Intent pick = nextStarted(screen);
        assertEquals(AddressListActivity.class.getName(), pick.getComponent().getClassName());
        AddressListActivity book = open(pick);
        RecyclerView addresses = book.findViewById(R.id.address_list);
        tapRow(addresses, 1);
        // Tapping row 1 of the book ends it with a result intent whose data extra is the picked
        // AddressBean, addr-2.
        Intent chosen = shadowOf(book).getResultIntent();
        assertEquals("addr-2", ((AddressBean) chosen.getSerializableExtra("data")).uuid);
        // Robolectric does not carry results from one activity to another, so the picker's result
        // is passed to the address screen with receiveResult.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, chosen);
        assertEquals("李四", text(screen, R.id.address_name));
        click(screen, R.id.commit_btn);
        assertEquals("addr-2", lastCall("user/center/v0/addressSubmit/app").get("addressUuid"));
        assertTrue(screen.isFinishing());
        // Reading o-4's address back from the server shows that the change was stored, not only
        // displayed.
        JsonElement changed = ask("user/center/v0/addressReturnData/app", "{\"id\":\"o-4\"}");
        assertEquals("李四", changed.getAsJsonObject().get("receiverName").getAsString());
    }

    /**
     * o-2 has already shipped, so its address can't be changed, and commit leaves the screen open.
     */
    @Test
    public void aShippedOrderKeepsItsAddress() {
        Bundle b = new Bundle();
        b.putString("order_id", "o-2");
        ChangeDetailAddressActivity screen = open(ChangeDetailAddressActivity.class, b);
        click(screen, R.id.commit_btn);
        assertFalse(screen.isFinishing());
    }
}
