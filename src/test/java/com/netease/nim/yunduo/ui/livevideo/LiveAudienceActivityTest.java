/*
 * Drives LiveAudienceActivity through the main service's startLivePlayer, then checks the screen
 * against the server's recorded calls and MLVBLiveRoom's groups. watch() starts the player from a
 * bare activity and opens the intent it started with open(), so the screen's first requests are
 * answered before any assertion. The tests cover a playing room (sign-in, entry, a like, leaving
 * with results), a coupon the anchor pushes over the group, and a room whose start time has not
 * come. sent() reads a group's message log back to confirm which commands the customer broadcast.
 */
package com.netease.nim.yunduo.ui.livevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.netease.nim.yunduo.R;
import com.tencent.liteav.demo.lvb.liveroom.MLVBLiveRoom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * One live room, opened through the app's main service as the live player of the article
 * pages opens it full screen (pusher, room, member count, group, pull url).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveAudienceActivityTest extends LiveTestBase {

    /**
     * The pusher is always au-1001 and the member count "128", which the screen later hands back
     * as the long 128. The pull url is built from the stream name. With empty beginTime and type
     * the room plays at once, as the first two tests show.
     */
    private LiveAudienceActivity watch(String room, String stream, String beginTime, String type) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        mainService().startLivePlayer(caller, "au-1001", room, "128", stream, "rtmp://play.live.example/live/" + stream, beginTime, type);
        // nextStarted looks at the caller's started intents first, then at the application's.
        return open(nextStarted(caller));
    }

    @Test
    public void watchingARoom_playsItJoinsItsChatAndHandsTheCountsBack() {
        LiveAudienceActivity a = watch("room-2001", "stream-2001", "", "");

        // The anchor is shown, the viewer signed in to the live service and entered the room.
        assertEquals("健康主播小云", text(a, R.id.anchor_tv_broadcasting_time));
        // The user sig request is the live sign-in, made for the customer that LiveTestBase
        // stores.
        assertEquals(CUSTOMER, lastCall("media/v0/getUserSig/app").params.get("userId"));
        assertTrue(MLVBLiveRoom.sharedInstance(a).isPlaying());
        assertEquals(View.GONE, a.findViewById(R.id.audience_background).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_message_input).getVisibility());
        // The room's likes are shown, and the viewer announced the entry (command 2).
        assertEquals("560", text(a, R.id.live_like_num_text));
        assertTrue(sent("stream-2001", "2"));

        // A like goes to the server and the count follows it.
        pause(600);
        click(a.findViewById(R.id.btn_like));
        assertEquals("room-2001", lastCall("api-proxy/call/app").params.get("mediaUuid"));
        // 560 before the tap plus this one like gives 561. The like is also broadcast to the group
        // as command "4".
        assertEquals("561", text(a, R.id.live_like_num_text));
        assertTrue(sent("stream-2001", "4"));

        // Back: the counts go to the caller, the room is left with the quit command (3).
        click(a.findViewById(R.id.btn_back));
        assertTrue(a.isFinishing());
        Intent result = shadowOf(a).getResultIntent();
        // Back finishes with RESULT_CANCELED but still fills the result: member_count is 128 from
        // watch's "128", and heart_count is 561 after the one like.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertEquals(128L, result.getLongExtra("member_count", -1));
        assertEquals(561L, result.getLongExtra("heart_count", -1));
        assertEquals("au-1001", result.getStringExtra("pusher_id"));
        assertTrue(sent("stream-2001", "3"));
        assertTrue(!MLVBLiveRoom.sharedInstance(a).isPlaying());
    }

    @Test
    public void aCashCouponFromTheAnchor_canBeCollected() {
        LiveAudienceActivity a = watch("room-2001", "stream-2001", "", "");

        // Injects a group message from the anchor with command "7" and a coupon body; settle lets
        // the screen handle it and show the coupon dialog.
        MLVBLiveRoom.deliver("stream-2001", "au-1001", "小云", "", "7", "{\"cashCouponNo\":\"cc-4001\",\"money\":\"20\"}");
        settle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        View money = dialog.findViewById(R.id.live_coupon_money_text);
        assertEquals("20", ((android.widget.TextView) money).getText().toString());

        click(dialog.findViewById(R.id.live_coupon_collect_text));
        // Collecting posts the coupon number from that body to couponRedemption and dismisses the
        // dialog.
        assertEquals("cc-4001", lastCall("CTerminalStudio/v0/couponRedemption/app").params.get("cashCouponNo"));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void aRoomNotStartedYet_showsItsStartTimeAndDoesNotPlay() {
        LiveAudienceActivity a = watch("room-2003", "stream-2003", "2031-06-01 20:00", "3");

        assertEquals("2031-06-01 20:00开播\n\n敬请期待…", text(a, R.id.begin_time_text));
        assertEquals(View.VISIBLE, a.findViewById(R.id.begin_time_text).getVisibility());
        // No user sig request means the screen never signed in to the live service for a room that
        // has not started.
        assertTrue(calls("media/v0/getUserSig/app").isEmpty());
        assertTrue(!MLVBLiveRoom.sharedInstance(a).isPlaying());
    }

    /**
     * True only when the group exists and one of its messages has this command at index 1 and the
     * customer at index 0. A group that was never created counts as nothing sent.
     */
    private static boolean sent(String group, String cmd) {
        MLVBLiveRoom.Group g = MLVBLiveRoom.group(group);
        if (g == null) {
            return false;
        }
        for (String[] m : g.messages) {
            if (cmd.equals(m[1]) && CUSTOMER.equals(m[0])) {
                return true;
            }
        }
        return false;
    }
}
