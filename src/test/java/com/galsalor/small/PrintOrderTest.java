/*
 * Walks the print-edition order flow. The grid's print card opens OrderNewspaperActivity with a
 * product id and a publication type code, and the screen lists price options. Buying then records
 * a cart call and a batch-buy call, and the order page opens in BrowserActivity. Two tests share
 * openOrder, which checks the launch extras on the way, and orderPage reads whatever intent the
 * order screen started next. The signed-in path calls signIn before openOrder, while the unsigned
 * path shows that without it no order is placed and no page opens.
 */
package com.galsalor.small;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_buy.R;
import com.galsalor.lib_buy.activity.OrderNewspaperActivity;
import com.galsalor.lib_buy.bean.ProductPriceBean;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IBuyService;
import com.google.gson.JsonObject;
import com.netease.nim.yunduo.utils.html5.BrowserActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/**
 * Print-edition order: opened from the "订购" button of the newspaper grid's print card (IBuyService,
 * product, publication type code), price options, buy-now, order page.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintOrderTest extends SmallTestBase {

    /** The order button of the weekly's card in the print-edition grid, tapped. */
    private OrderNewspaperActivity openOrder() {
        // This is the same print grid as in NewspaperTest: row 1 is the weekly's card, and its
        // status button starts the order screen.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        row(newspaperGrid(host, "cat_paper", "9"), 1)
                .findViewById(com.galsalor.lib_digital_newspaper.R.id.tv_subscription_status).performClick();
        Intent order = nextStarted(host);
        // Both extras are checked before opening, so a wrong launch fails here rather than deep in
        // a later assertion.
        assertEquals("paper_jg_weekly", order.getStringExtra("productId"));
        assertEquals("1", order.getStringExtra("publicationType"));
        return open(order);
    }

    /**
     * Casts without a check, so the id must name a TextView on that screen.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void choosingAnOptionAndBuyingPlacesTheOrderAndOpensTheOrderPage() {
        // Signing in comes first so the purchase runs as cust_print, whose uuid the batch-buy
        // reply is expected to echo.
        signIn("cust_print");
        OrderNewspaperActivity screen = openOrder();
        RecyclerView options = screen.findViewById(R.id.rv_order);

        List<ProductPriceBean> prices = objects(options, 0);
        // There are three price options, and before any tap the total shows the first one, ¥ 6.0.
        assertEquals(3, prices.size());
        assertEquals("实付:¥ 6.0", text(screen, R.id.tv_total_price));

        // Tapping row 1 picks the 12-period option: the total becomes ¥ 68.0 and the selection
        // marker moves from row 0 to row 1.
        tapRow(options, 1);
        assertEquals("实付:¥ 68.0", text(screen, R.id.tv_total_price));
        assertTrue(row(options, 1).findViewById(R.id.checked).isSelected());
        assertFalse(row(options, 0).findViewById(R.id.checked).isSelected());

        screen.findViewById(R.id.ll_subscription).performClick();
        settle();

        // The latest api-proxy call carries the chosen option's period count, 12.
        Map<String, String> cart = last("api-proxy/call/app");
        assertEquals("12", cart.get("numberPeriods"));
        List<StubServer.Call> buy = calls("products/shop/v0/batchAddOrBuyProducts/app");
        // Exactly one batch-buy call is expected, carrying the option's sku, the dealer as
        // division and channel DEFAULT.
        assertEquals(1, buy.size());
        assertEquals("sku_weekly_12", buy.get(0).params.get("products"));
        assertEquals("dealer_jg_paper", buy.get(0).params.get("division"));
        assertEquals("DEFAULT", buy.get(0).params.get("channelType"));
        // The stub's reply echoes the customer and the option's price formatted with two decimals.
        JsonObject order = JsonParser.parseString(buy.get(0).reply).getAsJsonObject().getAsJsonObject("data");
        assertEquals("cust_print", order.get("customerUuid").getAsString());
        assertEquals("68.00", order.get("totalPrice").getAsString());

        // the order page opens in the app's browser with the signed-in customer's order URL
        String h5 = orderPage(screen);
        assertNotNull(h5);
        // Only the URL's fixed prefix and suffix are checked; the key between them is not pinned.
        assertTrue(h5, h5.startsWith("https://h5.mall.example/order/check?isQuick=true&source=app&from=detail&key="));
        assertTrue(h5, h5.endsWith("&customerUuid=cust_print&referer=1&isFrom=app"));
    }

    @Test
    public void withoutSignInNoOrderIsPlaced() {
        // No signIn here, so the tap must neither call batch-buy nor start the browser.
        OrderNewspaperActivity screen = openOrder();
        screen.findViewById(R.id.ll_subscription).performClick();
        settle();
        // the cart look-up needs the signed-in customer's token
        assertTrue(calls("products/shop/v0/batchAddOrBuyProducts/app").isEmpty());
        assertEquals(null, orderPage(screen));
    }

    @Test
    public void aTypeCodeThatIsNotTheProductsShowsNoOptions() {
        signIn("cust_print");
        // as a product's details screen asks for its newspaper's options
        Activity product = Robolectric.buildActivity(Activity.class).setup().get();
        // The service entry point takes the product id and the type code directly; "2" differs
        // from the weekly's code "1" seen in openOrder.
        JGServiceFactory.getInstance().getService(IBuyService.class).startOrderNewspaperActivity(product, "paper_jg_weekly", "2");
        OrderNewspaperActivity screen = open(nextStarted(product));
        // The screen shows no option rows and an empty total rather than a zero price.
        assertTrue(types((RecyclerView) screen.findViewById(R.id.rv_order)).isEmpty());
        assertEquals("", text(screen, R.id.tv_total_price));
    }

    /** The URL of the browser screen the order screen started (null if none). */
    private String orderPage(Activity screen) {
        // Returns null both when nothing was started and when some other screen was started, so
        // callers cannot tell those two cases apart.
        Intent next = nextStarted(screen);
        if (next == null || !BrowserActivity.class.getName().equals(next.getComponent().getClassName())) {
            return null;
        }
        return next.getStringExtra(BrowserActivity.PARAM_URL);
    }
}
