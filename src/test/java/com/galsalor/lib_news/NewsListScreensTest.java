/*
 * Builds three list screens directly with Robolectric and checks each one. The channel picker
 * loads channel groups and finishes either with the tapped channel's id or, from its close button,
 * with RESULT_CANCELED. One channel's news list pages on until a short page and then shows an end
 * row. The headline list reloads its first page on refresh and keeps paging afterwards.
 */
package com.galsalor.lib_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_news.activity.NewsChannelListActivity;
import com.galsalor.lib_news.activity.NewsChanneleActivity;
import com.galsalor.lib_news.activity.NewsDefListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** The channel picker, one channel's news list and the headline list. */
@RunWith(RobolectricTestRunner.class)
public class NewsListScreensTest extends NewsTestBase {

    @Test
    public void channelPickerReturnsTheTappedChannel() {
        // opened by the news tab's menu button, with no extras
        NewsChanneleActivity picker = Robolectric.buildActivity(NewsChanneleActivity.class,
                new Intent(app(), NewsChanneleActivity.class)).setup().get();
        server.settle();
        // The picker's load request carries type channel.
        assertEquals("channel", server.last("homePage/v0/channelSubscription/app").get("type"));
        RecyclerView groups = picker.findViewById(R.id.rv_channel_list);
        // There are two groups. The first is titled 我的频道 and has a nested list of six channels.
        assertEquals(2, groups.getAdapter().getItemCount());
        android.view.View first = row(groups, 0);
        assertEquals("我的频道", ((TextView) first.findViewById(R.id.tv_tab)).getText().toString());
        RecyclerView channels = first.findViewById(R.id.recycler_view);
        // layout binds the nested channel holders so position 2 can be read and clicked.
        layout(channels);
        assertEquals(6, channels.getAdapter().getItemCount());
        TextView observer = channels.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_channel);
        assertEquals("观察家", observer.getText().toString());

        // Tapping position 2 sets RESULT_OK with c_observer as the channelId and finishes the
        // picker.
        channels.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowActivity shadow = shadowOf(picker);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("c_observer", shadow.getResultIntent().getStringExtra("channelId"));
    }

    @Test
    public void channelPickerCloseButtonReturnsNothing() {
        // Here the picker is built from Robolectric's default intent. Its close button, iv_menu,
        // finishes the screen and leaves the result code at RESULT_CANCELED.
        NewsChanneleActivity picker = Robolectric.buildActivity(NewsChanneleActivity.class).setup().get();
        server.settle();
        picker.findViewById(R.id.iv_menu).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }

    @Test
    public void channelListPagesOnUntilAShortPageAndOpensAnArticle() {
        // as a module of the feed or an ESG image row opens it
        Intent intent = new Intent(app(), NewsChannelListActivity.class).putExtra("channel_key", "c_recommend").putExtra("title", "推荐");
        NewsChannelListActivity screen = Robolectric.buildActivity(NewsChannelListActivity.class, intent).setup().get();
        server.settle();
        assertEquals("推荐", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.rv_esg_list);
        // The first page shows 20 rows. One scroll brings the total to 27: 6 more articles plus
        // the end row of type -2 at index 26, loaded from pageNum 1.
        assertEquals(20, types(list).size());
        scrollToEnd(list);
        List<Integer> types = types(list);
        assertEquals(27, types.size());
        assertEquals(-2, (int) types.get(26));
        assertEquals("1", server.last("homePage/v0/newsList/app").get("pageNum"));

        nextStarted();
        // Row 0 is the first article, since this screen has no header rows.
        tapRow(list, 0);
        Intent details = nextStarted();
        assertEquals("com.galsalor.lib_details.activity.DetailsMainActivity", screen(details));
        assertEquals("n_rec_01", details.getStringExtra("news_id"));
        assertEquals("c_recommend", details.getStringExtra("channel_id"));
    }

    @Test
    public void headlinesShowTheLatestNewsAndARefreshReplacesThem() {
        NewsDefListActivity screen = Robolectric.buildActivity(NewsDefListActivity.class).setup().get();
        server.settle();
        assertEquals("新闻头条", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("", server.last("homePage/v0/newsList/app").get("channelId"));
        RecyclerView list = screen.findViewById(R.id.home_list);
        // Each page has 20 rows. Reaching 40 after one scroll shows that the second page was full
        // and no end row was added.
        assertEquals(20, types(list).size());
        scrollToEnd(list);
        assertEquals(40, types(list).size());

        ((SmartRefreshLayout) screen.findViewById(R.id.refresh_layout)).autoRefresh();
        server.settle();
        assertEquals("0", server.last("homePage/v0/newsList/app").get("pageNum"));
        // After the refresh, the list holds only page 0's 20 rows rather than those rows added to
        // the 40, and a further scroll returns to 40.
        assertEquals("a refresh shows the first page once", 20, types(list).size());
        scrollToEnd(list);
        assertEquals("paging goes on after a refresh", 40, types(list).size());
    }
}
