package com.netease.nim.yunduo.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.order.bean.AddressBean;
import com.netease.nim.yunduo.ui.order.bean.InvoiceHead;
import com.netease.nim.yunduo.ui.order.bean.OrderConfirmData;
import com.netease.nim.yunduo.ui.order.dialog.InvoiceDialog;
import com.netease.nim.yunduo.ui.order.dialog.PCDSelectDialog;
import com.netease.nim.yunduo.ui.order.support.OrdersTestApp;
import com.netease.nim.yunduo.ui.order.support.OrdersTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * J18 the address book as a picker, J19 adding an address (area picker, tags, default), J16 the
 * invoice chooser of the checkout, J17 adding a company invoice head; the default-address rule.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = OrdersTestApp.class)
public class AddressAndInvoiceTest extends OrdersTestBase {

    private JsonObject defaultAddress() {
        return ask("user/center/v0/getDeliveryAddress/app", "{}").getAsJsonObject();
    }

    @Test
    public void theBookPicksAnAddressAndMarksTheCurrentOne() {
        Intent intent = new Intent(app(), AddressListActivity.class);
        intent.putExtra("isSelect", true);
        intent.putExtra("selId", "addr-2");
        AddressListActivity book = open(intent);
        RecyclerView list = book.findViewById(R.id.address_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(((CheckBox) row(list, 1).findViewById(R.id.chkt_address_select)).isChecked());
        assertFalse(((CheckBox) row(list, 0).findViewById(R.id.chkt_address_select)).isChecked());
        assertEquals("张三", textIn(row(list, 0), R.id.address_user_name));
        tapRow(list, 0);
        AddressBean picked = (AddressBean) shadowOf(book).getResultIntent().getSerializableExtra("data");
        assertEquals("addr-1", picked.uuid);
        assertTrue(book.isFinishing());
    }

    @Test
    public void aNewDefaultAddressTakesTheDefaultFromTheOldOne() {
        AddressListActivity book = open(new Intent(app(), AddressListActivity.class));
        click(book, R.id.btn_add_address);
        AddressAddEditActivity edit = open(nextStarted(book));
        assertEquals("新建收货地址", text(edit, R.id.title_center_text));
        ((EditText) edit.findViewById(R.id.address_add_name)).setText("王五");
        ((EditText) edit.findViewById(R.id.address_add_phone)).setText("13700000003");
        ((EditText) edit.findViewById(R.id.address_add_content)).setText("天河路1号");

        // the area picker: province, city, district, street
        click(edit, R.id.address_add_area);
        PCDSelectDialog picker = (PCDSelectDialog) edit.getSupportFragmentManager().findFragmentByTag("pcdSelectDialog");
        assertNotNull(picker);
        for (int level = 0; level < 4; level++) {
            RecyclerView choices = picker.getView().findViewById(R.id.area_list);
            tapRow(choices, 0);
        }
        assertEquals("北京市北京市朝阳区", text(edit, R.id.address_add_area));

        RecyclerView labels = edit.findViewById(R.id.label_list);
        tapRow(labels, 1);
        ((CheckBox) edit.findViewById(R.id.chkt_is_default)).setChecked(true);
        click(edit, R.id.btn_save_address);
        assertEquals("公司", lastCall("user/center/v0/saveDeliveryAddress/app").get("label"));
        assertEquals("1", lastCall("user/center/v0/saveDeliveryAddress/app").get("isDefault"));
        assertTrue(edit.isFinishing());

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
        assertEquals("addr-1", defaultAddress().get("uuid").getAsString());
        ask("user/center/v0/removeDeliveryAddress/app", "{\"uuid\":\"addr-1\"}");
        assertEquals("addr-2", defaultAddress().get("uuid").getAsString());
    }

    /** The checkout's invoice row, as OrderConfirmActivity opens it for the first store. */
    private InvoiceDialog openInvoiceDialog(FragmentActivity host, List<InvoiceHead> chosen) {
        JsonElement confirm = confirmBuyNow();
        OrderConfirmData data = new Gson().fromJson(confirm, OrderConfirmData.class);
        OrderConfirmData.Store.ProductInfo.InvoiceInfo info = data.storeList.get(0).productInfo.invoiceInfo;
        AddressBean address = new Gson().fromJson(defaultAddress(), AddressBean.class);
        InvoiceDialog dialog = new InvoiceDialog();
        dialog.setInvoiceInfoListener(chosen::add);
        dialog.setInitInvoiceValue(info.currentInvoiceValue, address);
        dialog.setInvoiceHeadInfo(info);
        dialog.show(host.getSupportFragmentManager(), "InvoiceDialog");
        settle();
        return dialog;
    }

    @Test
    public void aCompanyInvoiceCarriesTheIdOfTheChosenHead() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<InvoiceHead> chosen = new ArrayList<>();
        InvoiceDialog dialog = openInvoiceDialog(host, chosen);
        RecyclerView types = dialog.getView().findViewById(R.id.invoice_type_list);
        assertEquals(3, types.getAdapter().getItemCount());
        tapRow(types, 1);
        dialog.getView().findViewById(R.id.invoice_normal_enterprise).performClick();
        settle();
        RecyclerView heads = dialog.getView().findViewById(R.id.cache_head_list);
        assertEquals("北京示例科技有限公司", textIn(row(heads, 0), R.id.invoice_name));
        assertTrue(((CheckBox) row(heads, 0).findViewById(R.id.chkt_invoice_select)).isChecked());
        ((EditText) dialog.getView().findViewById(R.id.et_enterprise_tel)).setText("13800000001");
        ((EditText) dialog.getView().findViewById(R.id.et_enterprise_mail)).setText("finance@example.com");
        dialog.getView().findViewById(R.id.ensure_way).performClick();
        settle();
        assertEquals(1, chosen.size());
        InvoiceHead head = chosen.get(0);
        assertEquals("GENERAL", head.type);
        assertEquals("COMPANY", head.header);
        assertEquals("91110108MA00000001", head.taxCode);
        assertEquals("ih-1", head.id);
    }

    /** The checkout of a buy-now of the TV, as the product page starts it. */
    private JsonElement confirmBuyNow() {
        ask("interface/front/productData/H5/details/addOrBuyProducts/app",
                "{\"product\":\"p-1001\",\"isQuick\":\"true\",\"buyCount\":1}");
        return ask("user/order/v0/confirmOrderList/app", "{\"addressUuid\":\"addr-1\",\"isQuick\":\"true\"}");
    }

    @Test
    public void reopeningTheChooserAfterAPersonalInvoiceLoadsTheCompanyHeads() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JsonElement confirm = confirmBuyNow();
        OrderConfirmData data = new Gson().fromJson(confirm, OrderConfirmData.class);
        OrderConfirmData.Store.ProductInfo.InvoiceInfo info = data.storeList.get(0).productInfo.invoiceInfo;
        info.currentInvoiceValue = new InvoiceHead();
        info.currentInvoiceValue.type = "GENERAL";
        info.currentInvoiceValue.header = "PERSONAL";
        InvoiceDialog dialog = new InvoiceDialog();
        dialog.setInitInvoiceValue(info.currentInvoiceValue, null);
        dialog.setInvoiceHeadInfo(info);
        dialog.show(host.getSupportFragmentManager(), "InvoiceDialog");
        settle();
        dialog.getView().findViewById(R.id.invoice_normal_enterprise).performClick();
        settle();
        RecyclerView heads = dialog.getView().findViewById(R.id.cache_head_list);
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
        click(add, R.id.btn_save_address);
        assertEquals("91310104MA00000002", lastCall("user/order/v0/saveInvoiceInfo/app").get("taxCode"));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        JsonElement heads = ask("user/order/v0/getInvoiceHistory/app", "{}").getAsJsonObject().get("company");
        assertEquals(2, heads.getAsJsonArray().size());
        assertEquals("0", heads.getAsJsonArray().get(0).getAsJsonObject().get("flag").getAsString());
        assertEquals("1", heads.getAsJsonArray().get(1).getAsJsonObject().get("flag").getAsString());
    }
}
