/*
 * Checks the anchor's replay screen, opened from a browser-style intent built by replayIntent, and
 * the actions it offers. Play hands the room id to VideoReplayActivity, which starts playing the
 * file from the intent. Delete asks first and then calls the delete endpoint, after which the
 * server's replay list is empty; cancelling sends nothing. An empty fileId hides all three
 * actions.
 */
package com.netease.nim.yunduo.ui.livevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.netease.nim.yunduo.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The anchor's replay, opened the way the live pages in the app's browser open it (the page
 * goes to gotoStartLive with a type other than live); and the replay player it leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayBackActivityTest extends LiveTestBase {

    /**
     * Only fileId varies; the other parameters are fixed, so the assertions look for playbackId
     * pb-5001 and liveId room-2004, and the cover points at the test server.
     */
    private Intent replayIntent(String fileId) {
        return fromBrowser("https://h5.live.example/live/gotoStartLive?type=replay&userType=1&id=room-2004&liveId=room-2004"
                + "&playbackId=pb-5001&authorId=au-1001&thumbnailUrl=" + server.url() + "/files/live_cover_2004.png"
                + "&title=replay&token=tok-1&fileId=" + fileId + "&haveProduct=1");
    }

    private Intent replayIntent() {
        return replayIntent("5285890811111111111");
    }

    @Test
    public void playingTheReplay_opensTheReplayPlayerOnItsFile() {
        PlayBackActivity a = open(replayIntent());
        assertEquals(View.VISIBLE, a.findViewById(R.id.start_play_text).getVisibility());

        click(a.findViewById(R.id.start_play_text));
        Intent next = nextStarted(a);
        assertEquals(VideoReplayActivity.class.getName(), next.getComponent().getClassName());
        // The hand-off carries the room id, not the playback id, yet the replay player below still
        // ends up on the intent's file id.
        assertEquals("room-2004", next.getStringExtra("liveId"));

        VideoReplayActivity replay = open(next);
        SuperPlayerView player = replay.findViewById(R.id.replay_player_view);
        // Opening the replay screen is enough to start playback; no further tap is made.
        assertEquals(SuperPlayerDef.PlayerState.PLAYING, player.getPlayerState());
        assertEquals("5285890811111111111", player.model.videoId.fileId);
    }

    @Test
    public void deletingTheReplay_asksFirstThenRemovesItAndCloses() throws Exception {
        PlayBackActivity a = open(replayIntent());

        click(a.findViewById(R.id.live_delete_text));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认要删除回放吗？", ((android.widget.TextView) confirm.findViewById(R.id.common_dialog_title)).getText().toString());
        // On this dialog the negative button confirms the deletion and the positive one cancels,
        // as the next test shows.
        click(confirm.findViewById(R.id.common_dialog_negative));

        // The delete request is keyed by the playbackId (pb-5001), not the room id.
        assertEquals("pb-5001", lastCall("media/v0/deleteReplay/app").params.get("liveReplayId"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // Asking the server for replays afterwards shows that the delete reached its state, not
        // just the screen.
        JsonArray replays = post("CTerminalStudio/v0/liveRelatedEntrance/app", "{\"queryType\":\"replay\"}")
                .getAsJsonObject("data").getAsJsonArray("liveList");
        assertEquals(0, replays.size());
    }

    @Test
    public void cancellingTheDelete_keepsTheReplay() {
        PlayBackActivity a = open(replayIntent());
        click(a.findViewById(R.id.live_delete_text));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_positive));
        // No delete request is recorded at all, and the screen stays open.
        assertTrue(calls("media/v0/deleteReplay/app").isEmpty());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aReplayWithoutAFile_offersNothingToPlayShareOrDelete() {
        PlayBackActivity a = open(replayIntent(""));
        // With no file there is nothing to play, so play, share and delete are all GONE rather
        // than merely disabled.
        assertEquals(View.GONE, a.findViewById(R.id.start_play_text).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.live_share_text).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.live_delete_text).getVisibility());
    }
}
