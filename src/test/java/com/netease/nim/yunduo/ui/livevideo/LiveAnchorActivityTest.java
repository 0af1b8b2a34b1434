/*
 * Opens LiveAnchorActivity from the intent built for a gotoStartLive link and feeds it viewer
 * events through MLVBLiveRoom.deliver. anchorIntent builds that link, and its pushType chooses
 * video push ("0") or chat only ("1"). Each test clicks start and checks the server calls recorded
 * for the stream and room ids in the link. The last test reaches gotoStartLive links the other
 * way: from a signed-in anchor's settings page, through the browser's WebViewClient, checking the
 * intents it starts.
 */
package com.netease.nim.yunduo.ui.livevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.yunduo.R;
import com.tencent.liteav.demo.lvb.liveroom.MLVBLiveRoom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.net.URLEncoder;

/**
 * The anchor going live, opened the way the live pages in the app's browser open it (the
 * page goes to gotoStartLive with type=live).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveAnchorActivityTest extends LiveTestBase {

    /**
     * pushUrl is URL-encoded because it carries its own query string, which would otherwise split
     * into parameters of the outer link; the title is encoded for its non-ASCII text, and
     * playbackId and fileId stay empty.
     */
    private Intent anchorIntent(String pushType) throws Exception {
        return fromBrowser("https://h5.live.example/live/gotoStartLive?type=live&userType=1&pushType=" + pushType
                + "&groupId=stream-2001&pushUrl=" + URLEncoder.encode("rtmp://push.live.example/live/stream-2001?txSecret=a1", "UTF-8")
                + "&rtmppullUrl=rtmp://play.live.example/live/stream-2001&id=room-2001&liveId=room-2001&playbackId="
                + "&authorId=au-1001&thumbnailUrl=" + server.url() + "/files/live_cover_2001.png&title="
                + URLEncoder.encode("春季养生直播间", "UTF-8") + "&token=tok-1&fileId=&haveProduct=1");
    }

    @Test
    public void goingLive_pushesTheStreamOpensTheChatAndEndsWithTheSummary() throws Exception {
        // The camera and microphone are granted before open, so the screen's setup already sees
        // both.
        grantCameraAndMicrophone();
        LiveAnchorActivity a = open(anchorIntent("0"));
        assertEquals("春季养生直播间", text(a, R.id.live_title_text));
        assertEquals("开始视频直播", text(a, R.id.start_live_text));

        // Starting asks liveStatus for the stream, creates the stream for the room and sets up the
        // studio for the room. The pusher info and message input then show, the start panel hides,
        // and the count reads one watcher.
        click(a.findViewById(R.id.start_live_text));
        assertEquals("stream-2001", lastCall("media/v0/liveStatus/app").params.get("streamName"));
        assertEquals("room-2001", lastCall("media/v0/createLiveStream/app").params.get("liveId"));
        assertEquals("room-2001", lastCall("CTerminalStudio/v0/initSetting/app").params.get("liveRoomId"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_live_pusher_info).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.live_info_ll).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_message_input).getVisibility());
        assertEquals("1观看", text(a, R.id.anchor_tv_member_counts));

        // A viewer comes in: the banner names them and the count follows the chat group.
        MLVBLiveRoom.deliver("stream-2001", "cust-9", "小王", "", "2", "");
        settle();
        assertEquals("小王 进入直播间", text(a, R.id.add_room_name_text));
        assertEquals("2观看", text(a, R.id.anchor_tv_member_counts));
        // A chat line shows in the list.
        MLVBLiveRoom.deliver("stream-2001", "cust-9", "小王", "", null, "主播好");
        settle();
        android.widget.ListView chat = a.findViewById(R.id.im_msg_listview);
        // The chat line becomes the single item of the message list.
        assertEquals(1, chat.getAdapter().getCount());

        // Ending: confirm, the server ends the stream, and the summary shows the likes.
        click(a.findViewById(R.id.live_cancel_img));
        // The end button shows a confirm dialog, and only its positive button ends the stream.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("room-2001", lastCall("media/v0/endLiveStream/app").params.get("liveId"));
        // A liveStatus post made straight to the server afterwards shows the stream's status as
        // "8".
        assertEquals("8", post("media/v0/liveStatus/app", "{\"streamName\":\"stream-2001\"}").getAsJsonObject("data").get("status").getAsString());
        Dialog summary = ShadowDialog.getLatestDialog();
        assertNotNull(summary);
        // The summary dialog's text is gathered from its whole view tree and must contain the like
        // count.
        assertTrue(texts(summary.getWindow().getDecorView()).contains("获得点赞 560"));
    }

    @Test
    public void chatOnlyLive_entersItsOwnRoomAndOpensTheChat() throws Exception {
        // Signing in to the app signs in to the live service too (LoginModel).
        com.netease.nim.yunduo.ui.livevideo.util.TcLoginMgrUtil.TcLogin();
        settle();
        // pushType 1 opens the screen in chat-only mode.
        LiveAnchorActivity a = open(anchorIntent("1"));
        // Chat mode asks for the status at once and, live, plays the room as a viewer.
        assertEquals("stream-2001", lastCall("media/v0/liveStatus/app").params.get("streamName"));
        // Chat mode hides the beauty option and labels start "开始聊天".
        assertEquals(View.GONE, a.findViewById(R.id.live_beauty_text).getVisibility());
        assertEquals("开始聊天", text(a, R.id.start_live_text));

        click(a.findViewById(R.id.start_live_text));
        // After start, the signed-in customer is a member of the stream's chat group, and the
        // message input shows.
        assertTrue(MLVBLiveRoom.group("stream-2001").members.contains(CUSTOMER));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_message_input).getVisibility());
    }

    @Test
    public void anAnchorsSettingsPage_linksToGoingLiveAndToItsReplay() throws Exception {
        // 王五 (cust_1003) signs in: the anchor au-1001
        com.netease.nim.yunduo.utils.SPUtils sp = com.netease.nim.yunduo.utils.SPUtils.getInstance("sp_user");
        sp.put("sp_customerUuid", "cust_1003");
        sp.put("sp_tokenId", server.state().newSession("cust_1003", false).tokenId);
        main = open(new Intent(app(), com.netease.nim.yunduo.ui.mymain.MainActivity.class));
        // The bottom bar's fifth tab (index 4) holds the settings button, which opens the app's
        // browser.
        click(((ViewGroup) main.findViewById(R.id.navigateTabBar)).getChildAt(4));
        layout(main.getWindow().getDecorView());
        click(main.findViewById(R.id.setting_btn));
        com.netease.nim.yunduo.utils.html5.BrowserActivity browser = open(nextStarted(main));
        android.webkit.WebView page = (android.webkit.WebView) browser.webView.getView();

        // the page the browser loads, asked for with the session cookies it set
        URL loaded = new URL(org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl());
        // The page is fetched again outside the WebView, with the cookies CookieManager holds for
        // that URL, so the HTML is what the server serves to this session.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL(server.url() + loaded.getFile()).openConnection();
        c.setRequestProperty("Cookie", android.webkit.CookieManager.getInstance().getCookie(loaded.toString()));
        String html = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        java.util.List<String> links = new java.util.ArrayList<>();
        // Only href values containing gotoStartLive are kept. The page must hold exactly two, and
        // the HTML is the failure message.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("href=\"([^\"]*gotoStartLive[^\"]*)\"").matcher(html);
        while (m.find()) {
            links.add(m.group(1));
        }
        assertEquals(html, 2, links.size());
        java.util.List<Intent> opened = new java.util.ArrayList<>();
        for (String link : links) {
            // Each link is handed to the page's WebViewClient, which must claim it by returning
            // true and start a screen; the first becomes the live screen and the second the
            // replay.
            assertTrue(org.robolectric.Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link));
            opened.add(nextStarted(browser));
        }
        Intent live = opened.get(0);
        assertEquals(LiveAnchorActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("room-2001", live.getStringExtra("liveId"));
        // The push URL comes back with txTime appended to its query.
        assertEquals("rtmp://push.live.example/live/stream-2001?txSecret=a1&txTime=5F000000", live.getStringExtra("pushUrl"));
        Intent replay = opened.get(1);
        assertEquals(PlayBackActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals("pb-5001", replay.getStringExtra("playbackId"));
    }

    /**
     * Concatenates the text of every TextView in the tree depth-first, each followed by a newline,
     * so a contains check cannot match text split across two views.
     */
    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
