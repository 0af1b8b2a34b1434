package com.galsalor.small;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.galsalor.lib_common.R;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.adapter.view_holder.DetailsVideoViewHolder;
import com.galsalor.lib_common.databinding.ItemDetailsVideoBinding;
import com.galsalor.lib_common.utils.GsonUtil;
import com.galsalor.lib_common.view.video.VideoUtil;
import com.galsalor.lib_details.bean.DetailsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J4 the inline video / live row of the detail lists: the row the details adapter binds for an
 * article's video (its DetailsBean, as the details reply gives it), in a screen that set up the
 * shared player as the details screens do.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmallTestApp.class)
public class VideoRowTest extends SmallTestBase {

    private Activity details;

    private ItemDetailsVideoBinding row(String json) {
        details = Robolectric.buildActivity(Activity.class).setup().get();
        VideoUtil.getInstance().init(details);
        FrameLayout list = new FrameLayout(details);
        details.setContentView(list);
        ItemDetailsVideoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(details), R.layout.item_details_video, list, false);
        list.addView(binding.getRoot());
        ItemBean item = new ItemBean();
        item.setObject(GsonUtil.changeGsonToBean(json, DetailsBean.class));
        new DetailsVideoViewHolder(binding).init(details, item, 0);
        return binding;
    }

    @Test
    public void videoPlaysInTheRowWhenStarted() {
        ItemDetailsVideoBinding row = row("{\"id\":\"n_rec_05\",\"uuid\":\"n_rec_05\",\"type\":\"video\",\"status\":1,"
                + "\"fileId\":\"5285890800000000005\",\"image\":\"\",\"praiseAmount\":3,\"praiseState\":0}");
        // the shared player sits in front of the row's five views
        assertEquals(6, row.llVideo.getChildCount());
        row.ivStart.performClick();
        assertEquals(View.GONE, row.ivCover.getVisibility());
        assertEquals("5285890800000000005", VideoUtil.getInstance().getModel().videoId.fileId);
        assertEquals("n_rec_05", VideoUtil.getInstance().getModel().videoId.uuid);
    }

    @Test
    public void fullScreenOpensThePlayerWithTheCountsAsNumbers() {
        ItemDetailsVideoBinding row = row("{\"id\":\"n_rec_05\",\"uuid\":\"n_rec_05\",\"authorId\":\"au_1\",\"title\":\"视频新闻\","
                + "\"type\":\"video\",\"status\":1,\"fileId\":\"5285890800000000005\",\"praiseAmount\":3,\"praiseState\":1}");
        row.ivStart.performClick();
        VideoUtil.getInstance().getMsuperPlayerView().findViewWithTag(com.tencent.liteav.demo.superplayer.SuperPlayerView.TAG_FULLSCREEN).performClick();
        android.content.Intent player = org.robolectric.Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals("com.netease.nim.yunduo.ui.livevideo.VideoPlayerActivity", player.getComponent().getClassName());
        assertEquals("5285890800000000005", player.getStringExtra("file_id"));
        assertEquals(3.0, player.getDoubleExtra("praise", -1), 0.0);
        assertEquals(1, player.getIntExtra("isPraise", -1));
        assertTrue(player.getBooleanExtra("isSynchronized", false));
    }

    @Test
    public void anAppointedLiveShowsItsStartTime() {
        ItemDetailsVideoBinding row = row("{\"id\":\"lv_03\",\"uuid\":\"lv_03\",\"type\":\"live\",\"status\":3,"
                + "\"beginTime\":\"2021-12-01 20:00\",\"fileId\":\"\"}");
        assertEquals(View.VISIBLE, row.beginTimeLl.getVisibility());
        assertEquals("2021-12-01 20:00开播", row.beginTimeShowText.getText().toString());
        assertEquals(View.GONE, row.ivStart.getVisibility());
    }

    @Test
    public void aLiveRoomLoadsAndOpensTheFullPlayer() {
        ItemDetailsVideoBinding row = row("{\"id\":\"lv_01\",\"uuid\":\"lv_01\",\"type\":\"live\",\"status\":1,"
                + "\"vidUrl\":\"rtmp://live.example/app/stream_lv_01\",\"fileId\":\"\"}");
        assertEquals(View.VISIBLE, row.liveView.getVisibility());
        row.ivStart.performClick();
        settle();
        assertEquals("lv_01", last("CTerminalStudio/v0/getLiveDataById/app").get("id"));

        row.liveView.findViewById(R.id.live_fullscreen).performClick();
        android.content.Intent play = nextStarted(details);
        assertEquals("com.netease.nim.yunduo.ui.livevideo.LiveAudienceActivity", play.getComponent().getClassName());
        assertEquals("au_live_1", play.getStringExtra("pusher_id"));
        assertEquals("lv_01", play.getStringExtra("room_id"));
        assertEquals("128", play.getStringExtra("member_count"));
        assertEquals("stream_lv_01", play.getStringExtra("group_id"));
        assertEquals("rtmp://live.example/app/stream_lv_01", play.getStringExtra("pull_url"));
        // not an appointed live: no start time
        assertEquals(null, play.getStringExtra("Begin_time"));
        // the row's cover and start come back for the next time
        assertEquals(View.VISIBLE, row.ivCover.getVisibility());
    }

    @Test
    public void anEndedLiveWithoutRecordingOffersOnlyTheReplayNotice() {
        ItemDetailsVideoBinding row = row("{\"id\":\"lv_02\",\"uuid\":\"lv_02\",\"type\":\"live\",\"status\":2,\"fileId\":\"\"}");
        assertEquals(View.VISIBLE, row.replayText.getVisibility());
        assertEquals(View.GONE, row.ivStart.getVisibility());
    }
}
