/*
 * Robolectric tests for the activity list and the activity banner screen, each run against a fresh
 * NewsServer that records every request. The list is opened through the action service, and the
 * tests check the first page request, how live and past rows are shown, that a row opens the
 * details screen, and that pulling up asks for the next page. The banner screen is opened by class
 * name through ARouter.
 */
package com.galsalor.lib_action;

import static com.galsalor.lib_action.support.ScreenHost.row;
import static com.galsalor.lib_action.support.ScreenHost.scrollToEnd;
import static com.galsalor.lib_action.support.ScreenHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_action.activity.ActionDetailsActivity;
import com.galsalor.lib_action.activity.ActionListActivity;
import com.galsalor.lib_action.activity.HomeActionActivity;
import com.galsalor.lib_action.support.ScreenHost;
import com.galsalor.lib_news.NewsServer;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IActionService;
import com.galsalor.lib_common.router.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * The activity (活动) list, opened through IActionService.startActionListActivity as the news
 * module grid's "活动" icon does, and the activity banner screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActionListTest {

    /**
     * The request path under which the server records each list call; the tests read its pageNum
     * and pageSize parameters.
     */
    private static final String LIST = "topicAndActive/v0/activityList/app";
    private NewsServer server;

    @Before
    public void setUp() throws Exception {
        server = NewsServer.start();
    }

    @After
    public void tearDown() {
        if (server != null) {
            // The null check covers a setUp that threw before the server was assigned.
            server.stop();
        }
    }

    @Test
    public void activityListShowsTheActivitiesAndOpensOne() {
        FragmentActivity host = ScreenHost.host();
        JGServiceFactory.getInstance().getService(IActionService.class).startActionListActivity(host);
        Intent intent = ScreenHost.nextStarted(host);
        assertEquals(ActionListActivity.class.getName(), intent.getComponent().getClassName());
        ActionListActivity screen = ScreenHost.<ActionListActivity>open(intent).get();
        server.settle();

        assertEquals("活动", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // The first request asks for page 0 with 20 rows; the reply fills six.
        assertEquals("0", server.last(LIST).get("pageNum"));
        assertEquals("20", server.last(LIST).get("pageSize"));
        RecyclerView list = screen.findViewById(R.id.rv_action_list);
        assertEquals(6, list.getAdapter().getItemCount());

        // Row 0 is a live activity, so it shows both the live marker and the status icon; row 2 is
        // a past one and shows neither.
        View live = row(list, 0);
        assertTrue(texts(live).contains("2024年度经济论坛"));
        assertEquals(View.VISIBLE, live.findViewById(R.id.ll_liveing).getVisibility());
        assertEquals(View.VISIBLE, live.findViewById(R.id.iv_status).getVisibility());
        View past = row(list, 2);
        assertTrue(texts(past).contains("2022年度经济论坛"));
        assertEquals(View.GONE, past.findViewById(R.id.ll_liveing).getVisibility());
        assertEquals(View.GONE, past.findViewById(R.id.iv_status).getVisibility());

        // Tapping a row passes the activity's id as customerUuid and its title as title.
        row(list, 1).performClick();
        Intent details = ScreenHost.nextStarted(screen);
        assertEquals(ActionDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("act_forum_2023", details.getStringExtra("customerUuid"));
        assertEquals("2023年度经济论坛", details.getStringExtra("title"));
    }

    @Test
    public void loadMoreAsksForTheNextPageAndKeepsTheRows() {
        FragmentActivity host = ScreenHost.host();
        JGServiceFactory.getInstance().getService(IActionService.class).startActionListActivity(host);
        ActionListActivity screen = ScreenHost.<ActionListActivity>open(ScreenHost.nextStarted(host)).get();
        server.settle();
        RecyclerView list = screen.findViewById(R.id.rv_action_list);

        // the six rows fit on the screen: the list is pulled up to load more
        View refresh = screen.findViewById(R.id.srl_layout);
        // Drags from 50 px above the refresh layout's bottom up to y 50, the pull-up that asks for
        // more rows.
        ScreenHost.drag(refresh, refresh.getHeight() - 50, 50);
        server.settle();
        List<String> pages = new java.util.ArrayList<>();
        // The server keeps the list calls in order, so the pages read 0 and then 1.
        for (stubserver.StubServer.Call c : server.calls(LIST)) {
            pages.add(c.params.get("pageNum"));
        }
        assertEquals(java.util.Arrays.asList("0", "1"), pages);
        // the page after the last is empty: the rows stay
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void bannerScreenShowsTheCardsUnderItsTitle() {
        FragmentActivity host = ScreenHost.host();
        // Opened by class name through the router, not through the service; the started intent is
        // then taken from the host.
        ARouter.getInstance().jumpActivity(HomeActionActivity.class.getName(), null);
        HomeActionActivity screen = ScreenHost.<HomeActionActivity>open(ScreenHost.nextStarted(host)).get();
        server.settle();

        assertEquals("活动", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView banner = screen.findViewById(R.id.banner_action);
        // Laid out first so that the banner has attached children to count.
        ScreenHost.layout(banner.getRootView());
        // The adapter reports Integer.MAX_VALUE items rather than the number of cards, so the card
        // count cannot be checked here; a child count above zero only shows that cards were laid
        // out.
        assertEquals(Integer.MAX_VALUE, banner.getAdapter().getItemCount());
        assertTrue(banner.getChildCount() > 0);
    }
}
