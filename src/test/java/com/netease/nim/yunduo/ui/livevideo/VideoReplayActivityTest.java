/*
 * Opens VideoReplayActivity from a product-replay link carrying authorId, liveId, fileId and
 * productId. The product card shows the name and price for p-1005, and tapping it opens the
 * product detail screen with that id. An empty fileId finishes the screen straight away.
 */
package com.netease.nim.yunduo.ui.livevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.netease.nim.yunduo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The replay player opened for a product (the product page in the app's browser goes to
 * live/productReplayVideo): it shows the product, which opens the product page.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoReplayActivityTest extends LiveTestBase {

    @Test
    public void aReplayOpenedForAProduct_showsTheProductAndOpensIt() {
        VideoReplayActivity a = open(fromBrowser("https://h5.shop.example/live/productReplayVideo?authorId=au-1001"
                + "&liveId=room-2004&fileId=5285890811111111111&productId=p-1005"));

        assertEquals(View.VISIBLE, a.findViewById(R.id.replay_product_ll).getVisibility());
        assertEquals("回音壁音响", text(a, R.id.replay_product_name_text));
        assertEquals("¥899.00", text(a, R.id.replay_product_price_text));

        click(a.findViewById(R.id.replay_product_ll));
        Intent product = nextStarted(a);
        assertEquals("com.netease.nim.yunduo.ui.product.ProductDetailActivity", product.getComponent().getClassName());
        // The product id reaches the detail screen under the extra uuid.
        assertEquals("p-1005", product.getStringExtra("uuid"));
    }

    @Test
    public void aReplayWithoutAFile_saysSoAndCloses() {
        // Only the finishing is checked here, not any message shown.
        VideoReplayActivity a = open(fromBrowser("https://h5.shop.example/live/productReplayVideo?authorId=au-1001&liveId=room-2004&fileId="));
        assertTrue(a.isFinishing());
    }
}
