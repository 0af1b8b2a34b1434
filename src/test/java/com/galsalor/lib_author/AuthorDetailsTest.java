/*
 * Drives the author details and all-videos screens under Robolectric against a local NewsServer
 * stub, which records each request so tests can read back what was sent. Every test stores a
 * customer id in the sp_user preferences first. It opens details through the registered
 * IAuthorService from a blank host screen, turns the started intent into a real activity, and
 * settles the server so its answers reach the screen before any assertion. Works tabs are found by
 * their fragment's works_key argument, and works requests are reduced to short strings for
 * matching.
 */
package com.galsalor.lib_author;

import static com.galsalor.lib_action.support.ScreenHost.row;
import static com.galsalor.lib_action.support.ScreenHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galsalor.lib_action.support.ScreenHost;
import com.galsalor.lib_news.NewsServer;
import com.galsalor.lib_author.activity.AllMoveVideoActivity;
import com.galsalor.lib_author.activity.AuthorDetailsActivity;
import com.galsalor.lib_author.bean.AllVideoBean;
import com.galsalor.lib_author.fragment.ChildWorksListFragment;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IAuthorService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Author details, opened through IAuthorService.startAuthorDetailsActivity (as an activity's
 * guest does): header, follow toggle, the works tabs and what their rows open; the all-videos
 * pager.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthorDetailsTest {

    /**
     * Every works tab loads its list from this one path, told apart by the queryType parameter
     * that kinds() reads.
     */
    private static final String RELATED = "author/v0/authorRelated/app";
    private NewsServer server;

    @Before
    public void setUp() throws Exception {
        // The server is started before any screen exists. The customer id is written with commit,
        // which writes synchronously, so it is in place before details open.
        server = NewsServer.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_user", Context.MODE_PRIVATE)
                .edit().putString("sp_customerUuid", "cust_1001").commit();
    }

    @After
    public void tearDown() {
        // server stays null if start() threw, and the guard keeps a NullPointerException from
        // hiding that first failure.
        if (server != null) {
            server.stop();
        }
    }

    private AuthorDetailsActivity open(String authorId) {
        FragmentActivity host = ScreenHost.host();
        // Going through the service rather than building the intent by hand also checks the extra
        // name it uses, authorId.
        JGServiceFactory.getInstance().getService(IAuthorService.class).startAuthorDetailsActivity(host, authorId);
        Intent intent = ScreenHost.nextStarted(host);
        assertEquals(authorId, intent.getStringExtra("authorId"));
        AuthorDetailsActivity screen = ScreenHost.<AuthorDetailsActivity>open(intent).get();
        // Settling after the activity is set up lets the details and works requests be answered
        // before the caller reads the screen.
        server.settle();
        return screen;
    }

    private static RecyclerView works(FragmentActivity screen, String key) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Fails the test when no tab fragment carries the key, instead of returning null and
            // failing later with a less clear error.
            if (f instanceof ChildWorksListFragment && key.equals(f.getArguments().getString("works_key"))) {
                return f.getView().findViewById(R.id.rv_works_list);
            }
        }
        throw new AssertionError("no works list " + key);
    }

    /** "kind authorId channel" of every works request. */
    private List<String> kinds() {
        List<String> out = new ArrayList<>();
        for (stubserver.StubServer.Call c : server.calls(RELATED)) {
            // Produces entries such as "live au_1 JG". A parameter that was not sent shows up as
            // the word null through string concatenation.
            out.add(c.params.get("queryType") + " " + c.params.get("authorId") + " " + c.params.get("publishChannels"));
        }
        return out;
    }

    private void showTab(AuthorDetailsActivity screen, int index) {
        // index picks a row of the tab strip; row() scrolls and lays out the strip first, so
        // off-screen tabs can be clicked.
        row((RecyclerView) screen.findViewById(R.id.rv_works_type_list), index).performClick();
        server.settle();
    }

    private static String text(FragmentActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void headerShowsTheAuthorAndTheFollowButtonTogglesIt() {
        AuthorDetailsActivity screen = open("au_1");
        assertEquals("au_1", server.last("author/v0/authorDetails/app").get("authorId"));
        assertEquals("张记者", text(screen, R.id.tv_read_name));
        assertEquals("本报财经记者，关注宏观经济", text(screen, R.id.tv_author_introduction));
        assertEquals("关注", text(screen, R.id.tv_author_follow));

        // The label changes as soon as it is clicked, before the server is settled, and only the
        // settle sends the follow request that is checked below.
        screen.findViewById(R.id.tv_author_follow).performClick();
        assertEquals("已关注", text(screen, R.id.tv_author_follow));
        server.settle();
        Map<String, String> sent = server.last("author/v0/isfocusOperation/app");
        assertEquals("1", sent.get("type"));
        assertEquals("au_1", sent.get("authorId"));
        assertEquals("2", sent.get("idolType"));

        // the follow is the server's: opened again, the author reads as followed
        assertEquals("已关注", text(open("au_1"), R.id.tv_author_follow));
    }

    @Test
    public void liveTabOpensReplaysAndLivesAtTheirPlaceInTheirOwnList() {
        AuthorDetailsActivity screen = open("au_1");
        // The live tab is loaded on opening, without any tab click, and the failure message lists
        // every works request seen.
        assertTrue(kinds().toString(), kinds().contains("live au_1 JG"));
        RecyclerView live = works(screen, "live");
        assertEquals(3, live.getAdapter().getItemCount());
        assertTrue(texts(row(live, 0)).containsAll(java.util.Arrays.asList("直播中", "35人观看", "张记者的直播1")));
        assertTrue(texts(row(live, 1)).containsAll(java.util.Arrays.asList("回放", "1200人观看")));

        // the replay (2nd row) is the first replay; the not-yet-started live (3rd row) the 2nd live
        row(live, 1).performClick();
        // Positions count within one kind only: the replay in row 1 is position 0 of a list
        // holding one replay.
        Intent replay = ScreenHost.nextStarted(screen);
        assertEquals(0, replay.getIntExtra("POSITION", -1));
        assertEquals(2, replay.getIntExtra("FROM", 0));
        assertEquals(1, ((List<?>) replay.getSerializableExtra("LIST")).size());

        row(live, 2).performClick();
        // The not-yet-started live in row 2 is position 1 of a list holding only the two lives.
        Intent upcoming = ScreenHost.nextStarted(screen);
        assertEquals(1, upcoming.getIntExtra("POSITION", -1));
        assertEquals(2, ((List<?>) upcoming.getSerializableExtra("LIST")).size());
    }

    @Test
    public void articleAndRecommendedTabsOpenTheArticleAndTheProduct() {
        AuthorDetailsActivity screen = open("au_3");
        // Index 2 selects the article tab, which loads only after this click, as the kinds() check
        // right after shows.
        showTab(screen, 2);
        assertTrue(kinds().toString(), kinds().contains("article au_3 JG"));
        RecyclerView articles = works(screen, "article");
        assertEquals(3, articles.getAdapter().getItemCount());
        assertTrue(texts(row(articles, 0)).contains("王经济 | 2024-11-01"));
        row(articles, 1).performClick();
        // An article row opens the news by its id under the news_id extra.
        assertEquals("n_rec_02", ScreenHost.nextStarted(screen).getStringExtra("news_id"));

        showTab(screen, 3);
        RecyclerView products = works(screen, "recommended");
        assertTrue(texts(row(products, 0)).containsAll(java.util.Arrays.asList("王经济推荐的好书", "¥68.00", "会员价", "¥58.00")));
        row(products, 0).performClick();
        // A product row opens with the product's uuid, a different extra from the one used for
        // articles.
        assertEquals("prod_au_3_1", ScreenHost.nextStarted(screen).getStringExtra("uuid"));
    }

    @Test
    public void anAuthorWithoutLivesShowsThePlaceholder() {
        AuthorDetailsActivity screen = open("au_2");
        RecyclerView live = works(screen, "live");
        // An author with no lives still gets one row, the placeholder, so the item count is 1
        // rather than 0.
        assertEquals(1, live.getAdapter().getItemCount());
        assertTrue(texts(row(live, 0)).contains("暂无直播"));
        row(live, 0).performClick();
        // Clicking the placeholder row must start nothing.
        assertEquals(null, ScreenHost.nextStarted(screen));
    }

    @Test
    public void allVideosPagerOpensThePlayerOfThePageMovedToAndCloses() {
        // The video list is built here from JSON and passed in the intent, so this screen makes no
        // request to the server.
        List<AllVideoBean> videos = new Gson().fromJson("[{\"videoState\":\"1\",\"authorId\":\"au_1\",\"id\":\"au_1_live_1\","
                + "\"audienceAmount\":\"35\",\"liveId\":\"group_1\",\"rtmppullUrl\":\"rtmp://live.example/1\"},"
                + "{\"videoState\":\"2\",\"authorId\":\"au_1\",\"id\":\"au_1_live_2\",\"fileId\":\"file_2\",\"playAmount\":\"1200\",\"title\":\"回放\"}]",
                new TypeToken<ArrayList<AllVideoBean>>() { }.getType());
        // The index, id and state extras are passed as strings and describe page 0 as the starting
        // page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllMoveVideoActivity.class)
                .putExtra("LIST", (Serializable) videos).putExtra("index_new", "0")
                .putExtra("id_new", "au_1_live_1").putExtra("state_new", "1");
        AllMoveVideoActivity screen = ScreenHost.<AllMoveVideoActivity>open(intent).get();
        ViewPager2 pager = screen.findViewById(R.id.view_pagerall);
        assertEquals(2, pager.getAdapter().getItemCount());

        // Moving to page 1 without animation is enough to start the player with that page's
        // fileId, id and playAmount.
        pager.setCurrentItem(1, false);
        Intent player = ScreenHost.nextStarted(screen);
        assertEquals("file_2", player.getStringExtra("file_id"));
        assertEquals("au_1_live_2", player.getStringExtra("room_id"));
        assertEquals("1200", player.getStringExtra("member_count"));
        // The pager screen finishes once the player has been started.
        assertTrue(screen.isFinishing());
    }
}
