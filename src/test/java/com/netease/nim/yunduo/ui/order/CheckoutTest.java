/*
 * Walks the checkout and its pickers against the test server. A product page's buy-now button
 * leads to the confirm screen, and submitting it starts the cashier page in a BrowserActivity. The
 * other tests start from checkout's confirm screen or open the address and invoice screens from a
 * plain intent. Results between screens are handed over with receiveResult. Server state is read
 * back with ask, which calls an endpoint directly, as defaultAddress does for the address rules.
 */
package com.netease.nim.yunduo.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.order.dialog.InvoiceDialog;
import com.netease.nim.yunduo.ui.order.dialog.PCDSelectDialog;
import com.netease.nim.yunduo.ui.order.support.OrdersTestBase;
import com.netease.nim.yunduo.ui.product.ProductDetailActivity;
import com.netease.nim.yunduo.utils.html5.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The checkout of a product bought at once (the order waits for payment at the cashier), and
 * at the checkout the address book as a picker and the invoice chooser; adding an
 * address (area picker, tags, default), adding a company invoice head; the default-address rule.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest extends OrdersTestBase {

    /**
     * Asks the server for the current default address, so tests can see which address holds the
     * default after a change.
     */
    private JsonObject defaultAddress() {
        return ask("user/center/v0/getDeliveryAddress/app", "{}").getAsJsonObject();
    }

    @Test
    public void buyingAProductAtOnceOrdersItAndOpensTheCashier() {
        // A bare, set-up Activity is the context startProductDetailActivity starts from, and
        // nextStarted then gives the product page's intent.
        Activity shelf = Robolectric.buildActivity(Activity.class).setup().get();
        ProductDetailActivity.startProductDetailActivity(shelf, "p-1003");
        ProductDetailActivity product = open(nextStarted(shelf));
        click(product, R.id.tv_prod_detail_buy_now);
        OrderConfirmActivity confirm = open(started(product, OrderConfirmActivity.class));
        assertEquals("张三", text(confirm, R.id.address_name));
        // 4999.00, freight free over 99
        assertEquals("¥4999.00", text(confirm, R.id.menu_total_amount));

        // Submitting finishes the confirm screen and starts the cashier page. Its param_url
        // carries the new order's id as the id query parameter.
        click(confirm, R.id.orderconfirm_submit);
        Uri cashier = Uri.parse(started(confirm, BrowserActivity.class).getStringExtra("param_url"));
        assertTrue(confirm.isFinishing());
        // The new order is read back by that id: it is WAIT_PAY, and its first line is p-1003's
        // product, 智能电视 65英寸.
        JsonObject ordered = order(cashier.getQueryParameter("id"));
        assertEquals("WAIT_PAY", ordered.get("status").getAsString());
        assertEquals("智能电视 65英寸", ordered.getAsJsonArray("productInfo").get(0).getAsJsonObject().get("productName").getAsString());
    }

    @Test
    public void theCheckoutTakesAnotherAddressFromTheBook() {
        OrderConfirmActivity confirm = checkout();
        click(confirm, R.id.has_address_layout);
        Intent pick = started(confirm, AddressListActivity.class);
        AddressListActivity book = open(pick);
        RecyclerView list = book.findViewById(R.id.address_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // The picker marks the address in use, row 0, as checked, and row 1 as not.
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.chkt_address_select)).isChecked());
        assertFalse(((CheckBox) row(list, 1).findViewById(R.id.chkt_address_select)).isChecked());
        // Tapping row 1 picks it and finishes the book. Its result intent goes back to confirm
        // through receiveResult.
        tapRow(list, 1);
        assertTrue(book.isFinishing());
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, shadowOf(book).getResultIntent());
        settle();
        assertEquals("李四", text(confirm, R.id.address_name));
        // After the result, the confirm screen asks confirmOrderList again, with addressUuid
        // addr-2.
        assertEquals("addr-2", lastCall("user/order/v0/confirmOrderList/app").get("addressUuid"));
    }

    @Test
    public void aNewDefaultAddressTakesTheDefaultFromTheOldOne() {
        // The address book is opened on its own here, not as a picker from checkout.
        AddressListActivity book = open(new Intent(app(), AddressListActivity.class));
        click(book, R.id.btn_add_address);
        AddressAddEditActivity edit = open(nextStarted(book));
        assertEquals("新建收货地址", text(edit, R.id.title_center_text));
        ((EditText) edit.findViewById(R.id.address_add_name)).setText("王五");
        ((EditText) edit.findViewById(R.id.address_add_phone)).setText("13700000003");
        ((EditText) edit.findViewById(R.id.address_add_content)).setText("天河路1号");

        // the area picker: province, city, district, street
        click(edit, R.id.address_add_area);
        // The area picker is a dialog fragment found by its tag, pcdSelectDialog. Each tap on row
        // 0 moves it one level down, four levels in all.
        PCDSelectDialog picker = (PCDSelectDialog) edit.getSupportFragmentManager().findFragmentByTag("pcdSelectDialog");
        assertNotNull(picker);
        for (int level = 0; level < 4; level++) {
            RecyclerView choices = picker.getView().findViewById(R.id.area_list);
            tapRow(choices, 0);
        }
        assertEquals("北京市北京市朝阳区", text(edit, R.id.address_add_area));

        RecyclerView labels = edit.findViewById(R.id.label_list);
        // Label row 1 is the tag that is sent as 公司.
        tapRow(labels, 1);
        ((CheckBox) edit.findViewById(R.id.chkt_is_default)).setChecked(true);
        click(edit, R.id.btn_save_address);
        assertEquals("公司", lastCall("user/center/v0/saveDeliveryAddress/app").get("label"));
        // isDefault is sent as the string 1 when the checkbox is set.
        assertEquals("1", lastCall("user/center/v0/saveDeliveryAddress/app").get("isDefault"));
        assertTrue(edit.isFinishing());

        // After saving, the new address is the default. Counting isDefault 1 over the whole list
        // must give exactly 1, so the old default lost its flag.
        JsonObject def = defaultAddress();
        assertEquals("王五", def.get("receiverName").getAsString());
        int defaults = 0;
        for (JsonElement a : ask("user/center/v0/getDeliveryAddressList/app", "{}").getAsJsonArray()) {
            defaults += "1".equals(a.getAsJsonObject().get("isDefault").getAsString()) ? 1 : 0;
        }
        assertEquals(1, defaults);
    }

    @Test
    public void anAddressWithoutAreaIsNotSaved() {
        // Name, phone and street are filled, but no area is picked, so save must send nothing and
        // keep the screen open.
        AddressAddEditActivity edit = open(new Intent(app(), AddressAddEditActivity.class));
        ((EditText) edit.findViewById(R.id.address_add_name)).setText("王五");
        ((EditText) edit.findViewById(R.id.address_add_phone)).setText("13700000003");
        ((EditText) edit.findViewById(R.id.address_add_content)).setText("天河路1号");
        click(edit, R.id.btn_save_address);
        assertTrue(server.calls("user/center/v0/saveDeliveryAddress/app").isEmpty());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void removingTheDefaultAddressMakesTheNextOneDefault() {
        // addr-1 is the default at the start. Removing it through the API moves the default to
        // addr-2.
        assertEquals("addr-1", defaultAddress().get("uuid").getAsString());
        ask("user/center/v0/removeDeliveryAddress/app", "{\"uuid\":\"addr-1\"}");
        assertEquals("addr-2", defaultAddress().get("uuid").getAsString());
    }

    /** The checkout's invoice row. */
    private View invoiceRow(OrderConfirmActivity confirm) {
        // The invoice row is looked up among the confirm list's rows by its content, the bill_type
        // view, rather than by its position.
        RecyclerView rows = confirm.findViewById(R.id.confirm_good_list);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (row(rows, i).findViewById(R.id.bill_type) != null) {
                return row(rows, i);
            }
        }
        // AssertionError fails the test with a plain message when no row carries bill_type.
        throw new AssertionError("no invoice row");
    }

    /** The invoice chooser the checkout's invoice row opens. */
    private InvoiceDialog chooser(OrderConfirmActivity confirm) {
        invoiceRow(confirm).performClick();
        settle();
        // InvoiceDialog is found in the fragment manager by its tag once settle has let the show
        // run.
        return (InvoiceDialog) confirm.getSupportFragmentManager().findFragmentByTag("InvoiceDialog");
    }

    @Test
    public void aCompanyInvoiceCarriesTheIdOfTheChosenHead() throws Exception {
        OrderConfirmActivity confirm = checkout();
        InvoiceDialog dialog = chooser(confirm);
        RecyclerView types = dialog.getView().findViewById(R.id.invoice_type_list);
        // The chooser offers 3 invoice types, and row 1 is picked here and in the reopening test.
        assertEquals(3, types.getAdapter().getItemCount());
        tapRow(types, 1);
        dialog.getView().findViewById(R.id.invoice_normal_enterprise).performClick();
        settle();
        RecyclerView heads = dialog.getView().findViewById(R.id.cache_head_list);
        // The saved company head 北京示例科技有限公司 is listed first and already checked, so ensure_way
        // takes it without a tap on the head.
        assertEquals("北京示例科技有限公司", textIn(row(heads, 0), R.id.invoice_name));
        assertTrue(((CheckBox) row(heads, 0).findViewById(R.id.chkt_invoice_select)).isChecked());
        ((EditText) dialog.getView().findViewById(R.id.et_enterprise_tel)).setText("13800000001");
        ((EditText) dialog.getView().findViewById(R.id.et_enterprise_mail)).setText("finance@example.com");
        dialog.getView().findViewById(R.id.ensure_way).performClick();
        settle();
        click(confirm, R.id.orderconfirm_submit);
        // storeInfo is URL-encoded Base64 of JSON. It is URL-decoded, MIME-Base64-decoded and read
        // as UTF-8 before the header, tax code and head id ih-1 are looked for.
        String stores = new String(Base64.getMimeDecoder().decode(URLDecoder.decode(
                lastCall("user/order/v0/doSubmitOrder/app").get("storeInfo"), "UTF-8")), StandardCharsets.UTF_8);
        assertTrue(stores, stores.contains("\"header\":\"COMPANY\""));
        assertTrue(stores, stores.contains("\"taxCode\":\"91110108MA00000001\""));
        assertTrue(stores, stores.contains("\"id\":\"ih-1\""));
    }

    @Test
    public void reopeningTheChooserAfterAPersonalInvoiceLoadsTheCompanyHeads() {
        OrderConfirmActivity confirm = checkout();
        InvoiceDialog dialog = chooser(confirm);
        tapRow((RecyclerView) dialog.getView().findViewById(R.id.invoice_type_list), 1);
        ((EditText) dialog.getView().findViewById(R.id.et_personal_name)).setText("张三");
        ((EditText) dialog.getView().findViewById(R.id.et_personal_tel)).setText("13800000001");
        ((EditText) dialog.getView().findViewById(R.id.et_personal_mail)).setText("zs@example.com");
        dialog.getView().findViewById(R.id.ensure_way).performClick();
        settle();
        // Once the personal invoice is confirmed, the invoice row shows 普通发票.
        assertEquals("普通发票", textIn(invoiceRow(confirm), R.id.bill_type));
        dialog = chooser(confirm);
        dialog.getView().findViewById(R.id.invoice_normal_enterprise).performClick();
        settle();
        RecyclerView heads = dialog.getView().findViewById(R.id.cache_head_list);
        // Switching to company in the reopened chooser must still load the 1 saved company head.
        assertEquals(1, heads.getAdapter().getItemCount());
    }

    @Test
    public void aNewCompanyHeadBecomesTheDefaultHead() {
        AddInvoiceActivity add = open(new Intent(app(), AddInvoiceActivity.class));
        ((EditText) add.findViewById(R.id.et_enterprise_name)).setText("上海示例贸易有限公司");
        click(add, R.id.btn_save_address);
        // no tax code: nothing is sent
        assertTrue(server.calls("user/order/v0/saveInvoiceInfo/app").isEmpty());
        ((EditText) add.findViewById(R.id.et_enterprise_code)).setText("91310104MA00000002");
        ((CheckBox) add.findViewById(R.id.enterprise_set_default)).setChecked(true);
        // With the tax code filled and default set, save sends the tax code and the screen ends
        // with RESULT_OK.
        click(add, R.id.btn_save_address);
        assertEquals("91310104MA00000002", lastCall("user/order/v0/saveInvoiceInfo/app").get("taxCode"));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // getInvoiceHistory lists the company heads. After the save there are 2, with flag 0 on
        // the first and 1 on the second.
        JsonElement heads = ask("user/order/v0/getInvoiceHistory/app", "{}").getAsJsonObject().get("company");
        assertEquals(2, heads.getAsJsonArray().size());
        assertEquals("0", heads.getAsJsonArray().get(0).getAsJsonObject().get("flag").getAsString());
        assertEquals("1", heads.getAsJsonArray().get(1).getAsJsonObject().get("flag").getAsString());
    }
}
