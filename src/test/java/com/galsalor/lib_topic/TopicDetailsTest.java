package com.galsalor.lib_topic;

import static com.galsalor.lib_action.support.ScreenHost.row;
import static com.galsalor.lib_action.support.ScreenHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_action.support.ScreenHost;
import com.galsalor.lib_news.NewsServer;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.ITopicService;
import com.galsalor.lib_topic.activity.TopicDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Topic details, opened through ITopicService.startTopicDetailActivity (as a news advert of
 * link type 7 does): cover, introduction, the topic's articles; an article opens the details
 * screen, the menu shares the topic; sections without data are left out.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailsTest {

    /**
     * Replaced for every test; kept in a field so tearDown can stop whichever server setUp
     * started.
     */
    private NewsServer server;

    @Before
    public void setUp() throws Exception {
        // Starting the server also sets app.server, so every screen built later in the test talks
        // to this instance.
        server = NewsServer.start();
    }

    @After
    public void tearDown() {
        // Null when NewsServer.start threw in setUp; stopping is then skipped, so the start
        // failure is the one reported.
        if (server != null) {
            server.stop();
        }
    }

    /**
     * The service only asks the host to start an activity, so the intent is taken from the host's
     * record and built into a live screen. Settling afterwards lets the details request, its reply
     * on the main thread and the list it fills all finish.
     */
    private TopicDetailsActivity open(String id, String title) {
        FragmentActivity host = ScreenHost.host();
        JGServiceFactory.getInstance().getService(ITopicService.class).startTopicDetailActivity(host, id, title);
        // The explicit type argument fixes the activity type that get() returns, since the intent
        // alone does not carry it.
        TopicDetailsActivity screen = ScreenHost.<TopicDetailsActivity>open(ScreenHost.nextStarted(host)).get();
        server.settle();
        return screen;
    }

    /**
     * Reads the adapter's backing list rather than laid-out views, so rows off screen still count;
     * an element that is not an ItemBean makes the cast throw ClassCastException.
     */
    private static List<Integer> types(RecyclerView list) {
        List<Integer> out = new ArrayList<>();
        for (Object item : ((BaseRecyclerAdapter<?>) list.getAdapter()).getList()) {
            out.add(((ItemBean) item).getItem_type());
        }
        return out;
    }

    @Test
    public void topicShowsItsIntroductionAndArticlesAndOpensAnArticle() {
        // The title bar is expected to show the title passed here, not one from the server, and
        // the id must reach the server as topicUuid.
        TopicDetailsActivity screen = open("topic_01", "数字经济专题");
        assertEquals("数字经济专题", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("topic_01", server.last("topicAndActive/v0/topicDetail/app").get("topicUuid"));

        RecyclerView list = screen.findViewById(R.id.rv_topic);
        // cover, "专题介绍", its text, "新闻焦点", three articles
        assertEquals(java_util_List(1, 2, 3, 4, 5, 5, 5), types(list));
        // Row 2 is the introduction's text row; the row's texts are passed as the message so a
        // failure shows what the row held.
        assertTrue(texts(row(list, 2)).toString(), texts(row(list, 2)).get(0).contains("本期专题围绕数字经济展开"));
        List<String> article = texts(row(list, 4));
        assertEquals("专题1文章1", article.get(0));
        // The second text is the author line; only its prefix, name and separator, is checked, so
        // the rest of the line may vary.
        assertTrue(article.get(1), article.get(1).startsWith("张记者 | "));

        // Articles fill rows 4 to 6, so row 5 is the second article and its intent must carry
        // n_rec_02, not the first article's id.
        row(list, 5).performClick();
        android.content.Intent opened = ScreenHost.nextStarted(screen);
        assertEquals("com.galsalor.lib_details.activity.DetailsMainActivity", opened.getComponent().getClassName());
        assertEquals("n_rec_02", opened.getStringExtra("news_id"));

        // header rows open nothing
        row(list, 0).performClick();
        // Row 0 is the cover and row 3 the 新闻焦点 heading, the two header rows whose clicks must
        // start no screen.
        row(list, 3).performClick();
        assertEquals(null, ScreenHost.nextStarted(screen));
    }

    @Test
    public void menuSharesTheTopicWithTheServersShareInfo() {
        TopicDetailsActivity screen = open("topic_05", "专题五");
        // The menu click sends a topicShare request, so the screen is settled again before the
        // server's call record is read.
        screen.findViewById(R.id.iv_menu).performClick();
        server.settle();
        assertEquals("topic_05", server.last("topicAndActive/v0/topicShare/app").get("uuid"));
        // Request parameters are recorded as strings, so the action is compared as "2".
        assertEquals("2", server.last("topicAndActive/v0/topicShare/app").get("action"));
        List<String> board = ScreenHost.shareBoard();
        assertEquals(java.util.Arrays.asList("topic_05", server.server.url() + "/share/topic/topic_05", "专题第5期：数字经济",
                "本期专题围绕数字经济展开。", server.server.url() + "/files/topic_05.png", "2"), board.subList(0, 6));
        // The seventh entry is checked only by its suffix: it must end at the topicPoster
        // endpoint, whatever base address comes before it.
        assertTrue(board.get(6), board.get(6).endsWith("/topicAndActive/v0/topicPoster/app"));
    }

    @Test
    public void sectionsWithoutDataAreLeftOut() {
        // topic_03 has no introduction, topic_02 no articles
        RecyclerView noIntro = open("topic_03", "t3").findViewById(R.id.rv_topic);
        // Without an introduction, rows 2 and 3 disappear, leaving the cover, the heading and
        // three articles.
        assertEquals(java_util_List(1, 4, 5, 5, 5), types(noIntro));
        RecyclerView noArticles = open("topic_02", "t2").findViewById(R.id.rv_topic);
        // With no articles, the type 4 heading goes too, so only the cover and the introduction
        // remain.
        assertEquals(java_util_List(1, 2, 3), types(noArticles));
        // For an id the server does not know, only the absence of the articles heading is
        // asserted; which other rows appear is not pinned down.
        RecyclerView unknown = open("no_such_topic", "t").findViewById(R.id.rv_topic);
        assertFalse(types(unknown).contains(4));
    }

    /**
     * Returns Arrays.asList, a fixed-size list whose equals compares elements in order, so it
     * matches the ArrayList built by types().
     */
    private static List<Integer> java_util_List(Integer... values) {
        return java.util.Arrays.asList(values);
    }
}
