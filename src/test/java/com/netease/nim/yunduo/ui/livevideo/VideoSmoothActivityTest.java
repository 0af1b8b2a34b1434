package com.netease.nim.yunduo.ui.livevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.netease.nim.yunduo.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The vertical swipe feed of videos, opened from a video of the video tab; only the page on
 * screen plays, and pulling up at the end pages on.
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
    public void swipingThroughVideos_playsOnlyTheOneOnScreenAndPagesOnAtTheEnd() {
        View hub = openVideoTab();
        RecyclerView recommended = list(shownPage(hub.findViewById(R.id.vp_video)), R.id.rv_video_list);
        click(row(recommended, 1));
        VideoSmoothActivity a = open(nextStarted(main));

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

        // At the last video, pulling up asks for the list's next page: there is none.
        int before = calls(VIDEOS).size();
        pullUp(pager);
        assertEquals(before + 1, calls(VIDEOS).size());
        assertEquals("1", lastCall(VIDEOS, "recommended").params.get("pageNum"));
        pullUp(pager);
        assertEquals(before + 1, calls(VIDEOS).size());
        assertEquals(2, pager.getAdapter().getItemCount());
    }

    private static final String VIDEOS = "CTerminalStudio/v0/videos/app";
}
