/*
 * Checks how GotoProductUtils.toOpen and SharedContentReviewUtils route shared links and copied
 * text from a bare host Activity. Product links, share URLs with productUuid and Base64 share
 * payloads start ProductDetailActivity with the id in the uuid extra. Other links start
 * BrowserActivity. next() reads each call's started Intent back in the order the calls were made.
 */
package com.netease.nim.yunduo.accounts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.netease.nim.yunduo.ui.product.ProductDetailActivity;
import com.netease.nim.yunduo.utils.GotoProductUtils;
import com.netease.nim.yunduo.utils.SharedContentReviewUtils;
import com.netease.nim.yunduo.utils.html5.BrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/** Shared product links and share codes open the product page; other links open the browser. */
@RunWith(RobolectricTestRunner.class)
public class ShareLinkTest {

    private Activity host;

    @Before
    public void openHost() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Takes the oldest activity start not yet read, so each toOpen call here is followed by
     * exactly one next().
     */
    private Intent next() {
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void productLinksOpenTheProductPage() {
        // The id is the path segment after toProduct; the query after it is not part of the id.
        GotoProductUtils.toOpen(host, "https://shop.example/prdapi/front/product/toProduct/P100?referer=1");
        Intent product = next();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("P100", product.getStringExtra("uuid"));

        GotoProductUtils.toOpen(host, "https://shop.example/share?productUuid=264280");
        assertEquals("264280", next().getStringExtra("uuid"));

        // The share payload is JSON under a v3.0 key. It is Base64-encoded without line wrapping
        // so that it stays one URL path segment between /front/ and /front/index.
        String payload = Base64.encodeToString("{\"v3.0\":{\"productUuid\":\"P200\",\"channelType\":\"wx\"}}"
                .getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        // The overload with a third argument passes that value on as the FLAG extra, 3 here.
        GotoProductUtils.toOpen(host, "https://shop.example/front/" + payload + "/front/index", 3);
        Intent shared = next();
        assertEquals("P200", shared.getStringExtra("uuid"));
        assertEquals(3, shared.getIntExtra("FLAG", 0));
    }

    @Test
    public void aLinksQueryDoesNotChangeTheProductItOpens() {
        GotoProductUtils.toOpen(host, "https://shop.example/prdapi/front/product/toProduct/P100?from=/home");
        assertEquals("P100", next().getStringExtra("uuid"));
        GotoProductUtils.toOpen(host, "https://shop.example/share?productUuid=264280&from=app");
        assertEquals("264280", next().getStringExtra("uuid"));
        // A URL shaped like a share link but with index where the payload would be is not a
        // product, so it goes to the browser.
        GotoProductUtils.toOpen(host, "https://h5.example/front/index/front/list");
        assertEquals(BrowserActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void otherLinksOpenTheBrowserWithTheReferer() {
        GotoProductUtils.toOpen(host, "https://h5.example/activity/spring");
        Intent page = next();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        // A link without a query gets referer=1 appended after a question mark.
        assertEquals("https://h5.example/activity/spring?referer=1", page.getStringExtra(BrowserActivity.PARAM_URL));
    }

    @Test
    public void shareCodesCarryTheirIds() {
        // An id follows pro_ for products and live_ for live rooms, wherever it sits in the copied
        // text.
        SharedContentReviewUtils.toProduct(host, "【好物】pro_P300 复制打开");
        assertEquals("P300", next().getStringExtra("uuid"));
        assertEquals("L9", SharedContentReviewUtils.toLive("复制口令 live_L9 打开"));
        // Text that is only an id comes back unchanged, while text with no code in it gives an
        // empty string.
        assertEquals("L10", SharedContentReviewUtils.toLive("L10"));
        assertEquals("", SharedContentReviewUtils.toLive("没有口令的文字"));
    }
}
