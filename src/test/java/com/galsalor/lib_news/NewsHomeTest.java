/*
 * Opens the main screen's first tab and checks that it is a NewsFragment. It also checks that the
 * channel menu and the ViewPager list the same six subscribed channels in the same order, and that
 * pages 0, 1 and 5 are the channel, ESG and topic-list fragments. The menu button starts the
 * channel picker for a result. Feeding back a channelId selects that channel's tab, and tapping a
 * menu row switches the pager to that page.
 */
package com.galsalor.lib_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galsalor.lib_common.adapter.CommonPagerAdapter;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.INewsService;
import com.galsalor.lib_news.fragment.ChannelFragment;
import com.galsalor.lib_news.fragment.EsgFragment;
import com.galsalor.lib_news.fragment.NewsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** The news home (with channel tabs, the main screen's first tab) and the news module's service (INewsService, registered by NewsApp). */
@RunWith(RobolectricTestRunner.class)
public class NewsHomeTest extends NewsTestBase {

    @Test
    public void newsTabShowsTheSubscribedChannelsAndOpensThePickedOne() {
        // The service is looked up through JGServiceFactory before any screen is opened.
        assertNotNull("NewsApp registers the news service", JGServiceFactory.getInstance().getService(INewsService.class));
        FragmentActivity host = openNewsTab();
        assertTrue(host.getSupportFragmentManager().findFragmentByTag("main_tab_0") instanceof NewsFragment);

        RecyclerView menu = host.findViewById(R.id.rv_menu);
        ViewPager pager = host.findViewById(R.id.view_pager);
        // The menu has six rows, which match the pager's six pages position by position.
        assertEquals(6, menu.getAdapter().getItemCount());
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            tabs.add(((TextView) row(menu, i).findViewById(R.id.tv_title)).getText().toString());
        }
        assertEquals(java.util.Arrays.asList("推荐", "ESG", "观察家", "经济学家", "财经", "专题"), tabs);
        CommonPagerAdapter pages = (CommonPagerAdapter) pager.getAdapter();
        assertEquals(6, pages.getCount());
        assertTrue(pages.getItem(0) instanceof ChannelFragment);
        assertTrue(pages.getItem(1) instanceof EsgFragment);
        // The channel "专题" is the topic module's tab, from ITopicService
        assertTrue(pages.getItem(5) instanceof com.galsalor.lib_topic.fragment.TopicListFragment);
        // the channels are kept for the next start
        assertEquals(1, server.calls("homePage/v0/channelSubscription/app").size());

        // the menu button opens the channel picker; its answer selects that channel's tab
        host.findViewById(R.id.iv_menu).performClick();
        // The picker is started for a result, so it is read from the for-result queue and then
        // answered with receiveResult.
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        assertEquals("com.galsalor.lib_news.activity.NewsChanneleActivity", screen(picker.intent));
        // Answering with c_economist, the fourth channel, moves the pager to index 3.
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("channelId", "c_economist"));
        server.settle();
        assertEquals(3, pager.getCurrentItem());
        TextView selected = row(menu, 3).findViewById(R.id.tv_title);
        // The selected tab's title reads as 22sp, using the same pixel-to-sp division as the other
        // size checks.
        assertEquals(22f, selected.getTextSize() / host.getResources().getDisplayMetrics().scaledDensity, 0.5f);

        // tapping a tab shows its page
        row(menu, 2).performClick();
        // A settle runs after the tap before the pager index is read.
        server.settle();
        assertEquals(2, pager.getCurrentItem());
    }
}
