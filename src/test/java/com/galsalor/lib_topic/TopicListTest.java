package com.galsalor.lib_topic;

import static com.galsalor.lib_action.support.ScreenHost.row;
import static com.galsalor.lib_action.support.ScreenHost.scrollToEnd;
import static com.galsalor.lib_action.support.ScreenHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_action.support.ScreenHost;
import com.galsalor.lib_news.NewsServer;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.ITopicService;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_topic.activity.TopicDetailsActivity;
import com.galsalor.lib_topic.activity.TopicListActivity;
import com.galsalor.lib_topic.bean.TopicBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * The topic tab (ITopicService.getTopicListFragment, as the news home shows it for the channel
 * "专题") and the topic list screen: pages of 20 topics, load-more until a short page, a topic
 * opens its details; the empty list's placeholder.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicListTest {

    /**
     * Endpoint path under api/, the form NewsServer.calls and last expect.
     */
    private static final String LIST = "topicAndActive/v0/topicList/app";
    private NewsServer server;

    @Before
    public void setUp() throws Exception {
        server = NewsServer.start();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        // Cleared in every case, so a seed file set by one test cannot reach the server the next
        // test starts.
        System.clearProperty("stubserver.news2Seed");
    }

    @Test
    public void topicTabPagesUntilAShortPageAndOpensATopic() {
        Fragment tab = JGServiceFactory.getInstance().getService(ITopicService.class).getTopicListFragment();
        // Hosting the fragment attaches it and creates its view, and the first page is only
        // requested then, hence the settle that follows.
        FragmentActivity host = ScreenHost.hostFragment(tab);
        server.settle();

        RecyclerView list = tab.getView().findViewById(R.id.rv_topic);
        assertEquals(20, list.getAdapter().getItemCount());
        // pageNum counts from 0 and pageSize is 20, so the first page fills exactly 20 rows.
        assertEquals("0", server.last(LIST).get("pageNum"));
        assertEquals("20", server.last(LIST).get("pageSize"));
        // texts() lists each text of the row separately, so contains() must match one whole title
        // string, not a part of one.
        assertTrue(texts(row(list, 0)).contains("专题第1期：数字经济"));

        scrollToEnd(list);
        // The extra settle makes sure the reply to the load-more request has reached the adapter
        // before the count is read.
        server.settle();
        assertEquals("1", server.last(LIST).get("pageNum"));
        // 22 rows means the second page held 2 topics, fewer than pageSize 20, and that short page
        // is what ends further paging.
        assertEquals(22, list.getAdapter().getItemCount());

        // the second page was short: no further page is asked for
        int requests = server.calls(LIST).size();
        // The number of recorded calls is compared, not pageNum, because that is what shows no
        // request was made at all.
        scrollToEnd(list);
        server.settle();
        assertEquals(requests, server.calls(LIST).size());

        // Row 21 is the last row, topic 22 from the second page, so its intent must carry that
        // topic's uuid and its name as the server sent it, markup included.
        row(list, 21).performClick();
        Intent details = ScreenHost.nextStarted(host);
        assertEquals(TopicDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("topic_22", details.getStringExtra("topicId"));
        assertEquals("专题<b>第22期</b>：乡村振兴", details.getStringExtra("topicName"));
    }

    @Test
    public void topicListScreenShowsTheTopicsUnderItsTitle() {
        FragmentActivity host = ScreenHost.host();
        // ARouter only asks the host to start the activity by class name, with no extras; the
        // screen is then built from that recorded intent.
        ARouter.getInstance().jumpActivity(TopicListActivity.class.getName(), null);
        TopicListActivity screen = ScreenHost.<TopicListActivity>open(ScreenHost.nextStarted(host)).get();
        server.settle();

        // No title extra is passed, so this title comes from the screen itself.
        assertEquals("专题", ((android.widget.TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.rv_topic);
        assertEquals(20, list.getAdapter().getItemCount());
        // The first row is read from the adapter's data rather than its view: an ItemBean whose
        // object is the TopicBean with uuid topic_01.
        ItemBean first = (ItemBean) ((com.galsalor.lib_topic.adapter.TopicListAdapter) list.getAdapter()).getItem(0);
        assertEquals("topic_01", ((TopicBean) first.getObject()).getUuid());

        // Row 1 is topic_02, so a tap here shows the screen's rows open details the same way the
        // fragment's rows do.
        row(list, 1).performClick();
        assertEquals("topic_02", ScreenHost.nextStarted(screen).getStringExtra("topicId"));

        // pulling up past the full first page asks for the next one
        scrollToEnd(list);
        server.settle();
        assertEquals("1", server.last(LIST).get("pageNum"));
        // The same 20 plus 2 as in the tab, so the activity and the fragment page alike.
        assertEquals(22, list.getAdapter().getItemCount());
    }

    @Test
    public void noTopicsShowsThePlaceholderWhichOpensNothing() throws Exception {
        // The server setUp started is stopped, so a new one can be started after the seed property
        // is set.
        if (server != null) {
            server.stop();
        }
        File seed = File.createTempFile("news2-seed", ".json");
        // Empty topics, activities and authors arrays leave the topicList endpoint nothing to
        // return.
        Files.write(seed.toPath(), "{\"activities\": [], \"authors\": [], \"topics\": []}".getBytes(StandardCharsets.UTF_8));
        System.setProperty("stubserver.news2Seed", seed.getPath());
        // Restarting also sets app.server to the new server's address, so the fragment built next
        // reaches this one.
        server = NewsServer.start();

        Fragment tab = JGServiceFactory.getInstance().getService(ITopicService.class).getTopicListFragment();
        FragmentActivity host = ScreenHost.hostFragment(tab);
        server.settle();

        RecyclerView list = tab.getView().findViewById(R.id.rv_topic);
        // The single row is the placeholder, not a topic.
        assertEquals(1, list.getAdapter().getItemCount());
        List<String> shown = texts(row(list, 0));
        assertTrue(shown.toString(), shown.contains("暂无专题"));
        // Clicking the placeholder must start no screen.
        row(list, 0).performClick();
        assertNull(ScreenHost.nextStarted(host));
        // The list request was still made and recorded, so the placeholder comes from an empty
        // reply, not from a request never sent.
        assertNotNull(server.last(LIST));
    }
}
