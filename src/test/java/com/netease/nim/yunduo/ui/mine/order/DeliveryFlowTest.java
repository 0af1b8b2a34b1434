package com.netease.nim.yunduo.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.mine.order.actionsheet.ActionSheetActivity;
import com.netease.nim.yunduo.ui.mine.order.customer.CustomerOrderActivity;
import com.netease.nim.yunduo.ui.mine.order.customer.OutBoundActivity;
import com.netease.nim.yunduo.ui.mine.order.delivery.DeliveryDetailActivity;
import com.netease.nim.yunduo.ui.mine.order.delivery.DeliveryExchangeActivity;
import com.netease.nim.yunduo.ui.mine.order.delivery.DeliveryRecordActivity;
import com.netease.nim.yunduo.ui.mine.order.delivery.ReturnGoodsDetailActivity;
import com.netease.nim.yunduo.ui.mine.order.module.ActionSheet;
import com.netease.nim.yunduo.ui.order.support.OrdersTestApp;
import com.netease.nim.yunduo.ui.order.support.OrdersTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * J10 confirm receipt, J11 exchange request, J8 the outbound records of the exchange, J9 one
 * record; the deliveries list (DeliveryRecordActivity) that opens them; the order state rule
 * (an order finishes when every shipped line is received).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = OrdersTestApp.class)
public class DeliveryFlowTest extends OrdersTestBase {

    private static Bundle extras(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return b;
    }

    /** Picks the reason on the action sheet the screen opened, as a tap on it answers. */
    private void chooseReason(Activity screen, int reasonView, int index) {
        click(screen, reasonView);
        Intent sheetIntent = nextStarted(screen);
        assertEquals(ActionSheetActivity.class.getName(), sheetIntent.getComponent().getClassName());
        ActionSheetActivity sheet = open(sheetIntent);
        RecyclerView list = sheet.findViewById(R.id.action_sheet_list);
        row(list, index).performClick();
        Intent result = shadowOf(sheet).getResultIntent();
        ActionSheet chosen = result.getParcelableExtra("select_sheet");
        shadowOf(screen).receiveResult(sheetIntent, Activity.RESULT_OK, result);
        assertEquals(chosen.getName(), text(screen, reasonView));
    }

    @Test
    public void confirmingBothLinesOfTheShipmentFinishesTheOrder() {
        DeliveryDetailActivity first = open(DeliveryDetailActivity.class, extras("order_id", "dl-21"));
        assertEquals("智能电视 55英寸", text(first, R.id.product_name));
        assertEquals("1", text(first, R.id.product_quantity));
        click(first, R.id.commit_btn);
        assertEquals("1", lastCall("user/center/v0/receivedSubmit/app").get("quantity"));
        assertTrue(first.isFinishing());
        assertTrue(App.orderListReload);
        // one line of the shipment is still on its way
        assertEquals("WAIT_RECEIVE", order("o-2").get("status").getAsString());

        DeliveryDetailActivity second = open(DeliveryDetailActivity.class, extras("order_id", "dl-22"));
        click(second, R.id.commit_btn);
        assertEquals("FINISHED", order("o-2").get("status").getAsString());
    }

    @Test
    public void theStepperStaysWithinTheQuantityWaitingForReceipt() {
        DeliveryDetailActivity screen = open(DeliveryDetailActivity.class, extras("order_id", "dl-21"));
        click(screen, R.id.plus_btn);
        assertEquals("1", text(screen, R.id.product_quantity));
        click(screen, R.id.reduce_btn);
        assertEquals("1", text(screen, R.id.product_quantity));
    }

    @Test
    public void exchangingDeliveredGoodsMakesAnAfterSaleOrderWithItsOutboundRecord() {
        DeliveryExchangeActivity exchange = open(DeliveryExchangeActivity.class, extras("order_id", "dv-11"));
        RecyclerView lines = exchange.findViewById(R.id.refund_product_list);
        assertEquals("蓝牙音箱", textIn(row(lines, 0), R.id.product_name));
        assertEquals("2", textIn(row(lines, 0), R.id.product_quantity));
        row(lines, 0).findViewById(R.id.reduce_btn).performClick();
        settle();
        assertTrue(text(exchange, R.id.total_num).contains("1"));
        chooseReason(exchange, R.id.exchange_reason, 0);
        click(exchange, R.id.commit_btn);
        Map<String, String> sent = lastCall("user/center/v0/changeSubmit/app");
        assertEquals("dv-11", sent.get("deliveryMain"));
        assertTrue(sent.get("details").contains("\"quantity\":1"));
        assertEquals("QUALITY", sent.get("reason"));
        assertTrue(exchange.isFinishing());

        // J8: the after-sale order lists its outbound record
        JsonElement afterSales = ask("user/center/v0/queryMallOrderList/app",
                "{\"pageNum\":0,\"pageSize\":20,\"status\":\"ALL\",\"queryType\":\"2\"}").getAsJsonObject().get("list");
        JsonObject afterSale = afterSales.getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("换货", afterSale.get("typeLabel").getAsString());
        CustomerOrderActivity records = open(CustomerOrderActivity.class, extras("order_id", afterSale.get("id").getAsString()));
        RecyclerView recordList = records.findViewById(R.id.order_list);
        assertEquals(1, recordList.getAdapter().getItemCount());
        assertEquals("换货出库", textIn(row(recordList, 0), R.id.type_label));

        // J9: tapping the record opens it
        row(recordList, 0).performClick();
        OutBoundActivity record = open(nextStarted(records));
        assertEquals("换货出库", text(record, R.id.type_label));
        assertEquals("1", text(record, R.id.deal_qty));
        assertEquals("收货人", text(record, R.id.to_warehouse_contactPerson_tip));
        assertEquals(1, ((RecyclerView) record.findViewById(R.id.product_info)).getAdapter().getItemCount());
    }

    @Test
    public void theDeliveriesOfAnOrderOpenReceiptAndReturn() {
        Bundle b = extras("order_id", "o-2");
        b.putString("order_type", "received");
        DeliveryRecordActivity received = open(DeliveryRecordActivity.class, b);
        RecyclerView list = received.findViewById(R.id.order_list);
        assertEquals("YT2000002", textIn(row(list, 0), R.id.code_label));
        row(list, 0).findViewById(R.id.action_btn).performClick();
        Intent detail = nextStarted(received);
        assertEquals(DeliveryDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("dl-21", detail.getStringExtra("order_id"));

        Bundle r = extras("order_id", "o-1");
        r.putString("order_type", "returnGoods");
        DeliveryRecordActivity returns = open(DeliveryRecordActivity.class, r);
        RecyclerView returnList = returns.findViewById(R.id.order_list);
        row(returnList, 0).findViewById(R.id.action_btn).performClick();
        ReturnGoodsDetailActivity ret = open(nextStarted(returns));
        RecyclerView lines = ret.findViewById(R.id.refund_product_list);
        assertEquals("2", textIn(row(lines, 0), R.id.product_quantity));
        chooseReason(ret, R.id.exchange_reason, 1);
        ((TextView) ret.findViewById(R.id.description)).setText("不响");
        click(ret, R.id.commit_btn);
        Map<String, String> sent = lastCall("user/center/v0/deliveryDataSubmit/app");
        assertEquals("dv-11", sent.get("deliveryMain"));
        assertEquals("NOT_AS_DESCRIBED", sent.get("reason"));
        assertTrue(ret.isFinishing());
        // the order now offers its after-sale orders
        boolean offered = false;
        for (JsonElement button : order("o-1").getAsJsonArray("buttons")) {
            offered |= "checkAfterSale".equals(button.getAsJsonObject().get("code").getAsString());
        }
        assertTrue(offered);
    }
}
