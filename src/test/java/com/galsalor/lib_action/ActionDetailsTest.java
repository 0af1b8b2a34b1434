/*
 * Robolectric tests for the activity details screen, opened through the action service with a
 * NewsServer answering its requests. Each test starts a fresh server and stops it afterwards.
 * Assertions read the RecyclerView's adapter items by item type, so the section order, folding,
 * agenda switching, the screens the rows open and sharing are all checked against those type
 * codes.
 */
package com.galsalor.lib_action;

import static com.galsalor.lib_action.support.ScreenHost.row;
import static com.galsalor.lib_action.support.ScreenHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_action.activity.ActionDetailsActivity;
import com.galsalor.lib_action.support.ScreenHost;
import com.galsalor.lib_news.NewsServer;
import com.galsalor.lib_author.activity.AuthorDetailsActivity;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IActionService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Activity details, opened through IActionService.startActionDetailActivity (as a news advert
 * of link type 8 does): every section filled from its own reply in the page's order, the
 * activity's colours, folding lists, the agenda by day and venue, guests, articles and past
 * editions opening their screens, sharing; sections without data are left out.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionDetailsTest {

    private NewsServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test keeps the calls recorded by one test out of the next.
        server = NewsServer.start();
    }

    @After
    public void tearDown() {
        // The null check covers a setUp that threw before the server was assigned.
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Goes through the service rather than starting the activity directly, so the intent the
     * module builds is the one checked. The server is settled before the screen is returned, so
     * assertions see the screen after its replies.
     */
    private ActionDetailsActivity open(String id, String title) {
        FragmentActivity host = ScreenHost.host();
        JGServiceFactory.getInstance().getService(IActionService.class).startActionDetailActivity(host, id, title);
        Intent intent = ScreenHost.nextStarted(host);
        assertEquals(id, intent.getStringExtra("customerUuid"));
        ActionDetailsActivity screen = ScreenHost.<ActionDetailsActivity>open(intent).get();
        server.settle();
        return screen;
    }

    /**
     * Casts every adapter entry to ItemBean, so a test fails at once if the details adapter holds
     * anything else.
     */
    private static List<ItemBean> items(RecyclerView list) {
        List<ItemBean> out = new ArrayList<>();
        for (Object o : ((BaseRecyclerAdapter<?>) list.getAdapter()).getList()) {
            out.add((ItemBean) o);
        }
        return out;
    }

    private static List<Integer> types(RecyclerView list) {
        List<Integer> out = new ArrayList<>();
        for (ItemBean i : items(list)) {
            out.add(i.getItem_type());
        }
        return out;
    }

    /**
     * The position of the first item of that type, or -1 when there is none.
     */
    private static int indexOf(RecyclerView list, int type) {
        return types(list).indexOf(type);
    }

    @Test
    public void detailsShowEverySectionInThePagesOrder() {
        ActionDetailsActivity screen = open("act_forum_2024", "2024年度经济论坛");
        assertEquals("2024年度经济论坛", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.rv_action_details);

        // The exact sequence fixes both which sections appear and their order. For example,
        // positions 7 to 10 are four guest rows (type 3), three article rows (type 6) come before
        // the fold row (type 8) at 17, and three past editions (type 19) come before their fold
        // row (type 20) at 28.
        assertEquals(Arrays.asList(0, 11, 1, 1, 12, 2, 13, 3, 3, 3, 3, 14, 4, 15, 6, 6, 6, 8, 16, 7, 7, 17, 10, 23,
                18, 19, 19, 19, 20, 22, 21), types(list));
        // the page takes the activity's background colour once every section has answered
        assertEquals(Color.parseColor("#FFF8F0"), ((ColorDrawable) list.getBackground()).getColor());
        // Position 6 is the type 13 row, the heading above the guest rows that start at position
        // 7.
        assertEquals("嘉宾", texts(row(list, 6)).get(0));
        assertTrue(texts(row(list, 7)).containsAll(Arrays.asList("张记者", "本报财经记者")));
        // Item 29 is the type 22 row; its object is the code image URL built on the server's own
        // address.
        assertEquals(server.server.url() + "/files/qr_act_forum_2024.png", items(list).get(29).getObject());
        // Row 17 is the type 8 fold row under the three visible articles.
        assertTrue(texts(row(list, 17)).contains("展开查看更多"));

        // the agenda: the first day's entries; the second day has venues
        View agenda = row(list, 12);
        // Row 12 is the agenda (type 4); its day list holds two days, and the venue list stays
        // hidden while the first day is shown.
        RecyclerView days = agenda.findViewById(R.id.rv_grede1);
        assertEquals(2, days.getAdapter().getItemCount());
        assertEquals(View.GONE, agenda.findViewById(R.id.rv_grede2).getVisibility());
        assertTrue(texts(agenda).toString(), texts(agenda).contains("主题：宏观经济展望"));
        // the date's title heads only the first of its two entries, also when they are bound again
        assertEquals(1, Collections.frequency(texts(agenda), "开幕式"));
        ((RecyclerView) agenda.findViewById(R.id.rv_meeting)).getAdapter().notifyDataSetChanged();
        ScreenHost.layout(list.getRootView());
        assertEquals(1, Collections.frequency(texts(agenda), "开幕式"));
        // Choosing the second day shows its two venues and that day's first topic.
        days.findViewHolderForAdapterPosition(1).itemView.performClick();
        ScreenHost.layout(list.getRootView());
        RecyclerView venues = agenda.findViewById(R.id.rv_grede2);
        assertEquals(View.VISIBLE, venues.getVisibility());
        assertEquals(2, venues.getAdapter().getItemCount());
        assertTrue(texts(agenda).toString(), texts(agenda).contains("主题：产业升级"));
        androidx.viewpager.widget.ViewPager pages = agenda.findViewById(R.id.vp_meeting_list);
        assertEquals(0, pages.getCurrentItem());
        // Laid out again before the click so that the venue list's view holders exist; picking the
        // second venue moves the pager from page 0 to page 1.
        ScreenHost.layout(list.getRootView());
        venues.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, pages.getCurrentItem());
        assertTrue(texts(agenda).toString(), texts(agenda).contains("主题：绿色金融"));
    }

    @Test
    public void foldedListsOpenAndCloseAndRowsOpenTheirScreens() {
        ActionDetailsActivity screen = open("act_forum_2024", "2024年度经济论坛");
        RecyclerView list = screen.findViewById(R.id.rv_action_details);

        // Opening the article fold turns three article rows into five. Its position is looked up
        // again because the inserted rows move it, and its text then reads 收起.
        row(list, indexOf(list, 8)).performClick();
        assertEquals(5, java.util.Collections.frequency(types(list), 6));
        int fold = indexOf(list, 8);
        assertEquals("收起", items(list).get(fold).getObject());
        // Closing it goes back to three rows.
        row(list, fold).performClick();
        assertEquals(3, java.util.Collections.frequency(types(list), 6));

        // The past-edition fold (type 20) shows one more edition, four instead of three.
        row(list, indexOf(list, 20)).performClick();
        assertEquals(4, java.util.Collections.frequency(types(list), 19));

        // a guest opens the author's page
        row(list, indexOf(list, 3)).performClick();
        Intent author = ScreenHost.nextStarted(screen);
        assertEquals(AuthorDetailsActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("au_1", author.getStringExtra("authorId"));

        // a past edition opens its own details
        row(list, indexOf(list, 19)).performClick();
        Intent past = ScreenHost.nextStarted(screen);
        assertEquals(ActionDetailsActivity.class.getName(), past.getComponent().getClassName());
        assertEquals("act_forum_2023", past.getStringExtra("customerUuid"));

        // a speech article opens the article's details
        row(list, indexOf(list, 6)).performClick();
        Intent article = ScreenHost.nextStarted(screen);
        // The article screen is compared by class name string, and the article's id travels as
        // news_id.
        assertEquals("com.galsalor.lib_details.activity.DetailsMainActivity", article.getComponent().getClassName());
        assertEquals("n_rec_01", article.getStringExtra("news_id"));
    }

    @Test
    public void menuSharesTheActivity() {
        ActionDetailsActivity screen = open("act_forum_2024", "2024年度经济论坛");
        // The menu asks the server for the share data, which is settled before the share board is
        // read.
        screen.findViewById(R.id.iv_menu).performClick();
        server.settle();
        assertEquals("act_forum_2024", server.last("topicAndActive/v0/activityShare/app").get("uuid"));
        List<String> board = ScreenHost.shareBoard();
        // The first six board entries are the id, the share page URL, the title, a shorter title,
        // the cover image URL and "2".
        assertEquals(Arrays.asList("act_forum_2024", server.server.url() + "/share/activity/act_forum_2024",
                "2024年度经济论坛", "年度经济论坛", server.server.url() + "/files/act_forum_2024.png", "2"), board.subList(0, 6));
        // The seventh entry is compared only by its ending, the poster request path.
        assertTrue(board.get(6), board.get(6).endsWith("/topicAndActive/v0/activityPoster/app"));
    }

    @Test
    public void anActivityWithoutDataKeepsOnlyItsCoverAndCode() {
        ActionDetailsActivity screen = open("act_salon_green", "绿色金融沙龙");
        RecyclerView list = screen.findViewById(R.id.rv_action_details);
        // With no section data, only the first row (type 0), the code row (22) and the last row
        // (21) remain.
        assertEquals(Arrays.asList(0, 22, 21), types(list));
    }

    @Test
    public void anUnknownActivityHasNothingToShare() {
        ActionDetailsActivity screen = open("no_such_activity", "?");
        RecyclerView list = screen.findViewById(R.id.rv_action_details);
        // An unknown id gets neither the type 15 row nor the code row.
        assertFalse(types(list).contains(15));
        assertFalse(types(list).contains(22));
        screen.findViewById(R.id.iv_menu).performClick();
        server.settle();
        // With nothing to share, the menu leaves the share board empty and shows a toast instead.
        assertTrue(ScreenHost.shareBoard().isEmpty());
        assertEquals("该活动暂不支持分享", ShadowToast.getTextOfLatestToast());
    }
}
