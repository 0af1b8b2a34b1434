package com.netease.nim.yunduo.ui.share;

import static org.junit.Assert.assertEquals;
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

/**
 * J13: the product and coupon share sheet, opened over the app's browser with the extras the
 * shop pages hand it (url, title, content, imageUrl, action, paramStr).
 */
@RunWith(RobolectricTestRunner.class)
public class UmShareCommodityInfoActivityTest extends LiveTestBase {

    @Test
    public void sharingACoupon_offersWeChatAndMarksTheCouponShared() {
        BrowserActivity.mContext = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        UmShareCommodityInfoActivity a = open(new Intent(app(), UmShareCommodityInfoActivity.class)
                .putExtra("url", "https://shop.example/coupon/get?cashCouponNo=cc-4001")
                .putExtra("title", "送你一张20元券").putExtra("content", "直播间专享").putExtra("action", "1"));

        assertEquals("代金券24小时内领取有效", text(a, R.id.tv_share));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_friend).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_friendcircle).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.share_hb).getVisibility());

        click(a.findViewById(R.id.ll_friend));
        assertEquals("cc-4001", lastCall("appcustomer/updateCashCoupon").params.get("cashCouponNo"));
        assertEquals("APP", lastCall("appcustomer/updateCashCoupon").params.get("source"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void tappingOutsideTheSheet_closesIt() {
        UmShareCommodityInfoActivity a = open(new Intent(app(), UmShareCommodityInfoActivity.class).putExtra("action", "4"));
        click(a.findViewById(R.id.ll_kong));
        assertTrue(a.isFinishing());
    }
}
