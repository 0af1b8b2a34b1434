/*
 * Checks the news tab's channel feeds, where row kinds are told apart by view type: 0 is the
 * banner, 1 the module grid, 3 the news flashes, 2 an article, 4 the advert row, 5 the writers
 * row, and -2 the end row. The feed helper switches the ViewPager to a page only when that page is
 * not already current, settles the stub server, and then reads home_list from that page's fragment
 * view. The tests check row counts by type, the parameters sent to homePage/v0/newsList/app, and
 * the intents that tapped rows start.
 */
package com.galsalor.lib_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galsalor.lib_common.adapter.CommonPagerAdapter;
import com.galsalor.lib_news.bean.AmbassadorResult;
import com.galsalor.lib_news.bean.IndexBean;
import com.galsalor.lib_news.bean.NewBannerBean;
import com.galsalor.lib_news.bean.NewsFlashBean;
import com.galsalor.lib_news.bean.NewspaperBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** A channel's feed in the news tab (banner, module grid, news flashes, writers, paged articles and adverts). */
@RunWith(RobolectricTestRunner.class)
public class ChannelFeedTest extends NewsTestBase {

    private RecyclerView feed(FragmentActivity host, int page) {
        ViewPager pager = host.findViewById(R.id.view_pager);
        // setCurrentItem with smoothScroll false skips the animation. The settle only runs when
        // the page actually changes.
        if (pager.getCurrentItem() != page) {
            pager.setCurrentItem(page, false);
            server.settle();
        }
        // Selecting the page first makes sure its fragment has a view before getView is read.
        return ((CommonPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.home_list);
    }

    @Test
    public void firstChannelShowsItsRowsPagesOnAndOpensAnArticle() {
        FragmentActivity host = openNewsTab();
        RecyclerView feed = feed(host, 0);

        List<Integer> types = types(feed);
        // The first channel opens with the banner, module grid and news flashes in that order,
        // before any article.
        assertEquals(java.util.Arrays.asList(0, 1, 3), types.subList(0, 3));
        assertEquals(19, count(types, 2));
        assertEquals("the advert row of the page", 1, count(types, 4));
        List<List<NewBannerBean>> banner = objects(feed, 0);
        // Each of these rows holds its whole block as one list: 2 banner images, 6 modules and 5
        // flashes.
        assertEquals(2, banner.get(0).size());
        List<List<IndexBean>> modules = objects(feed, 1);
        assertEquals(6, modules.get(0).size());
        List<List<NewsFlashBean>> flashes = objects(feed, 3);
        assertEquals(5, flashes.get(0).size());
        // The first recorded list request fixes the channel, the page counted from 0, the page
        // size of 20 and the publish channel LB.
        Map<String, String> asked = server.calls("homePage/v0/newsList/app").get(0).params;
        assertEquals("c_recommend", asked.get("channelId"));
        assertEquals("0", asked.get("pageNum"));
        assertEquals("20", asked.get("pageSize"));
        assertEquals("LB", asked.get("publishChannels"));
        TextView title = row(feed, 3).findViewById(R.id.tv_article_title);
        // Row 3 is the first row after the three header blocks, which makes it the first article.
        assertEquals("推荐新闻第1条", title.getText().toString());

        // the second page: the last 6 articles and the end row
        scrollToEnd(feed);
        // After the scroll, the latest request is for pageNum 1. Its 6 articles added to the first
        // page's 19 give 25, and the last row has type -2.
        asked = server.last("homePage/v0/newsList/app");
        assertEquals("c_recommend", asked.get("channelId"));
        assertEquals("1", asked.get("pageNum"));
        types = types(feed);
        assertEquals(25, count(types, 2));
        assertEquals(-2, (int) types.get(types.size() - 1));

        // an article opens the details with its id and the channel
        nextStarted();
        // Calling nextStarted before the tap takes any earlier recorded start, so the intent read
        // after the tap is the one this tap caused.
        tapRow(feed, 3);
        Intent details = nextStarted();
        // The details screen is named by its class name as a string, the same way the router
        // launches it.
        assertEquals("com.galsalor.lib_details.activity.DetailsMainActivity", screen(details));
        assertEquals("n_rec_01", details.getStringExtra("news_id"));
        assertEquals("c_recommend", details.getStringExtra("channel_id"));

        // the advert row: a topic advert opens that topic
        int advert = types(feed).indexOf(4);
        // Each child of ll_layout is one advert. Clicking the first one starts
        // TopicDetailsActivity with topicId topic_01.
        android.view.ViewGroup adverts = row(feed, advert).findViewById(R.id.ll_layout);
        assertEquals("专题：数字经济", ((TextView) adverts.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        adverts.getChildAt(0).performClick();
        Intent topic = nextStarted();
        assertEquals("com.galsalor.lib_topic.activity.TopicDetailsActivity", screen(topic));
        assertEquals("topic_01", topic.getStringExtra("topicId"));
        // the topic the advert names is known to the topic routes: its introduction and articles show
        FragmentActivity topicScreen = org.robolectric.Robolectric.buildActivity(com.galsalor.lib_topic.activity.TopicDetailsActivity.class, topic).setup().get();
        server.settle();
        assertTrue(types((RecyclerView) topicScreen.findViewById(com.galsalor.lib_topic.R.id.rv_topic)).contains(5));

        // the module "好书好评" opens that channel's list
        RecyclerView grid = row(feed, 1).findViewById(R.id.rv_list);
        // The grid is a nested list, and layout binds its view holders. Without that step,
        // findViewHolderForAdapterPosition can return null.
        layout(grid);
        // Grid position 3 is the 好书好评 module. Its cover click passes that channel's key and the
        // module title.
        grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_cover).performClick();
        Intent books = nextStarted();
        assertEquals("com.galsalor.lib_news.activity.NewsChannelListActivity", screen(books));
        assertEquals("4c338867fc73493cb4bbb9280d015526", books.getStringExtra("channel_key"));
        assertEquals("好书好评", books.getStringExtra("title"));
    }

    @Test
    public void theModuleGridOpensThePeopleOfThisIssue() {
        RecyclerView feed = feed(openNewsTab(), 0);
        RecyclerView grid = row(feed, 1).findViewById(R.id.rv_list);
        layout(grid);
        List<List<IndexBean>> modules = objects(feed, 1);
        // Keeps the last index whose title is 本期人物, or -1 if there is none, so the test does not
        // depend on a fixed grid position.
        int people = -1;
        for (int i = 0; i < modules.get(0).size(); i++) {
            people = "本期人物".equals(modules.get(0).get(i).getTitle()) ? i : people;
        }
        assertTrue("the module grid lists 本期人物", people >= 0);
        nextStarted();
        grid.findViewHolderForAdapterPosition(people).itemView.findViewById(R.id.iv_cover).performClick();
        Intent list = nextStarted();
        // This module opens the character screen, carrying only the module title, instead of a
        // channel list.
        assertEquals("com.galsalor.lib_character.activity.CharacterActivity", screen(list));
        assertEquals("本期人物", list.getStringExtra("title"));
    }

    @Test
    public void observerChannelShowsTheWritersRow() {
        FragmentActivity host = openNewsTab();
        RecyclerView feed = feed(host, 2);
        List<Integer> types = types(feed);
        // Page 2 is the observers' channel. It shows the banner and then the writers row of type
        // 5, with no module grid.
        assertEquals(java.util.Arrays.asList(0, 5), types.subList(0, 2));
        assertFalse("no module grid outside the first channel", types.contains(1));
        List<AmbassadorResult> writers = objects(feed, 5);
        // The writers row holds one AmbassadorResult, whose ad list has 3 entries.
        assertEquals(3, writers.get(0).getAdList().size());
        boolean observerAdverts = false;
        // Scans every recorded getAd call for one whose compId is observerAd.
        for (stubserver.StubServer.Call c : server.calls("ad/v0/getAd/app")) {
            observerAdverts |= "observerAd".equals(c.params.get("compId"));
        }
        assertTrue("the observers' adverts", observerAdverts);
        // the row hidden while it waited for its data is shown once the data is there
        assertEquals(View.VISIBLE, row(feed, 1).getVisibility());
        // This channel shows 5 article rows and ends with the -2 row without any scrolling.
        assertEquals(5, count(types, 2));
        assertEquals(-2, (int) types.get(types.size() - 1));
    }

    @Test
    public void aChannelShownAgainKeepsOneCopyOfItsRows() {
        FragmentActivity host = openNewsTab();
        feed(host, 0);
        ViewPager pager = host.findViewById(R.id.view_pager);
        // Moving to page 4 and laying out the pager makes the pager release page 0's view, as the
        // next assertion checks.
        pager.setCurrentItem(4, false);
        server.settle();
        layout(pager);
        assertNull("the first channel's view is given up", ((CommonPagerAdapter) pager.getAdapter()).getItem(0).getView());
        // Returning to page 0 rebuilds its view. The feed must hold one banner and 19 articles
        // again, not the old rows plus a reloaded copy.
        RecyclerView feed = feed(host, 0);
        List<Integer> types = types(feed);
        assertEquals(19, count(types, 2));
        assertEquals(1, count(types, 0));
        List<NewspaperBean> first = objects(feed, 2);
        assertEquals("n_rec_01", first.get(0).getId());
        // the next page is added once
        scrollToEnd(feed);
        // One scroll adds the 6 articles exactly once, for 25 in total.
        assertEquals(25, count(types(feed), 2));
        // This check uses the types read before the scroll: articles still come after the banner.
        assertTrue(types.indexOf(2) > types.indexOf(0));
    }
}
