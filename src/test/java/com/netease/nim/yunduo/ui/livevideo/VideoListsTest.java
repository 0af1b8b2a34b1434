package com.netease.nim.yunduo.ui.livevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoInfoBean;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoLiveInfoBean;
import com.netease.nim.yunduo.ui.livevideo.video.fragment.VideoFragment;
import com.youth.banner2.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/**
 * J7–J11: the video hub and its tabs, the standalone video list, the live section and its grids.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoListsTest extends LiveTestBase {

    private RecyclerView list(View root) {
        RecyclerView rv = root.findViewById(R.id.rv_video_list);
        layout(root.getRootView());
        return rv;
    }

    private View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        return h.itemView;
    }

    /** J8, J9: the video list screen lists every video; like and follow from a row; a tap plays. */
    @Test
    public void theVideoListScreen_listsLikesFollowsAndOpensTheSwipeFeed() {
        VideoListActivity a = open(new Intent(app(), VideoListActivity.class));
        assertEquals("视频", text(a, R.id.tv_nav_centre_text));
        assertEquals("all", lastCall("CTerminalStudio/v0/videos/app").params.get("queryType"));
        RecyclerView rv = list(a.getWindow().getDecorView());
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("三分钟看懂血压读数", ((TextView) row(rv, 0).findViewById(R.id.tv_video_title)).getText().toString());

        click(row(rv, 0).findViewById(R.id.tv_like));
        assertEquals("v-6001", lastCall("homePage/v0/identityOperation/app").params.get("id"));
        layout(a.getWindow().getDecorView());
        assertEquals("421", ((TextView) row(rv, 0).findViewById(R.id.tv_like)).getText().toString());

        click(row(rv, 0).findViewById(R.id.tv_author_follow));
        assertEquals("au-1001", lastCall("author/v0/isfocusOperation/app").params.get("authorId"));
        layout(a.getWindow().getDecorView());
        assertEquals("已关注", ((TextView) row(rv, 0).findViewById(R.id.tv_author_follow)).getText().toString());

        click(row(rv, 1));
        Intent next = nextStarted(a);
        assertEquals(VideoSmoothActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("POSITION", -1));
        @SuppressWarnings("unchecked")
        List<VideoInfoBean> videos = (List<VideoInfoBean>) next.getSerializableExtra("LIST");
        assertEquals(3, videos.size());
    }

    /** J7: the hub's tabs; the follow tab lists the videos of followed anchors. */
    @Test
    public void theVideoHub_switchesBetweenItsTabs() throws Exception {
        PackageInfo info = shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName());
        info.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3})};
        post("author/v0/isfocusOperation/app", "{\"authorId\":\"au-1002\",\"type\":\"1\",\"customerUuid\":\"" + CUSTOMER + "\"}");
        HostActivity.next = new VideoFragment();
        HostActivity a = open(new Intent(app(), HostActivity.class));

        RecyclerView tabs = a.findViewById(R.id.rv_tab);
        assertEquals(5, tabs.getAdapter().getItemCount());
        ViewPager pager = a.findViewById(R.id.vp_video);
        assertTrue(queried("recommended"));

        // The follow tab: one anchor followed, one of their videos.
        click(tabs.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(queried("focusOn"));
        StubServer.Call focus = null;
        for (StubServer.Call c : calls("CTerminalStudio/v0/videos/app")) {
            if ("focusOn".equals(c.params.get("queryType"))) {
                focus = c;
            }
        }
        assertTrue(focus.reply.contains("v-6002"));
        assertTrue(!focus.reply.contains("v-6001"));
    }

    private boolean queried(String queryType) {
        for (StubServer.Call c : calls("CTerminalStudio/v0/videos/app")) {
            if (queryType.equals(c.params.get("queryType"))) {
                return true;
            }
        }
        return false;
    }

    /** J10: the live section: banner of recommended rooms, its tabs, and a banner tap. */
    @Test
    public void theLiveSection_showsTheBannerAndTheLiveRooms() {
        LiveListActivity a = open(new Intent(app(), LiveListActivity.class));
        assertEquals("直播", text(a, R.id.tv_nav_centre_text));
        Banner banner = a.findViewById(R.id.live_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        RecyclerView live = list(a.findViewById(R.id.vp_list));
        assertEquals(2, live.getAdapter().getItemCount());
        assertEquals("直播中", ((TextView) row(live, 0).findViewById(R.id.tv_status)).getText().toString());

        // A room of the grid opens the swipeable rooms at that room.
        click(row(live, 1));
        Intent next = nextStarted(a);
        assertEquals(MoveSmoothActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("POSITION", -1));
        assertEquals("live", next.getStringExtra("QUERY_TYPE"));
        @SuppressWarnings("unchecked")
        List<VideoLiveInfoBean> rooms = (List<VideoLiveInfoBean>) next.getSerializableExtra("LIST");
        assertEquals("room-2002", rooms.get(1).getId());
    }

    /** J11: the "near" grid locates first, then lists the live rooms near by. */
    @Test
    public void theNearGrid_listsTheRoomsNearTheViewer() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        AMapLocation here = new AMapLocation("test");
        here.setLongitude(120.16);
        here.setLatitude(30.27);
        AMapLocationClient.setDeviceLocation(here);
        try {
            HostActivity.next = com.netease.nim.yunduo.ui.livevideo.video.fragment.VideoLiveListFragment.createVideoListFragment("near");
            HostActivity a = open(new Intent(app(), HostActivity.class));
            assertEquals("near", lastCall("CTerminalStudio/v0/liveRelatedEntrance/app").params.get("queryType"));
            assertEquals("120.16", lastCall("CTerminalStudio/v0/liveRelatedEntrance/app").params.get("longitude"));
            RecyclerView near = list(a.getWindow().getDecorView());
            assertEquals(1, near.getAdapter().getItemCount());
            assertEquals("春季养生直播间", ((TextView) row(near, 0).findViewById(R.id.tv_video_title)).getText().toString());
        } finally {
            AMapLocationClient.setDeviceLocation(null);
        }
    }

    /** J11: the replay grid opens the swipe feed of its replays. */
    @Test
    public void theReplayGrid_opensTheReplayInTheSwipeFeed() {
        HostActivity.next = com.netease.nim.yunduo.ui.livevideo.video.fragment.VideoLiveListFragment.createVideoListFragment("replay");
        HostActivity a = open(new Intent(app(), HostActivity.class));
        RecyclerView replays = list(a.getWindow().getDecorView());
        assertEquals(1, replays.getAdapter().getItemCount());
        assertEquals("回放", ((TextView) row(replays, 0).findViewById(R.id.tv_status)).getText().toString());

        click(row(replays, 0));
        Intent next = nextStarted(a);
        assertEquals(VideoSmoothActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("Actor"));
        @SuppressWarnings("unchecked")
        List<VideoInfoBean> videos = (List<VideoInfoBean>) next.getSerializableExtra("LIST");
        assertEquals("5285890811111111111", videos.get(0).getFileId());
        assertTrue(videos.get(0).getPlayAmount() >= 2400);
    }
}
