package com.netease.nim.yunduo.ui.livevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoInfoBean;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * J4: the vertical swipe feed of videos, opened the way a video list opens it (LIST, POSITION,
 * PAGE_NUM); only the page on screen plays.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoSmoothActivityTest extends LiveTestBase {

    private SuperPlayerView player(VideoSmoothActivity a, int position) {
        ViewPager2 pager = a.findViewById(R.id.view_pager2);
        RecyclerView.ViewHolder h = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position);
        assertNotNull("page " + position + " is not laid out", h);
        return h.itemView.findViewById(R.id.superVodPlayerView);
    }

    @Test
    public void swipingThroughVideos_playsOnlyTheOneOnScreen() throws Exception {
        ArrayList<VideoInfoBean> videos = videoList("recommended");
        Bundle bundle = new Bundle();
        bundle.putSerializable("LIST", videos);
        bundle.putInt("POSITION", 1);
        bundle.putInt("PAGE_NUM", 0);
        VideoSmoothActivity a = open(new Intent(app(), VideoSmoothActivity.class).putExtras(bundle));

        assertEquals(SuperPlayerDef.PlayerState.PLAYING, player(a, 1).getPlayerState());
        assertEquals("5285890833333333333", player(a, 1).model.videoId.fileId);
        assertEquals("v-6002", lastCall("CTerminalStudio/v0/amountOperation/app").params.get("id"));

        ViewPager2 pager = a.findViewById(R.id.view_pager2);
        swipe(pager, -1);
        SuperPlayerView first = player(a, 0);
        assertEquals(SuperPlayerDef.PlayerState.PLAYING, first.getPlayerState());
        assertEquals("5285890822222222222", first.model.videoId.fileId);

        // Swiping on plays the next one again, and the one left pauses.
        swipe(pager, 1);
        assertEquals(SuperPlayerDef.PlayerState.PLAYING, player(a, 1).getPlayerState());
        assertEquals(SuperPlayerDef.PlayerState.PAUSE, first.getPlayerState());
    }
}
