/*
 * Checks how the share sheet lays itself out from its extras and what each share target does. The
 * action extra picks the case. Action 1 is a coupon share that offers only the friend row and a
 * fixed notice. Actions 2 and 4 read productUuid from paramStr and post a share request with a
 * share type, then either finish or show the server's message and stay open. The tests that share
 * first put a set-up browser activity into BrowserActivity.mContext.
 */
package com.netease.nim.yunduo.ui.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.livevideo.LiveTestBase;
import com.netease.nim.yunduo.utils.html5.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The product and coupon share sheet, opened over the app's browser with the extras the
 * shop pages hand it (url, title, content, imageUrl, action, paramStr); nothing in the program
 * starts it yet.
 */
@RunWith(RobolectricTestRunner.class)
public class UmShareCommodityInfoActivityTest extends LiveTestBase {

    @Test
    public void sharingACoupon_offersWeChatAndMarksTheCouponShared() {
        BrowserActivity.mContext = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        UmShareCommodityInfoActivity a = open(new Intent(app(), UmShareCommodityInfoActivity.class)
                .putExtra("url", "https://shop.example/coupon/get?cashCouponNo=cc-4001")
                .putExtra("title", "送你一张20元券").putExtra("content", "直播间专享").putExtra("action", "1"));

        // The coupon case shows this fixed notice in place of the title extra.
        assertEquals("代金券24小时内领取有效", text(a, R.id.tv_share));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_friend).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_friendcircle).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.share_hb).getVisibility());

        // The coupon number is cut from the cashCouponNo query parameter of the url extra (cc-4001
        // here) and sent with source APP.
        click(a.findViewById(R.id.ll_friend));
        assertEquals("cc-4001", lastCall("appcustomer/updateCashCoupon").params.get("cashCouponNo"));
        assertEquals("APP", lastCall("appcustomer/updateCashCoupon").params.get("source"));
        assertTrue(a.isFinishing());
    }

    /** A product's sheet over the shop page: the poster is made by the server, a WeChat share gets the link. */
    @Test
    public void sharingAProduct_makesItsPosterOrItsLink() {
        BrowserActivity.mContext = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        UmShareCommodityInfoActivity a = productSheet("2", "p-1002");
        // Action 2 shows the poster row, while the link shares below use action 4.
        assertEquals(View.VISIBLE, a.findViewById(R.id.share_hb).getVisibility());
        click(a.findViewById(R.id.share_hb));
        assertEquals("productPosterShare", lastCall("appinteface/appshare/doAppShare").params.get("shareType"));
        // After the productPosterShare request, the sheet starts the poster screen with the
        // server's image URL, poster-p-1002.png for product p-1002, and showTip set to true.
        Intent poster = nextStarted(a);
        assertEquals(Poster2ShareActivity.class.getName(), poster.getComponent().getClassName());
        assertEquals(server.url() + "/files/poster-p-1002.png", poster.getStringExtra("posterUrl"));
        assertTrue(poster.getBooleanExtra("showTip", false));
        assertTrue(a.isFinishing());

        // Each share finishes its sheet, so a fresh sheet is opened for every following case.
        UmShareCommodityInfoActivity link = productSheet("4", "p-1002");
        click(link.findViewById(R.id.ll_friendcircle));
        assertEquals("productShare", lastCall("appinteface/appshare/doAppShare").params.get("shareType"));
        assertTrue(link.isFinishing());

        // A product the shop no longer has: the server says so and the sheet stays.
        UmShareCommodityInfoActivity gone = productSheet("4", "p-9999");
        click(gone.findViewById(R.id.ll_friend));
        assertEquals("商品已下架", ShadowToast.getTextOfLatestToast());
        assertFalse(gone.isFinishing());
    }

    /**
     * paramStr is JSON text holding productUuid and toUrl, and the product id goes into both.
     */
    private UmShareCommodityInfoActivity productSheet(String action, String product) {
        return open(new Intent(app(), UmShareCommodityInfoActivity.class).putExtra("title", "蓝牙音箱").putExtra("action", action)
                .putExtra("paramStr", "{\"productUuid\":\"" + product + "\",\"toUrl\":\"https://h5.shop.example/product/" + product + "\"}"));
    }

    @Test
    public void aProductSheetWithoutItsParams_staysOpenOnAWeChatTap() {
        UmShareCommodityInfoActivity a = open(new Intent(app(), UmShareCommodityInfoActivity.class).putExtra("action", "4"));
        click(a.findViewById(R.id.ll_friend));
        click(a.findViewById(R.id.ll_friendcircle));
        // With no paramStr, neither share row's tap finishes the sheet.
        assertFalse(a.isFinishing());
    }

    @Test
    public void tappingOutsideTheSheet_closesIt() {
        UmShareCommodityInfoActivity a = open(new Intent(app(), UmShareCommodityInfoActivity.class).putExtra("action", "4"));
        click(a.findViewById(R.id.ll_kong));
        assertTrue(a.isFinishing());
    }
}
