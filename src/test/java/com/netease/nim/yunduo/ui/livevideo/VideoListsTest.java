package com.netease.nim.yunduo.ui.livevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoInfoBean;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoLiveInfoBean;
import com.youth.banner2.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The main screen's video tab (the hub) with its video lists, its live section and its
 * grids, and the standalone video list screen; the lists page through the refresh layout.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoListsTest extends LiveTestBase {

    private static final String VIDEOS = "CTerminalStudio/v0/videos/app";
    private static final String ROOMS = "CTerminalStudio/v0/liveRelatedEntrance/app";

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_video_title)).getText().toString();
    }

    /** The video tab pages its recommended videos, shows the followed ones, and a tap plays. */
    @Test
    public void theVideoTab_pagesItsVideosByKindAndATapOpensTheSwipeFeed() throws Exception {
        post("author/v0/isfocusOperation/app", "{\"authorId\":\"au-1002\",\"type\":\"1\",\"customerUuid\":\"" + CUSTOMER + "\"}");
        View hub = openVideoTab();
        RecyclerView tabs = hub.findViewById(R.id.rv_tab);
        assertEquals(5, tabs.getAdapter().getItemCount());
        ViewPager pager = hub.findViewById(R.id.vp_video);

        // 推荐: a page of the recommended videos; pulling up asks for the next page, the end.
        RecyclerView recommended = list(shownPage(pager), R.id.rv_video_list);
        assertEquals(2, recommended.getAdapter().getItemCount());
        assertEquals("三分钟看懂血压读数", title(row(recommended, 0)));
        pullUp(recommended);
        assertEquals("1", lastCall(VIDEOS, "recommended").params.get("pageNum"));
        assertEquals("the end row", 3, recommended.getAdapter().getItemCount());
        int asked = calls(VIDEOS).size();
        pullUp(recommended);
        assertEquals("no page after the end", asked, calls(VIDEOS).size());

        // A video opens the swipe feed at it, with the list's videos.
        click(row(recommended, 1));
        Intent feed = nextStarted(main);
        assertEquals(VideoSmoothActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals(1, feed.getIntExtra("POSITION", -1));
        @SuppressWarnings("unchecked")
        List<VideoInfoBean> videos = (List<VideoInfoBean>) feed.getSerializableExtra("LIST");
        assertEquals(2, videos.size());

        // 关注: only the videos of the anchors followed.
        chooseTab(tabs, 2);
        assertEquals(2, pager.getCurrentItem());
        RecyclerView followed = list(shownPage(pager), R.id.rv_video_list);
        assertEquals("0", lastCall(VIDEOS, "focusOn").params.get("pageNum"));
        assertEquals(1, followed.getAdapter().getItemCount());
        assertEquals("营养早餐", title(row(followed, 0)));
    }

    /** The video list screen lists every video; like and follow from a row. */
    @Test
    public void theVideoListScreen_likesAndFollowsFromARow() {
        VideoListActivity a = open(new Intent(app(), VideoListActivity.class));
        assertEquals("视频", text(a, R.id.tv_nav_centre_text));
        assertEquals("all", lastCall(VIDEOS).params.get("queryType"));
        RecyclerView rv = list(a.getWindow().getDecorView(), R.id.rv_video_list);
        assertEquals(7, rv.getAdapter().getItemCount());

        click(row(rv, 0).findViewById(R.id.tv_like));
        assertEquals("v-6001", lastCall("homePage/v0/identityOperation/app").params.get("id"));
        layout(a.getWindow().getDecorView());
        assertEquals("421", ((TextView) row(rv, 0).findViewById(R.id.tv_like)).getText().toString());

        click(row(rv, 0).findViewById(R.id.tv_author_follow));
        assertEquals("au-1001", lastCall("author/v0/isfocusOperation/app").params.get("authorId"));
        layout(a.getWindow().getDecorView());
        assertEquals("已关注", ((TextView) row(rv, 0).findViewById(R.id.tv_author_follow)).getText().toString());
    }

    /** The live section of the video tab: banner, its grids paging, the replays, a room tap. */
    @Test
    public void theLiveSection_showsTheBannerPagesItsGridsAndOpensARoom() {
        View hub = openVideoTab();
        chooseTab(hub.findViewById(R.id.rv_tab), 3);
        View live = shownPage(hub.findViewById(R.id.vp_video));
        Banner<?, ?> banner = live.findViewById(R.id.live_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(2, banner.getAdapter().getItemCount());
        ViewPager grids = live.findViewById(R.id.vp_list);

        RecyclerView rooms = list(shownPage(grids), R.id.rv_video_list);
        assertEquals(2, rooms.getAdapter().getItemCount());
        assertEquals("直播中", ((TextView) row(rooms, 0).findViewById(R.id.tv_status)).getText().toString());
        pullUp(rooms);
        assertEquals("1", lastCall(ROOMS, "live").params.get("pageNum"));
        assertEquals("the end row", 3, rooms.getAdapter().getItemCount());

        // A room opens the swipeable rooms at it.
        click(row(rooms, 1));
        Intent next = nextStarted(main);
        assertEquals(MoveSmoothActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("POSITION", -1));
        assertEquals("live", next.getStringExtra("QUERY_TYPE"));
        @SuppressWarnings("unchecked")
        List<VideoLiveInfoBean> list = (List<VideoLiveInfoBean>) next.getSerializableExtra("LIST");
        assertEquals("room-2002", list.get(1).getId());

        // 回放: a replay opens the swipe feed of its replays.
        grids.setCurrentItem(2, false);
        settle();
        RecyclerView replays = list(shownPage(grids), R.id.rv_video_list);
        assertEquals("回放", ((TextView) row(replays, 0).findViewById(R.id.tv_status)).getText().toString());
        click(row(replays, 0));
        Intent feed = nextStarted(main);
        assertEquals(VideoSmoothActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals("1", feed.getStringExtra("Actor"));
        @SuppressWarnings("unchecked")
        List<VideoInfoBean> videos = (List<VideoInfoBean>) feed.getSerializableExtra("LIST");
        assertEquals("5285890811111111111", videos.get(0).getFileId());
        assertTrue(videos.get(0).getPlayAmount() >= 2400);
        // the replay's share goes by the room's id, as the list gives it
        VideoSmoothActivity smooth = open(feed);
        RecyclerView pages = (RecyclerView) ((ViewGroup) smooth.findViewById(R.id.view_pager2)).getChildAt(0);
        click(pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.live_share_img));
        settle();
        assertEquals("room-2004", lastCall("CTerminalStudio/v0/toVideoShare/app").params.get("id"));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue("the share board", share != null && share.isShowing());
    }

    /** The video tab's "near" grid locates first, then lists the live rooms near by. */
    @Test
    public void theNearGrid_listsTheRoomsNearTheViewer() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        AMapLocation here = new AMapLocation("test");
        here.setLongitude(120.16);
        here.setLatitude(30.27);
        AMapLocationClient.setDeviceLocation(here);
        try {
            View hub = openVideoTab();
            chooseTab(hub.findViewById(R.id.rv_tab), 4);
            assertEquals("120.16", lastCall(ROOMS, "near").params.get("longitude"));
            RecyclerView near = list(shownPage(hub.findViewById(R.id.vp_video)), R.id.rv_video_list);
            assertEquals(1, near.getAdapter().getItemCount());
            assertEquals("春季养生直播间", title(row(near, 0)));
        } finally {
            AMapLocationClient.setDeviceLocation(null);
        }
    }
}
