/*
 * Drives the newspaper category grid and one e-paper issue's article list under Robolectric, and
 * checks row view types, the parameters the stub server recorded and the intents each tap starts.
 * Each grid test builds a bare FragmentActivity as host and asks newspaperGrid for a category and
 * a show type, then follows taps through nextStarted and open to the next screen. The e-paper test
 * chains grid, subscription screen, issue list and article details, and it reads the order it
 * placed before marking it paid on the server state, so its steps have to stay in that order.
 */
package com.galsalor.small;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_buy.activity.SubscriptionNewspaperActivity;
import com.galsalor.lib_details.bean.DetailsNewsletterBean;
import com.galsalor.lib_digital_newspaper.R;
import com.galsalor.lib_digital_newspaper.activity.HomeNewspaperListActivity;
import com.galsalor.lib_digital_newspaper.bean.ElectronicNewspaperBean;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The newspaper category grid (HomeNewspaperFragment; nothing in the program creates it, so it
 * is shown in a host screen as a category tab would be), and the article list of one e-paper
 * issue, as an e-paper card opens it. The print card's order button: PrintOrderTest.
 */
@RunWith(RobolectricTestRunner.class)
public class NewspaperTest extends SmallTestBase {

    @Test
    public void printEditionsShowUnderTheirBannerWithTheOrderButton() {
        // A plain FragmentActivity is the host because no screen of the app creates the fragment;
        // setup() brings it up to resumed, so the fragment can attach to it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // the store mode (showType "4") shows the category's banner above its goods too
        assertEquals(1, newspaperGrid(host, "cat_paper", "4").getAdapter().getItemViewType(0));
        // Show type "9" yields the banner row (type 1) followed by two goods rows (type 0), so row
        // 1 is the first product card.
        RecyclerView grid = newspaperGrid(host, "cat_paper", "9");
        assertEquals(Arrays.asList(1, 0, 0), types(grid));
        // The grid's product request has to carry the category uuid it was built with.
        assertEquals("cat_paper", last("products/categorys/v0/getProducts/app").get("categoryUuids"));
        View card = row(grid, 1);
        // The print card's button reads 订购, and its issue text holds the issue number from the
        // stub data.
        assertEquals("订购", ((TextView) card.findViewById(R.id.tv_subscription_status)).getText().toString());
        assertTrue(((TextView) card.findViewById(R.id.tv_periodical)).getText().toString().contains("第1536期"));
    }

    @Test
    public void anEPaperCardOpensTheSubscriptionAndItsIssueGroupedBySection() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Show type "10" lists the e-paper cards, and row 1 is the first card after the banner.
        View card = row(newspaperGrid(host, "cat_epaper", "10"), 1);
        // Tapping only the status button starts the subscription screen, keyed by the issue period
        // as orderTitle; this intent is kept and opened later, after sign-in.
        card.findViewById(R.id.tv_subscription_status).performClick();
        Intent subscribe = nextStarted(host);
        assertEquals(SubscriptionNewspaperActivity.class.getName(), subscribe.getComponent().getClassName());
        assertEquals("2021-46", subscribe.getStringExtra("orderTitle"));

        // Tapping the card itself opens the issue list instead, and that list requests its
        // articles for the same period.
        card.performClick();
        HomeNewspaperListActivity issue = open(nextStarted(host));
        assertEquals("2021-46", last("products/categorys/v0/getArticleElectronicList/app").get("electronicPeriods"));
        RecyclerView list = issue.findViewById(R.id.rv_list);
        List<ElectronicNewspaperBean> articles = objects(list, 0);
        assertEquals(4, articles.size());
        // Only the first article of each section carries a group name (the second article of 第一版
        // has null), and the section header ll_title shows only on rows that have one.
        assertEquals("第一版 要闻", articles.get(0).getGroupName());
        assertEquals(null, articles.get(1).getGroupName());
        assertEquals("第二版 产业", articles.get(2).getGroupName());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.ll_title).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.ll_title).getVisibility());

        tapRow(list, 2);
        Intent details = nextStarted(issue);
        assertEquals("com.galsalor.lib_details.activity.DetailsMainActivity", details.getComponent().getClassName());
        // The details screen receives the id of the bean at row 2 and news_type "1".
        assertEquals(articles.get(2).getId(), details.getStringExtra("news_id"));
        assertEquals("1", details.getStringExtra("news_type"));

        // the article screen: locked, the opening and under it the subscription row, until the issue's
        // subscription (ordered from the card) is paid
        signIn("cust_epaper");
        // Choosing the single-issue option and tapping ll_subscription places the order; settle()
        // runs before details is reopened.
        SubscriptionNewspaperActivity order = open(subscribe);
        order.findViewById(com.galsalor.lib_buy.R.id.tv_single_subscription).performClick();
        order.findViewById(com.galsalor.lib_buy.R.id.ll_subscription).performClick();
        settle();
        // Before payment, reopening the same details intent shows only the first paragraph, plus a
        // row of type 18, the subscription row.
        RecyclerView rows = open(details).findViewById(com.galsalor.lib_details.R.id.rv_details);
        assertEquals("<p>产业链上下游协同发力。</p>", SmallTestBase.<DetailsNewsletterBean>objects(rows, 0).get(0).getContent());
        assertTrue(types(rows).contains(18));
        // The order number comes from the stub's reply to the first api-proxy call, so that call
        // must be the order placed above; marking it paid changes what the server returns next.
        String orderNo = JsonParser.parseString(calls("api-proxy/call/app").get(0).reply).getAsJsonObject()
                .getAsJsonObject("data").get("orderNo").getAsString();
        server.state().markPaid(orderNo);
        // After payment the full text appears, and no row of type 18 is left.
        rows = open(details).findViewById(com.galsalor.lib_details.R.id.rv_details);
        assertEquals("<p>产业链上下游协同发力。</p><p>电池、芯片与整车企业加快布局下一代技术。</p>",
                SmallTestBase.<DetailsNewsletterBean>objects(rows, 0).get(0).getContent());
        assertEquals(-1, types(rows).indexOf(18));
    }

    @Test
    public void anIssueWithoutArticlesSaysSo() {
        Activity card = Robolectric.buildActivity(Activity.class).setup().get();
        // Any Activity can launch the issue list through the static starter; period 1999-01 yields
        // only the empty row, type -1.
        HomeNewspaperListActivity.statrNewspaperListActivity(card, "1999-01");
        HomeNewspaperListActivity issue = open(nextStarted(card));
        assertEquals(Arrays.asList(-1), types((RecyclerView) issue.findViewById(R.id.rv_list)));
    }
}
