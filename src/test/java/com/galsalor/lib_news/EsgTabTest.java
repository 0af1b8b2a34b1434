/*
 * Checks the ESG page, which is the pager's second item. Its rv_esg rows come in a fixed order of
 * view types: the cover (1), an image row (2), the score table (3), rows of types 5 and 6, then
 * four news rows (7) from the c_esg channel. The esgList helper selects page 1, settles the stub
 * server and reads the list from that page's fragment view. The tests tap rows and check the
 * intents started, and they drive the score table's more button and search icon while reading the
 * page and keyword sent to newapi/v1/ehome/esg/list.
 */
package com.galsalor.lib_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galsalor.lib_common.adapter.CommonPagerAdapter;
import com.galsalor.lib_news.bean.NewspaperBean;
import com.netease.nim.yunduo.utils.html5.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The ESG tab (cover, image rows, searchable score table, SDG icons, news). */
@RunWith(RobolectricTestRunner.class)
public class EsgTabTest extends NewsTestBase {

    private RecyclerView esgList(FragmentActivity host) {
        ViewPager pager = host.findViewById(R.id.view_pager);
        // Selecting page 1 and settling lets the ESG fragment build its view and load its rows
        // before the list is read.
        pager.setCurrentItem(1);
        server.settle();
        return ((CommonPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.rv_esg);
    }

    @Test
    public void esgTabShowsItsRowsAndTheNews() {
        RecyclerView esg = esgList(openNewsTab());
        // There are nine rows in exactly this order. The four type-7 rows are the news, which are
        // read back as NewspaperBean objects below.
        assertEquals(java.util.Arrays.asList(1, 2, 3, 5, 6, 7, 7, 7, 7), types(esg));
        List<NewspaperBean> news = objects(esg, 7);
        assertEquals("ESG新闻1", news.get(0).getTitle());
        boolean asked = false;
        // Passes if any newsList call asked for channel c_esg at pageNum 0.
        for (stubserver.StubServer.Call c : server.calls("homePage/v0/newsList/app")) {
            asked |= "c_esg".equals(c.params.get("channelId")) && "0".equals(c.params.get("pageNum"));
        }
        assertTrue("the ESG channel's first page of news", asked);

        // an image of the second row opens the ESG news list of the channel in its link
        RecyclerView labels = row(esg, 1).findViewById(R.id.rv_label);
        // rv_label is a nested list. layout binds its view holders so that position 0 can be
        // clicked.
        layout(labels);
        nextStarted();
        labels.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent list = nextStarted();
        assertEquals("com.galsalor.lib_news.activity.NewsChannelListActivity", screen(list));
        // The tapped image's link supplies the channel key c_esg and the title ESG新闻 for the list
        // screen.
        assertEquals("c_esg", list.getStringExtra("channel_key"));
        assertEquals("ESG新闻", list.getStringExtra("title"));

        // a news row opens the details
        tapRow(esg, 5);
        Intent details = nextStarted();
        assertEquals("com.galsalor.lib_details.activity.DetailsMainActivity", screen(details));
        assertEquals("n_esg_01", details.getStringExtra("news_id"));
        assertEquals("c_esg", details.getStringExtra("channel_id"));
    }

    @Test
    public void tappingTheCoverOpensItsPage() {
        RecyclerView esg = esgList(openNewsTab());
        nextStarted();
        row(esg, 0).findViewById(R.id.iv_cover).performClick();
        // The cover click is settled before the started intent is read. The browser URL must begin
        // with the stub server's esg_cover page, and startsWith allows extra text after it.
        server.settle();
        Intent page = nextStarted();
        assertEquals(BrowserActivity.class.getName(), screen(page));
        assertTrue(page.getStringExtra(BrowserActivity.PARAM_URL).startsWith(server.server.url() + "/pages/esg_cover.html"));
    }

    @Test
    public void scoreTablePagesOnAndSearchShowsOnlyTheMatches() {
        RecyclerView esg = esgList(openNewsTab());
        View table = row(esg, 2);
        RecyclerView rows = table.findViewById(R.id.rv_table);
        View more = table.findViewById(R.id.text_esg_more);
        // The table's first load requests page 1, so its paging starts at 1 rather than 0. That
        // page shows 10 companies and the more button.
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, more.getVisibility());
        assertEquals("1", server.last("newapi/v1/ehome/esg/list").get("page"));

        // text typed but not searched for does not change the next page
        ((EditText) table.findViewById(R.id.et_search)).setText("绿色");
        // The search text was only typed, not searched for, so clicking more must not send it as a
        // keyword.
        more.performClick();
        server.settle();
        assertFalse(server.last("newapi/v1/ehome/esg/list").containsKey("keyword"));
        table = row(esg, 2);
        rows = table.findViewById(R.id.rv_table);
        assertEquals("2", server.last("newapi/v1/ehome/esg/list").get("page"));
        // Page 2 adds 2 rows to the first 10, making 12, and the more button is then hidden.
        assertEquals(12, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, table.findViewById(R.id.text_esg_more).getVisibility());

        // a search starts again from page 1 and shows only the companies found
        ((EditText) table.findViewById(R.id.et_search)).setText("绿色");
        // The search icon sends the keyword and starts again at page 1. The 12 rows are replaced
        // by the single match.
        table.findViewById(R.id.image_table_search).performClick();
        server.settle();
        table = row(esg, 2);
        rows = table.findViewById(R.id.rv_table);
        assertEquals("绿色", server.last("newapi/v1/ehome/esg/list").get("keyword"));
        assertEquals("1", server.last("newapi/v1/ehome/esg/list").get("page"));
        assertEquals(1, rows.getAdapter().getItemCount());
        // layout binds the single table row so its company name can be read.
        layout(rows);
        android.widget.TextView name = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_enterprise_name);
        assertEquals("绿色能源股份", name.getText().toString());
    }
}
