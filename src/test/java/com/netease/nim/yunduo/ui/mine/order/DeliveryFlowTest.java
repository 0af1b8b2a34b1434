/*
 * Drives the delivery screens under Robolectric against the test server of OrdersTestBase,
 * starting each test from a tab of the order list or from a screen opened with a bundle. Each
 * tap's next screen is taken from the intent the previous screen started. Checks then read the
 * request sent, through lastCall, and the stored order, through order. returnScreen and afterSale
 * are the shared entry points, so the return test and the exchange test both submit against
 * shipment dv-11 and end on the after-sale order they made.
 */
package com.netease.nim.yunduo.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_action.support.ScreenHost;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.mine.order.customer.CustomerOrderActivity;
import com.netease.nim.yunduo.ui.mine.order.customer.OutBoundActivity;
import com.netease.nim.yunduo.ui.mine.order.delivery.DeliveryDetailActivity;
import com.netease.nim.yunduo.ui.mine.order.delivery.DeliveryExchangeActivity;
import com.netease.nim.yunduo.ui.mine.order.delivery.DeliveryRecordActivity;
import com.netease.nim.yunduo.ui.mine.order.delivery.ReturnGoodsDetailActivity;
import com.netease.nim.yunduo.ui.mine.order.detail.AfterOrderDetailActivity;
import com.netease.nim.yunduo.ui.order.support.OrdersTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * From the order list: confirm receipt (through the shipment's lines), the return and the
 * exchange of delivered goods, the after-sale order they make, its outbound records and
 * one record; the rule that an order finishes when every shipped line is received.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryFlowTest extends OrdersTestBase {

    /**
     * Order o-2, first in the WAIT_RECEIVE tab, has a shipment of two lines. Receiving them one at
     * a time keeps the order open after the first and finishes it after the second.
     */
    @Test
    public void receivingBothLinesOfTheShipmentFinishesTheOrder() {
        OrderListActivity list = orderList("WAIT_RECEIVE");
        tapButton(row(shownTab(list), 0), "确认收货");
        DeliveryRecordActivity record = open(started(list, DeliveryRecordActivity.class));
        // The first delivery record's product_info list holds the shipment's lines, one row per
        // product, which is why the loop below runs over rows 0 and 1.
        RecyclerView shipment = row(record.findViewById(R.id.order_list), 0).findViewById(R.id.product_info);
        for (int i = 0; i < 2; i++) {
            tapRow(shipment, i);
            // Each tap starts a new DeliveryDetailActivity from the record screen, so the intent
            // is looked up on record, not on list.
            DeliveryDetailActivity receipt = open(started(record, DeliveryDetailActivity.class));
            assertEquals(i == 0 ? "智能电视 55英寸" : "蓝牙音箱", text(receipt, R.id.product_name));
            assertEquals("1", text(receipt, R.id.product_quantity));
            click(receipt, R.id.commit_btn);
            // Committing closes the receipt screen. The status check traces the rule: after i = 0
            // o-2 is still WAIT_RECEIVE, and after i = 1 it is FINISHED.
            assertTrue(receipt.isFinishing());
            assertEquals(i == 0 ? "WAIT_RECEIVE" : "FINISHED", order("o-2").get("status").getAsString());
        }
        // The static App.orderListReload flag is expected to be set once receipts have been
        // committed.
        assertTrue(App.orderListReload);
    }

    /**
     * Delivery line dl-21 has one unit waiting for receipt. Plus must not raise the quantity past
     * that one unit, and minus must not lower it below one, so both taps leave it at 1.
     */
    @Test
    public void theStepperStaysWithinTheQuantityWaitingForReceipt() {
        Bundle b = new Bundle();
        b.putString("order_id", "dl-21");
        DeliveryDetailActivity screen = open(DeliveryDetailActivity.class, b);
        click(screen, R.id.plus_btn);
        assertEquals("1", text(screen, R.id.product_quantity));
        click(screen, R.id.reduce_btn);
        assertEquals("1", text(screen, R.id.product_quantity));
    }

    /** The return screen of the finished order's shipment, from its "退换货" button. */
    private ReturnGoodsDetailActivity returnScreen() {
        // The first row of the FINISHED tab is the order whose shipment dv-11 the return and
        // exchange tests submit against.
        OrderListActivity list = orderList("FINISHED");
        tapButton(row(shownTab(list), 0), "退换货");
        return open(started(list, ReturnGoodsDetailActivity.class));
    }

    /** The details of the newest after-sale order, from the after-sale tab. */
    private AfterOrderDetailActivity afterSale() {
        OrderListActivity list = orderList("AFTER_SALE");
        // The after-sale details open from a tap on the row's first product line, not on the order
        // row itself.
        tapRow((RecyclerView) row(shownTab(list), 0).findViewById(R.id.product_info), 0);
        return open(started(list, AfterOrderDetailActivity.class));
    }

    @Test
    public void aReturnIsAnAfterSaleOrderThatCanBeWithdrawn() {
        ReturnGoodsDetailActivity ret = returnScreen();
        // The return screen offers the full delivered quantity of the line, 2.
        assertEquals("2", textIn(row(ret.findViewById(R.id.refund_product_list), 0), R.id.product_quantity));
        // Reason index 1 is sent as the NOT_AS_DESCRIBED code checked in the parameters below.
        chooseReason(ret, 1);
        ((TextView) ret.findViewById(R.id.description)).setText("不响");
        click(ret, R.id.commit_btn);
        Map<String, String> sent = lastCall("user/center/v0/deliveryDataSubmit/app");
        assertEquals("dv-11", sent.get("deliveryMain"));
        assertEquals("NOT_AS_DESCRIBED", sent.get("reason"));
        assertTrue(ret.isFinishing());

        AfterOrderDetailActivity details = afterSale();
        assertEquals("退货", text(details, R.id.type_label));
        assertEquals("待审核", text(details, R.id.status_label));
        System.setProperty("app.server", "http://127.0.0.1:1"); // the network is down
        tapButton(details.getWindow().getDecorView(), "取消申请");
        // The server address is restored before the checks, so that the second tap below can reach
        // it.
        System.setProperty("app.server", server.url());
        // After the failed withdrawal, the confirm dialog must be closed and a toast must report
        // the failure.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals("网络不给力,稍后请重试!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // A second tap, with the server back, withdraws the request, and the status label turns to
        // 已取消.
        tapButton(details.getWindow().getDecorView(), "取消申请");
        assertEquals("已取消", text(details, R.id.status_label));
    }

    @Test
    public void anExchangeGetsAnOutboundRecordShownFromItsAfterSaleOrder() {
        ReturnGoodsDetailActivity ret = returnScreen();
        click(ret, R.id.exchange_btn);
        DeliveryExchangeActivity exchange = open(started(ret, DeliveryExchangeActivity.class));
        RecyclerView lines = exchange.findViewById(R.id.refund_product_list);
        assertEquals("蓝牙音箱", textIn(row(lines, 0), R.id.product_name));
        assertEquals("2", textIn(row(lines, 0), R.id.product_quantity));
        // Lowering the first line from 2 to 1 must show in the total and reach the details JSON
        // below as quantity 1.
        row(lines, 0).findViewById(R.id.reduce_btn).performClick();
        settle();
        assertTrue(text(exchange, R.id.total_num).contains("1"));
        // Reason index 0 is sent as the QUALITY code.
        chooseReason(exchange, 0);
        click(exchange, R.id.commit_btn);
        Map<String, String> sent = lastCall("user/center/v0/changeSubmit/app");
        assertEquals("dv-11", sent.get("deliveryMain"));
        assertTrue(sent.get("details").contains("\"quantity\":1"));
        assertEquals("QUALITY", sent.get("reason"));
        assertTrue(exchange.isFinishing());

        AfterOrderDetailActivity details = afterSale();
        assertEquals("换货", text(details, R.id.type_label));
        tapButton(details.getWindow().getDecorView(), "客服处理");
        CustomerOrderActivity records = open(started(details, CustomerOrderActivity.class));
        RecyclerView recordList = records.findViewById(R.id.order_list);
        // One exchange yields exactly one outbound record, of type 换货出库.
        assertEquals(1, recordList.getAdapter().getItemCount());
        assertEquals("换货出库", textIn(row(recordList, 0), R.id.type_label));
        // pulled up twice: the empty next page is asked for again, not skipped
        View refresh = records.findViewById(R.id.refresh_layout);
        for (int i = 0; i < 2; i++) {
            // The drag starts 10 pixels above the bottom of the refresh layout and moves 1000
            // pixels up, which the layout takes as a load-more pull.
            ScreenHost.drag(refresh, refresh.getHeight() - 10, -1000);
            settle();
            assertEquals("1", lastCall("user/center/v0/customerOrder/app").get("pageNum"));
        }
        // Tapping the record row opens its outbound screen. Its deal_qty shows the one unit
        // exchanged, and its contact tip reads 收货人 for this record type.
        row(recordList, 0).performClick();
        OutBoundActivity record = open(started(records, OutBoundActivity.class));
        assertEquals("换货出库", text(record, R.id.type_label));
        assertEquals("1", text(record, R.id.deal_qty));
        assertEquals("收货人", text(record, R.id.to_warehouse_contactPerson_tip));
        assertEquals(1, ((RecyclerView) record.findViewById(R.id.product_info)).getAdapter().getItemCount());
    }
}
