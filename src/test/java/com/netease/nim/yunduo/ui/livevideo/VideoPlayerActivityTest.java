package com.netease.nim.yunduo.ui.livevideo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.netease.nim.yunduo.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J3: one video, opened the way the main service opens it (every extra a String).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest extends LiveTestBase {

    /** As ApiMainServiceImpl.startPlayVideo puts the extras. */
    private Intent videoIntent() {
        Bundle bundle = new Bundle();
        bundle.putString("pusher_id", "au-1001");
        bundle.putString("room_id", "v-6001");
        bundle.putString("file_id", "5285890822222222222");
        bundle.putString("member_count", "15000");
        bundle.putString("title_name", "三分钟看懂血压读数");
        bundle.putString("praise", "420");
        bundle.putString("isPraise", "0");
        return new Intent(app(), VideoPlayerActivity.class).putExtras(bundle);
    }

    @Test
    public void playingAVideo_countsThePlayShowsTheLikesAndLikesIt() {
        VideoPlayerActivity a = open(videoIntent());

        SuperPlayerView player = a.findViewById(R.id.superVodPlayerView);
        assertEquals(SuperPlayerDef.PlayerState.PLAYING, player.getPlayerState());
        assertEquals("5285890822222222222", player.model.videoId.fileId);
        assertEquals("v-6001", lastCall("CTerminalStudio/v0/amountOperation/app").params.get("id"));
        assertEquals("健康主播小云", text(a, R.id.anchor_tv_broadcasting_time));
        assertEquals("三分钟看懂血压读数", text(a, R.id.live_anchor_des_text));
        // The counts sent as text are read: 420 likes (not 0).
        assertEquals("420", text(a, R.id.live_like_num_text));

        click(a.findViewById(R.id.btn_like));
        assertEquals("1", lastCall("homePage/v0/identityOperation/app").params.get("type"));
        assertEquals("421", text(a, R.id.live_like_num_text));

        // The follow button follows the anchor.
        click(a.findViewById(R.id.anchor_attention_img));
        assertEquals("au-1001", lastCall("author/v0/isfocusOperation/app").params.get("authorId"));
    }

    @Test
    public void aVideoAlreadyLiked_startsLikedAndALikeTakesItBack() {
        Intent intent = videoIntent();
        intent.putExtra("isPraise", "1");
        intent.putExtra("praise", "7");
        VideoPlayerActivity a = open(intent);

        assertEquals("7", text(a, R.id.live_like_num_text));
        click(a.findViewById(R.id.btn_like));
        assertEquals("0", lastCall("homePage/v0/identityOperation/app").params.get("type"));
        assertEquals("6", text(a, R.id.live_like_num_text));
    }

    @Test
    public void countsSentAsText_areReadAsNumbers_andUnreadableOnesAsZero() {
        Intent intent = videoIntent();
        intent.putExtra("praise", "null");
        VideoPlayerActivity a = open(intent);
        assertEquals("0", text(a, R.id.live_like_num_text));
    }

}
