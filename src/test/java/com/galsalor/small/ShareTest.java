package com.galsalor.small;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.base.BuildIngActivity;
import com.galsalor.lib_common.bean.SharedInfo;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.net.bean.ResponseData;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.ISharedService;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.GsonUtil;
import com.galsalor.lib_shared.R;
import com.galsalor.lib_shared.dialog.SharedCommonDialog;
import com.netease.nim.yunduo.ui.share.Poster2ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * J2 the share board an article, event or topic screen opens through ISharedService (poster made
 * by the server, shown in Poster2ShareActivity), and J3 the video/live share dialog whose caller
 * asks for the poster itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmallTestApp.class)
public class ShareTest extends SmallTestBase {

    /** A news screen (an MBaseActivity, as the article/event/topic screens are) in front. */
    private Activity newsScreen() {
        ARouter.getInstance().jumpActivity("building", new Bundle());
        return open(nextStarted());
    }

    private Dialog openBoard(Activity screen, String id, String posterUrl) {
        JGServiceFactory.getInstance().getService(ISharedService.class).showSharedBoard(screen, id,
                "https://share.example/a/" + id, "推荐新闻第1条", "摘要", "", "1", posterUrl);
        Dialog board = ShadowDialog.getLatestDialog();
        assertTrue(board.isShowing());
        return board;
    }

    @Test
    public void posterOfAnArticleIsMadeAndShown() {
        Activity article = newsScreen();
        Dialog board = openBoard(article, "n_rec_01", CommonNet.NEWS_DETAIL_SHARE_POSTER);
        board.findViewById(R.id.ll_poster).performClick();

        Intent intent = nextStarted(article);
        assertEquals(Poster2ShareActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("", intent.getStringExtra("posterUrl"));
        Poster2ShareActivity poster = open(intent);

        Map<String, String> asked = last("homePage/v0/doAppArticleShare/app");
        assertEquals("n_rec_01", asked.get("id"));
        assertEquals("n_rec_01", asked.get("uuid"));
        assertEquals("https://share.example/a/n_rec_01", asked.get("toUrl"));
        assertEquals("articlePosterShare", asked.get("shareType"));
        // the poster arrived: no more "being made"
        assertEquals(View.GONE, poster.findViewById(com.netease.nim.yunduo.R.id.tv_state).getVisibility());
        poster.findViewById(com.netease.nim.yunduo.R.id.ll_wx).performClick();
        assertFalse(poster.isFinishing());
        poster.findViewById(com.netease.nim.yunduo.R.id.tv_cancel).performClick();
        assertTrue(poster.isFinishing());
    }

    @Test
    public void eventAndTopicPostersComeFromTheirOwnEndpoints() {
        Activity event = newsScreen();
        openBoard(event, "act_1", CommonNet.CREATE_ACTION_POSTER_URL).findViewById(R.id.ll_poster).performClick();
        settle();
        assertEquals("act_1", last("topicAndActive/v0/activityPoster/app").get("id"));
        openBoard(event, "topic_1", CommonNet.CREATE_TOPIC_POSTER_URL).findViewById(R.id.ll_poster).performClick();
        settle();
        assertEquals("topic_1", last("topicAndActive/v0/topicPoster/app").get("id"));
    }

    @Test
    public void weChatShareClosesTheBoardAndCancelSharesNothing() {
        Activity article = newsScreen();
        Dialog board = openBoard(article, "n_rec_01", CommonNet.NEWS_DETAIL_SHARE_POSTER);
        board.findViewById(R.id.ll_wx).performClick();
        assertFalse(board.isShowing());

        Dialog again = openBoard(article, "n_rec_01", CommonNet.NEWS_DETAIL_SHARE_POSTER);
        again.findViewById(R.id.tv_cancel).performClick();
        assertFalse(again.isShowing());
        assertNull(nextStarted(article));
        assertTrue(calls("homePage/v0/doAppArticleShare/app").isEmpty());
    }

    @Test
    public void videoShareDialogHandsThePosterTapToItsCallerAndShowsThePoster() {
        Activity player = Robolectric.buildActivity(Activity.class).setup().get();
        SharedCommonDialog dialog = new SharedCommonDialog(player, "sv_01", "https://share.example/v/sv_01",
                "新能源工厂探访", "视频", "", "2", "https://share.example/v/sv_01");
        final String[] tapped = new String[2];
        dialog.setViewOnChangeListener(new SharedCommonDialog.OnViewChangeListener() {
            @Override
            public void OnClick(String newsId, String posterUrl) {
                tapped[0] = newsId;
                tapped[1] = posterUrl;
            }

            @Override
            public void OnClick(int position) {
            }
        });
        dialog.show();
        dialog.findViewById(R.id.ll_poster).performClick();
        assertEquals("sv_01", tapped[0]);
        assertEquals("https://share.example/v/sv_01", tapped[1]);
        assertTrue(dialog.isShowing());

        // no poster (the caller's request failed): the dialog stays
        dialog.showPoster(null);
        assertTrue(dialog.isShowing());
        assertNull(nextStarted(player));

        // the caller asks the server for the poster, as the video screens do
        final SharedInfo[] info = new SharedInfo[1];
        Map<String, Object> params = new HashMap<>();
        params.put("id", tapped[0]);
        params.put("toUrl", tapped[1]);
        new BaseHttpRequest().sendPostData(CommonNet.NEWS_DETAIL_SHARE_POSTER, params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String message, String code) {
                info[0] = GsonUtil.changeGsonToBean(data.getData(), SharedInfo.class);
            }

            @Override
            public void requestFail(String message, String code) {
            }
        });
        settle();
        assertNotNull(info[0]);
        dialog.showPoster(info[0]);
        assertFalse(dialog.isShowing());
        Intent intent = nextStarted(player);
        assertEquals(info[0].getPosterImgPath(), intent.getStringExtra("posterUrl"));
        assertTrue(intent.getBooleanExtra("showTip", false));
        Poster2ShareActivity poster = open(intent);
        assertEquals(View.VISIBLE, poster.findViewById(com.netease.nim.yunduo.R.id.tv_tip).getVisibility());
        assertEquals(View.GONE, poster.findViewById(com.netease.nim.yunduo.R.id.tv_state).getVisibility());
    }
}
