/*
 * Checks the rules beneath the live screens one at a time, each against the server's call log. It
 * covers TcLoginMgrUtil's sign-in and sign-out, LiveAnchorActivity's reaction to a room's status,
 * the like button gathering quick taps, a coupon already held, the video tab's empty live grid,
 * and LiveListActivity's banner opened by a guest. The room and stream ids select rooms the server
 * prepares: as the assertions show, room-2003 has not started and room-2004 has ended. The result
 * and message fields record whatever the sign-in callback reported last.
 */
package com.netease.nim.yunduo.ui.livevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.livevideo.util.TcLoginMgrUtil;
import com.tencent.liteav.demo.lvb.liveroom.MLVBLiveRoom;
import com.tencent.qcloud.xiaozhibo.login.TCUserMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules the live screens rest on: the live sign-in, the live status the anchor screen acts
 * on, likes gathered over quick taps, coupons held, and an empty live grid.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRulesTest extends LiveTestBase {

    /**
     * Set to 1 on success or to the failure code on failure; it stays 0 while no callback has run.
     */
    private int result;
    private String message;

    /**
     * One callback serves every sign-in in a test, so each call overwrites what the previous one
     * recorded. message is written only on failure.
     */
    private final TcLoginMgrUtil.Callback callback = new TcLoginMgrUtil.Callback() {
        @Override
        public void onSuccess() {
            result = 1;
        }

        @Override
        public void onFailure(int code, String msg) {
            result = code;
            message = msg;
        }
    };

    @Test
    public void theLiveSignIn_usesTheAppAccountOnceAndAgainAfterSigningOut() {
        // TcLogin fetches a user sig for the stored customer and signs TCUserMgr in with that id
        // and the stored nick. settle waits for the request to answer.
        TcLoginMgrUtil.TcLogin(callback);
        settle();
        assertEquals(1, result);
        assertEquals(CUSTOMER, TCUserMgr.getInstance().getUserId());
        assertEquals(NICK, TCUserMgr.getInstance().getNickname());
        assertEquals(CUSTOMER, TcLoginMgrUtil.TcLoginAccount());

        // Signed in already: no second sign-in.
        TcLoginMgrUtil.TcLogin(callback);
        settle();
        // Still one request: the second TcLogin saw the live service already signed in.
        assertEquals(1, calls("media/v0/getUserSig/app").size());

        // After LoginOut, MLVBLiveRoom is signed out, so the next TcLogin fetches a fresh sig and
        // the count becomes 2.
        TcLoginMgrUtil.LoginOut();
        assertFalse(MLVBLiveRoom.sharedInstance(app()).isLogin());
        TcLoginMgrUtil.TcLogin(callback);
        settle();
        assertEquals(2, calls("media/v0/getUserSig/app").size());
    }

    @Test
    public void theLiveSignIn_needsAnAppAccount() {
        // With the stored customer uuid removed, the sign-in fails at once with -1 before any
        // request is made.
        com.netease.nim.yunduo.utils.SPUtils.getInstance("sp_user").remove("sp_customerUuid");
        TcLoginMgrUtil.TcLogin(callback);
        settle();
        assertEquals(-1, result);
        assertEquals("请先登录", message);
        assertTrue(calls("media/v0/getUserSig/app").isEmpty());
    }

    @Test
    public void theAnchorScreen_waitsForTheStartTimeAndClosesOnAnEndedLive() throws Exception {
        // The same intent is reused below with only the room changed. For room-2003 the anchor
        // screen toasts, stays open and does not play.
        Intent notYet = new Intent(app(), LiveAnchorActivity.class).putExtra("pushType", "1").putExtra("groupId", "stream-2003")
                .putExtra("id", "room-2003").putExtra("liveId", "room-2003").putExtra("authorId", "au-1003")
                .putExtra("rtmppullUrl", "rtmp://play.live.example/live/stream-2003").putExtra("pushUrl", "");
        LiveAnchorActivity a = open(notYet);
        assertEquals("未到直播开始时间，请稍后尝试", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertFalse(MLVBLiveRoom.sharedInstance(a).isPlaying());

        // Copying notYet keeps every other extra and switches only the group and room, to the
        // ended room-2004. The screen toasts and finishes.
        Intent ended = new Intent(notYet).putExtra("groupId", "stream-2004").putExtra("id", "room-2004").putExtra("liveId", "room-2004");
        LiveAnchorActivity b = open(ended);
        assertEquals("直播已结束", ShadowToast.getTextOfLatestToast());
        assertTrue(b.isFinishing());
    }

    @Test
    public void quickLikes_areGatheredIntoTheNextLike() throws Exception {
        // Opened directly with the same extras the player takes; member_count is passed as a
        // string here.
        LiveAudienceActivity a = open(new Intent(app(), LiveAudienceActivity.class).putExtra("pusher_id", "au-1002")
                .putExtra("room_id", "room-2002").putExtra("member_count", "64").putExtra("group_id", "stream-2002")
                .putExtra("pull_url", "rtmp://play.live.example/live/stream-2002"));
        // Moves the wall clock clear of any earlier window, so the first tap posts at once.
        pause(600);
        View like = a.findViewById(R.id.btn_like);
        like.performClick();
        // A frame apart (ButterKnife's click listener takes one click per frame).
        shadowOf(android.os.Looper.getMainLooper()).idle();
        like.performClick();
        settle();
        // Past both the presenter's half second (wall clock) and the button's two-a-second
        // limit (the system clock).
        pause(600);
        // idleFor advances Robolectric's system clock by 1100 ms, past the button's limit, while
        // pause above advanced the wall clock.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        click(like);
        // Three taps: two posts, the second carrying the tap in between.
        assertEquals(2, calls("api-proxy/call/app").stream().filter(c -> c.params.containsKey("type")).count());
        assertEquals("1", lastCall("api-proxy/call/app").params.get("count"));
        assertEquals("123", text(a, R.id.live_like_num_text));
    }

    @Test
    public void aCouponHeld_showsAsHeldAndIsNotAskedForAgain() throws Exception {
        // Collects cc-4001 for the customer in room-2001 straight at the server before the screen
        // opens, so the coupon list loads it as held.
        post("CTerminalStudio/v0/couponRedemption/app", "{\"id\":\"room-2001\",\"cashCouponNo\":\"cc-4001\",\"customerUuid\":\"" + CUSTOMER + "\"}");
        LiveAudienceActivity a = open(new Intent(app(), LiveAudienceActivity.class).putExtra("pusher_id", "au-1001")
                .putExtra("room_id", "room-2001").putExtra("member_count", "128").putExtra("group_id", "stream-2001")
                .putExtra("pull_url", "rtmp://play.live.example/live/stream-2001"));
        click(a.findViewById(R.id.live_coupon_img));
        // The coupon popup's list has no view holders until it has been laid out.
        RecyclerView coupons = latestPopup().getContentView().findViewById(R.id.live_coupon_rv);
        layout(coupons.getRootView());
        TextView held = coupons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.live_coupon_item_collect);
        assertEquals("已领取", held.getText().toString());
        // A tap on a held coupon sends nothing: the redemption count is the same before and after.
        int before = calls("CTerminalStudio/v0/couponRedemption/app").size();
        click(held);
        assertEquals(before, calls("CTerminalStudio/v0/couponRedemption/app").size());
    }

    @Test
    public void anEmptyGrid_saysSoAndATapOnItReloads() {
        // With location permission granted and this device location set, tab 4's grid comes back
        // with a single row, the empty tip.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        AMapLocation farAway = new AMapLocation("test");
        farAway.setLongitude(87.61);
        farAway.setLatitude(43.82);
        AMapLocationClient.setDeviceLocation(farAway);
        // finally clears the static device location, so later tests do not inherit it.
        try {
            View hub = openVideoTab();
            chooseTab(hub.findViewById(R.id.rv_tab), 4);
            RecyclerView grid = list(shownPage(hub.findViewById(R.id.vp_video)), R.id.rv_video_list);
            assertEquals(1, grid.getAdapter().getItemCount());
            View empty = grid.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("暂无直播！", ((TextView) empty.findViewById(R.id.tv_tips)).getText().toString());

            int before = calls("CTerminalStudio/v0/liveRelatedEntrance/app").size();
            click(empty);
            assertEquals(before + 1, calls("CTerminalStudio/v0/liveRelatedEntrance/app").size());
            // The reload asks again from page "0" with queryType near.
            assertEquals("0", lastCall("CTerminalStudio/v0/liveRelatedEntrance/app", "near").params.get("pageNum"));
        } finally {
            AMapLocationClient.setDeviceLocation(null);
        }
    }

    @Test
    public void theLiveBanner_opensTheRoomForAGuestToo() {
        // A guest uuid replaces the signed-in customer; the banner still opens the room.
        com.netease.nim.yunduo.utils.SPUtils.getInstance("sp_user").put("sp_customerUuid", "tourists_1");
        LiveListActivity a = open(new Intent(app(), LiveListActivity.class));
        com.youth.banner2.Banner<?, ?> banner = a.findViewById(R.id.live_banner);
        // The Banner keeps its pages in an inner RecyclerView, which findList digs out.
        assertEquals(2, banner.getAdapter().getItemCount());
        RecyclerView pages = findList(banner);
        assertNotNull(pages);
        layout(a.getWindow().getDecorView());
        // Clicks whichever adapter position sits at the first attached child, since the banner's
        // first child need not be position 0.
        click(pages.findViewHolderForAdapterPosition(pages.getChildAdapterPosition(pages.getChildAt(0))).itemView);
        Intent next = nextStarted(a);
        assertEquals(LiveAudienceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("stream-2001", next.getStringExtra("group_id"));
        assertEquals("rtmp://play.live.example/live/stream-2001", next.getStringExtra("pull_url"));
    }

    /**
     * Depth-first search that checks v itself, then each child in order. It returns the first
     * RecyclerView found, or null when there is none.
     */
    private static RecyclerView findList(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
