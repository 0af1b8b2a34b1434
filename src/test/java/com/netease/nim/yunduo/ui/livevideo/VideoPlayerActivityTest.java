/*
 * Opens VideoPlayerActivity through the main service's startPlayVideo, the way other modules do,
 * passing the counts as strings. play starts from a bare caller activity and opens whatever intent
 * that caller started, so each test covers the service's hand-off as well as the screen. The tests
 * check playback with its play-count request, liking and unliking, an empty file id, and a like
 * count that cannot be parsed.
 */
package com.netease.nim.yunduo.ui.livevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.netease.nim.yunduo.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * One video, opened through the app's main service as the product page and the other
 * modules open it (every count passed as text).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest extends LiveTestBase {

    /**
     * praise is the like count and isPraise the liked flag, both as text; "1" means already liked,
     * as the second test shows.
     */
    private VideoPlayerActivity play(String praise, String isPraise) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        mainService().startPlayVideo(caller, "au-1001", "v-6001", "5285890822222222222", "15000", "三分钟看懂血压读数", praise, isPraise);
        return open(nextStarted(caller));
    }

    @Test
    public void playingAVideo_countsThePlayShowsTheLikesAndLikesIt() {
        VideoPlayerActivity a = play("420", "0");

        SuperPlayerView player = a.findViewById(R.id.superVodPlayerView);
        assertEquals(SuperPlayerDef.PlayerState.PLAYING, player.getPlayerState());
        assertEquals("5285890822222222222", player.model.videoId.fileId);
        // A play is recorded for video id v-6001 as soon as the screen opens, before any tap.
        assertEquals("v-6001", lastCall("CTerminalStudio/v0/amountOperation/app").params.get("id"));
        // The anchor's name is not among the values passed to startPlayVideo.
        assertEquals("健康主播小云", text(a, R.id.anchor_tv_broadcasting_time));
        assertEquals("三分钟看懂血压读数", text(a, R.id.live_anchor_des_text));
        // The counts sent as text are read: 420 likes (not 0).
        assertEquals("420", text(a, R.id.live_like_num_text));

        click(a.findViewById(R.id.btn_like));
        // Liking an unliked video sends type 1 and raises the shown count from 420 to 421.
        assertEquals("1", lastCall("homePage/v0/identityOperation/app").params.get("type"));
        assertEquals("421", text(a, R.id.live_like_num_text));

        // The follow button follows the anchor.
        click(a.findViewById(R.id.anchor_attention_img));
        assertEquals("au-1001", lastCall("author/v0/isfocusOperation/app").params.get("authorId"));
    }

    @Test
    public void aVideoAlreadyLiked_startsLikedAndALikeTakesItBack() {
        VideoPlayerActivity a = play("7", "1");

        assertEquals("7", text(a, R.id.live_like_num_text));
        click(a.findViewById(R.id.btn_like));
        // From the liked state the same button sends type 0 and lowers the count from 7 to 6.
        assertEquals("0", lastCall("homePage/v0/identityOperation/app").params.get("type"));
        assertEquals("6", text(a, R.id.live_like_num_text));
    }

    @Test
    public void aVideoWithoutAFileId_closesWithoutCountingAPlay() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        mainService().startPlayVideo(caller, "au-1001", "v-6001", "", "15000", "三分钟看懂血压读数", "420", "0");
        VideoPlayerActivity a = open(nextStarted(caller));
        // With an empty file id the screen finishes before it records any play.
        assertTrue(a.isFinishing());
        assertTrue(calls("CTerminalStudio/v0/amountOperation/app").isEmpty());
    }

    @Test
    public void countsSentAsText_areReadAsNumbers_andUnreadableOnesAsZero() {
        // The text "null" is not a number, so the like count shows 0.
        VideoPlayerActivity a = play("null", "0");
        assertEquals("0", text(a, R.id.live_like_num_text));
    }

}
