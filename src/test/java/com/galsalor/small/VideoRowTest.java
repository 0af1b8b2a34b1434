package com.galsalor.small;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.R;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.adapter.view_holder.DetailsVideoViewHolder;
import com.galsalor.lib_common.databinding.ItemDetailsVideoBinding;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IActionService;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.GsonUtil;
import com.galsalor.lib_common.view.video.VideoUtil;
import com.galsalor.lib_details.bean.DetailsBean;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The inline video / live row: an article's video in the article details, an event's live
 * room in the event details, and the row's states for lives not running.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoRowTest extends SmallTestBase {

    @Test
    public void anArticlesVideoPlaysInItsRowAndOpensThePlayerWithTheCountsAsNumbers() {
        Bundle extras = new Bundle();
        extras.putString("news_id", "n_rec_05");
        ARouter.getInstance().jumpActivity("com.galsalor.lib_details.activity.DetailsMainActivity", extras);
        Activity article = open(nextStarted());
        RecyclerView list = article.findViewById(com.galsalor.lib_details.R.id.rv_details);
        View row = row(list, types(list).indexOf(2));

        // the shared player joins the first row bound with it (bind order); a tap moves it into this row
        row.findViewById(R.id.iv_start).performClick();
        assertEquals(row.findViewById(R.id.ll_video), VideoUtil.getInstance().getMsuperPlayerView().getParent());
        assertEquals(View.GONE, row.findViewById(R.id.iv_cover).getVisibility());
        assertEquals("vod_5", VideoUtil.getInstance().getModel().videoId.fileId);
        assertEquals("n_rec_05", VideoUtil.getInstance().getModel().videoId.uuid);

        VideoUtil.getInstance().getMsuperPlayerView().findViewWithTag(SuperPlayerView.TAG_FULLSCREEN).performClick();
        Intent player = nextStarted(article);
        assertEquals("com.netease.nim.yunduo.ui.livevideo.VideoPlayerActivity", player.getComponent().getClassName());
        assertEquals("vod_5", player.getStringExtra("file_id"));
        assertEquals("n_rec_05", player.getStringExtra("room_id"));
        assertEquals(0.0, player.getDoubleExtra("praise", -1), 0.0);
        assertEquals(0, player.getIntExtra("isPraise", -1));
        assertTrue(player.getBooleanExtra("isSynchronized", false));
        // the full-screen player finds the article's video and its author on the server; its share
        // (the replay's, by uuid) opens the share board
        showsAndShares(open(player), "推荐新闻第5条", "n_rec_05");
    }

    /** The full-screen player's header (the video's title, its author 张记者) and its share, by the uuid, to the share board. */
    private void showsAndShares(Activity full, String title, String uuid) {
        assertEquals(title, ((android.widget.TextView) full.findViewById(com.netease.nim.yunduo.R.id.live_anchor_des_text)).getText().toString());
        assertEquals("张记者", ((android.widget.TextView) full.findViewById(com.netease.nim.yunduo.R.id.anchor_tv_broadcasting_time)).getText().toString());
        full.findViewById(com.netease.nim.yunduo.R.id.live_share_img).performClick();
        settle();
        assertEquals(uuid, last("topicAndActive/v0/activityShare/app").get("uuid"));
        android.app.Dialog share = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("the share board", share != null && share.isShowing());
    }

    /** The forum event's details, opened through the action service as the event list opens them. */
    private Activity openForum() {
        FragmentActivity events = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JGServiceFactory.getInstance().getService(IActionService.class)
                .startActionDetailActivity(events, "act_forum_2024", "2024年度经济论坛");
        return open(nextStarted(events));
    }

    /** The event's video without a live view: the full-screen player shows it and shares the event (by its uuid). */
    @Test
    public void anEventsVideoOpensThePlayerWithItsHeaderAndSharesTheEvent() {
        Activity event = openForum();
        RecyclerView list = event.findViewById(com.galsalor.lib_action.R.id.rv_action_details);
        View row = row(list, types(list).lastIndexOf(1));
        row.findViewById(R.id.iv_start).performClick();
        VideoUtil.getInstance().getMsuperPlayerView().findViewWithTag(SuperPlayerView.TAG_FULLSCREEN).performClick();
        Activity full = open(nextStarted(event));
        assertEquals("vod_forum_open", last("CTerminalStudio/v0/getVideoDataById/app").get("id"));
        showsAndShares(full, "2024年度经济论坛", "act_forum_2024");
    }

    @Test
    public void anEventsLiveRoomLoadsAndOpensTheFullPlayer() {
        Activity event = openForum();
        RecyclerView list = event.findViewById(com.galsalor.lib_action.R.id.rv_action_details);
        View row = row(list, types(list).indexOf(1));
        assertEquals(View.VISIBLE, row.findViewById(R.id.live_view).getVisibility());

        row.findViewById(R.id.iv_start).performClick();
        settle();
        assertEquals("live_forum_main", last("CTerminalStudio/v0/getLiveDataById/app").get("id"));
        row.findViewById(R.id.live_fullscreen).performClick();
        Intent play = nextStarted(event);
        assertEquals("com.netease.nim.yunduo.ui.livevideo.LiveAudienceActivity", play.getComponent().getClassName());
        assertEquals("au_1", play.getStringExtra("pusher_id"));
        assertEquals("live_forum_main", play.getStringExtra("room_id"));
        assertEquals("128", play.getStringExtra("member_count"));
        assertEquals("stream_forum_main", play.getStringExtra("group_id"));
        assertEquals("rtmp://live.example/forum/main", play.getStringExtra("pull_url"));
        // not an appointed live: no start time
        assertEquals(null, play.getStringExtra("Begin_time"));
        // the row's cover and start come back for the next time
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_cover).getVisibility());
    }

    /** The row as the details adapters bind it, for a payload the details reply could give. */
    private static ItemDetailsVideoBinding bind(Activity screen, String json) {
        FrameLayout list = new FrameLayout(screen);
        screen.setContentView(list);
        ItemDetailsVideoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(screen), R.layout.item_details_video, list, false);
        list.addView(binding.getRoot());
        ItemBean item = new ItemBean();
        item.setObject(GsonUtil.changeGsonToBean(json, DetailsBean.class));
        new DetailsVideoViewHolder(binding).init(screen, item, 0);
        return binding;
    }

    @Test
    public void aLiveNotYetOnShowsItsStartTimeAndAnEndedOneWithoutRecordingOnlyTheReplayNotice() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        VideoUtil.getInstance().init(screen);
        ItemDetailsVideoBinding appointed = bind(screen, "{\"id\":\"lv_03\",\"uuid\":\"lv_03\",\"type\":\"live\",\"status\":3,"
                + "\"beginTime\":\"2021-12-01 20:00\",\"fileId\":\"\"}");
        assertEquals(View.VISIBLE, appointed.beginTimeLl.getVisibility());
        assertEquals("2021-12-01 20:00开播", appointed.beginTimeShowText.getText().toString());
        assertEquals(View.GONE, appointed.ivStart.getVisibility());

        ItemDetailsVideoBinding ended = bind(screen, "{\"id\":\"lv_02\",\"uuid\":\"lv_02\",\"type\":\"live\",\"status\":2,\"fileId\":\"\"}");
        assertEquals(View.VISIBLE, ended.replayText.getVisibility());
        assertEquals(View.GONE, ended.ivStart.getVisibility());
    }
}
