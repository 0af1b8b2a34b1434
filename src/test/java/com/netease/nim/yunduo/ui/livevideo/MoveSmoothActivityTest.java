/*
 * Opens MoveSmoothActivity the way the user reaches it: the video tab, its live section (tab 3),
 * then a row of the grid inside that tab's inner ViewPager. It then checks the room pager, a
 * ViewPager2, against the server's call log and MLVBLiveRoom's groups. The tests cover swiping
 * between rooms, load-more at the end of the list (including a failing one), the visit history and
 * its heartbeat, a room's products, coupons and anchor card, and leaving the screen. page() only
 * finds pages the ViewPager2 has laid out.
 */
package com.netease.nim.yunduo.ui.livevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.netease.nim.yunduo.R;
import com.tencent.liteav.demo.lvb.liveroom.MLVBLiveRoom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The swipeable live rooms, opened from a room of the video tab's live section; only the
 * room on screen plays.
 */
@RunWith(RobolectricTestRunner.class)
public class MoveSmoothActivityTest extends LiveTestBase {

    /**
     * One endpoint serves both the grid and the room pager's further pages; lastCall tells them
     * apart by queryType, and "live" marks the pager's requests.
     */
    private static final String ROOMS = "CTerminalStudio/v0/liveRelatedEntrance/app";

    /**
     * The grid's click starts the room screen from the main activity, so its intent is read from
     * main and opened there.
     */
    private MoveSmoothActivity openRooms(int position) {
        View hub = openVideoTab();
        chooseTab(hub.findViewById(R.id.rv_tab), 3);
        ViewPager grids = shownPage(hub.findViewById(R.id.vp_video)).findViewById(R.id.vp_list);
        click(row(list(shownPage(grids), R.id.rv_video_list), position));
        return open(nextStarted(main));
    }

    private View page(MoveSmoothActivity a, int position) {
        ViewPager2 pager = a.findViewById(R.id.view_pager2);
        // ViewPager2 holds its pages in a RecyclerView that is its first child. The holder is null
        // for a position not laid out.
        RecyclerView.ViewHolder h = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position);
        assertNotNull("page " + position + " is not laid out", h);
        return h.itemView;
    }

    @Test
    public void swipingToTheNextRoom_leavesTheFirstEntersTheNextAndPagesOnAtTheEnd() {
        MoveSmoothActivity a = openRooms(0);
        assertEquals("健康主播小云", ((TextView) page(a, 0).findViewById(R.id.anchor_tv_broadcasting_time)).getText().toString());
        // Being in the group's members shows the customer joined the first room's chat.
        assertTrue(MLVBLiveRoom.group("stream-2001").members.contains(CUSTOMER));

        ViewPager2 pager = a.findViewById(R.id.view_pager2);
        swipe(pager, 1);

        // The swipe shown here loads the next room's anchor, au-1002, through authorDetails.
        assertEquals("au-1002", lastCall("author/v0/authorDetails/app").params.get("authorId"));
        assertEquals("营养师阿朵", ((TextView) page(a, 1).findViewById(R.id.anchor_tv_broadcasting_time)).getText().toString());
        assertTrue(MLVBLiveRoom.group("stream-2002").members.contains(CUSTOMER));
        assertFalse("the first room's chat was left", MLVBLiveRoom.group("stream-2001").members.contains(CUSTOMER));
        assertTrue(MLVBLiveRoom.sharedInstance(a).isPlaying());

        // At the last room, pulling up asks for the list's next page: there is none.
        int before = calls(ROOMS).size();
        pullUp(pager);
        // The first pull asks for page "1". The second pull sends no request (only one new call in
        // all) and the pager still holds its two rooms.
        assertEquals("1", lastCall(ROOMS, "live").params.get("pageNum"));
        pullUp(pager);
        assertEquals(before + 1, calls(ROOMS).size());
        assertEquals(2, pager.getAdapter().getItemCount());
    }

    @Test
    public void aLoadMoreThatFails_asksForTheSamePageAgain() {
        MoveSmoothActivity a = openRooms(0);
        ViewPager2 pager = a.findViewById(R.id.view_pager2);
        swipe(pager, 1);
        // The server cannot be reached while the next page is asked for.
        System.setProperty("app.server", "http://127.0.0.1:1");
        pullUp(pager);
        System.setProperty("app.server", server.url());
        // After the failed request, the next pull asks for page "1" again, so the page number did
        // not advance on failure.
        pullUp(pager);
        assertEquals("1", lastCall(ROOMS, "live").params.get("pageNum"));
    }

    @Test
    public void aRoomFirstShown_recordsTheVisitAndItsHeartbeat() {
        openRooms(0);
        assertEquals("room-2001", lastCall("visit/v0/createLiveVisitHistory/app").params.get("liveId"));
        // Ten seconds of main-looper time is enough for the heartbeat to post, reporting unitTime
        // "10".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        settle();
        assertEquals("10", lastCall("visit/v0/updLiveVisitHistoryHeartbeat/app").params.get("unitTime"));
    }

    @Test
    public void theRoomsProductsCouponsAndAnchorCard() {
        MoveSmoothActivity a = openRooms(0);
        View room = page(a, 0);

        // The product on show comes with the room (popupWindowDetails without a product).
        assertEquals(View.VISIBLE, room.findViewById(R.id.layout_live_goods).getVisibility());
        assertEquals("蓝牙音箱", ((TextView) room.findViewById(R.id.live_goods_name_text)).getText().toString());

        // The cart lists the room's three products.
        click(room.findViewById(R.id.live_cart_rl));
        // The cart asks popupWindow for the room by id; its popup lists three products.
        assertEquals("room-2001", lastCall("CTerminalStudio/v0/popupWindow/app").params.get("id"));
        RecyclerView products = popupList();
        layout(products.getRootView());
        assertEquals(3, products.getAdapter().getItemCount());

        // The coupon list shows the room's coupons; collecting one marks it.
        click(room.findViewById(R.id.live_coupon_img));
        RecyclerView coupons = popupList();
        layout(coupons.getRootView());
        assertEquals(2, coupons.getAdapter().getItemCount());
        // The second coupon is cc-4002. The list is laid out again after collecting so the rebound
        // row shows the held text.
        View second = coupons.findViewHolderForAdapterPosition(1).itemView;
        click(second.findViewById(R.id.live_coupon_item_collect));
        assertEquals("cc-4002", lastCall("CTerminalStudio/v0/couponRedemption/app").params.get("cashCouponNo"));
        layout(coupons.getRootView());
        assertEquals("已领取", ((TextView) coupons.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.live_coupon_item_collect)).getText().toString());

        // The anchor strip opens the anchor's card; follow from there.
        click(room.findViewById(R.id.layout_live_pusher_info));
        android.app.Dialog card = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("健康主播小云", ((TextView) card.findViewById(R.id.anchor_name_text)).getText().toString());
        click(card.findViewById(R.id.anchor_attention_img));
        // Following from the anchor card posts isfocusOperation with type "1".
        assertEquals("1", lastCall("author/v0/isfocusOperation/app").params.get("type"));
    }

    @Test
    public void leavingTheScreen_quitsTheRoomWithTheQuitCommand() {
        MoveSmoothActivity a = openRooms(0);
        // paused and resumed first: the room is entered again, and left with the command too
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        settle();
        // finish and then close drive pause, stop and destroy. The loop below ORs over every
        // message, so any quit from the customer counts.
        a.finish();
        close(a);
        boolean quit = false;
        for (String[] m : MLVBLiveRoom.group("stream-2001").messages) {
            quit |= CUSTOMER.equals(m[0]) && "3".equals(m[1]);
        }
        assertTrue("the room heard the quit command", quit);
        assertFalse(MLVBLiveRoom.sharedInstance(a).isPlaying());
    }

    /** The list of the popup window showing now. */
    private RecyclerView popupList() {
        // Both the cart and the coupon popups hold their list under live_coupon_rv; the popup must
        // exist and be showing.
        android.widget.PopupWindow w = latestPopup();
        assertNotNull(w);
        assertTrue(w.isShowing());
        return w.getContentView().findViewById(R.id.live_coupon_rv);
    }
}
