/*
 * Covers two share paths that both end in Poster2ShareActivity. The first is an article's share
 * board, reached by opening details through ARouter and tapping its share button. The second is
 * the video player's share dialog. The article path starts the poster screen with an empty
 * posterUrl and checks the doAppArticleShare request only after that screen has opened. The video
 * path records toVideoShare and doAppVideoShare calls itself and passes the finished poster URL
 * with a tip flag. articleBoard hands back the opened article through a one-element array, so a
 * test can reach both the board and its screen.
 */
package com.galsalor.small;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IMainService;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_shared.R;
import com.netease.nim.yunduo.ui.share.Poster2ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/**
 * The share board an article screen opens through ISharedService (poster made by the server,
 * shown in Poster2ShareActivity), and the share dialog of the video player, whose screen asks
 * for the poster itself.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest extends SmallTestBase {

    /** An article opened as the news lists open it, its share button tapped: the board it shows. */
    private Dialog articleBoard(Activity[] article) {
        Bundle extras = new Bundle();
        extras.putString("news_id", "n_rec_01");
        // The details screen is opened by class name with only news_id, as the news lists open it.
        ARouter.getInstance().jumpActivity("com.galsalor.lib_details.activity.DetailsMainActivity", extras);
        // The article screen is written into the caller's one-element array, the only way it
        // leaves this method besides the returned board.
        article[0] = open(nextStarted());
        article[0].findViewById(com.galsalor.lib_details.R.id.btn_share).performClick();
        settle();
        // The board is whichever dialog is newest after settle(), and the assertion makes sure it
        // is showing before tests click inside it.
        Dialog board = ShadowDialog.getLatestDialog();
        assertTrue(board.isShowing());
        return board;
    }

    @Test
    public void posterOfAnArticleIsMadeAndShown() {
        Activity[] article = new Activity[1];
        articleBoard(article).findViewById(R.id.ll_poster).performClick();

        Intent intent = nextStarted(article[0]);
        assertEquals(Poster2ShareActivity.class.getName(), intent.getComponent().getClassName());
        // The article board starts the poster screen with an empty posterUrl; the poster request
        // is checked only after the screen opens.
        assertEquals("", intent.getStringExtra("posterUrl"));
        Poster2ShareActivity poster = open(intent);

        Map<String, String> asked = last("homePage/v0/doAppArticleShare/app");
        // Both id and uuid carry the article id, toUrl is the stub server's article page and
        // shareType is articlePosterShare.
        assertEquals("n_rec_01", asked.get("id"));
        assertEquals("n_rec_01", asked.get("uuid"));
        assertEquals(server.url() + "/pages/article/n_rec_01", asked.get("toUrl"));
        assertEquals("articlePosterShare", asked.get("shareType"));
        // the poster arrived: no more "being made"
        assertEquals(View.GONE, poster.findViewById(com.netease.nim.yunduo.R.id.tv_state).getVisibility());
        // ll_wx leaves the poster screen open, while tv_cancel finishes it.
        poster.findViewById(com.netease.nim.yunduo.R.id.ll_wx).performClick();
        assertFalse(poster.isFinishing());
        poster.findViewById(com.netease.nim.yunduo.R.id.tv_cancel).performClick();
        assertTrue(poster.isFinishing());
    }

    @Test
    public void weChatShareClosesTheBoardAndCancelSharesNothing() {
        Activity[] article = new Activity[1];
        Dialog board = articleBoard(article);
        // Choosing WeChat closes the board.
        board.findViewById(R.id.ll_wx).performClick();
        assertFalse(board.isShowing());

        // The board is opened again from the same article; cancel closes it, starts nothing and
        // sends no poster request.
        article[0].findViewById(com.galsalor.lib_details.R.id.btn_share).performClick();
        settle();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.tv_cancel).performClick();
        assertFalse(again.isShowing());
        assertNull(nextStarted(article[0]));
        assertTrue(calls("homePage/v0/doAppArticleShare/app").isEmpty());
    }

    @Test
    public void videoShareDialogAsksThePlayerForThePosterAndShowsIt() {
        // a video opened through the main service, as the search results and video lists do
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // The arguments follow the player's extras: author, video id, file id, play count, title,
        // praise count and praise state "0".
        JGServiceFactory.getInstance().getService(IMainService.class).startPlayVideo(list, "au-1001", "v-6001",
                "5285890822222222222", "15000", "三分钟看懂血压读数", "420", "0");
        Activity player = open(nextStarted(list));
        player.findViewById(com.netease.nim.yunduo.R.id.live_share_img).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Opening the dialog records a toVideoShare call for this video id.
        assertEquals("v-6001", last("CTerminalStudio/v0/toVideoShare/app").get("id"));

        dialog.findViewById(R.id.ll_poster).performClick();
        settle();
        // ll_poster records a doAppVideoShare call with the video page URL and closes the dialog.
        assertEquals(server.url() + "/pages/video/v-6001", last("CTerminalStudio/v0/doAppVideoShare/app").get("toUrl"));
        assertFalse(dialog.isShowing());
        Intent intent = nextStarted(player);
        assertEquals(Poster2ShareActivity.class.getName(), intent.getComponent().getClassName());
        // This path passes the finished poster URL with showTip true, so the tip shows and the
        // state label is hidden when the poster screen opens.
        assertTrue(intent.getStringExtra("posterUrl").endsWith("poster_video_v-6001.png"));
        assertTrue(intent.getBooleanExtra("showTip", false));
        Poster2ShareActivity poster = open(intent);
        assertEquals(View.VISIBLE, poster.findViewById(com.netease.nim.yunduo.R.id.tv_tip).getVisibility());
        assertEquals(View.GONE, poster.findViewById(com.netease.nim.yunduo.R.id.tv_state).getVisibility());
    }
}
