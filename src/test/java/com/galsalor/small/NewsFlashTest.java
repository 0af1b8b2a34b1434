package com.galsalor.small;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_news_flash.R;
import com.galsalor.lib_news_flash.activity.NewsFlashActivity;
import com.galsalor.lib_news_flash.bean.NewsFlashListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/**
 * 快讯: the timeline the news home opens (NewsViewHoler: ARouter by class name, no extras).
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFlashTest extends SmallTestBase {

    private NewsFlashActivity openTimeline() {
        ARouter.getInstance().jumpActivity("com.galsalor.lib_news_flash.activity.NewsFlashActivity", null);
        return open(nextStarted());
    }

    @Test
    public void timelinePagesNewestFirstWithOneDateCardPerDayAndEnds() {
        NewsFlashActivity screen = openTimeline();
        RecyclerView list = screen.findViewById(R.id.rv_news_list);

        List<NewsFlashListBean> first = objects(list, 0);
        assertEquals(20, first.size());
        assertEquals("快讯第1条", first.get(0).getArticleTitle());
        assertEquals("0", last("homePage/v0/alertsList/app").get("pageNum"));
        // four flashes a day: a date card on the first of each day only
        assertTrue(first.get(0).isFrist());
        assertFalse(first.get(1).isFrist());
        assertTrue(first.get(4).isFrist());
        TextView time = row(list, 0).findViewById(R.id.tv_time);
        assertEquals(" 18:30", time.getText().toString());

        scrollToEnd(list);
        assertEquals("1", last("homePage/v0/alertsList/app").get("pageNum"));
        assertEquals(25, objects(list, 0).size());
        // a short page is the last one: the end row closes the list
        List<Integer> types = types(list);
        assertEquals(Integer.valueOf(-2), types.get(types.size() - 1));
    }

    @Test
    public void tappingAFlashOpensItsArticle() {
        NewsFlashActivity screen = openTimeline();
        RecyclerView list = screen.findViewById(R.id.rv_news_list);
        tapRow(list, 2);
        Intent details = nextStarted(screen);
        assertEquals("com.galsalor.lib_details.activity.DetailsMainActivity", details.getComponent().getClassName());
        assertEquals("nf_03", details.getStringExtra("news_id"));
    }

    @Test
    public void withoutFlashesTheTimelineSaysSo() throws Exception {
        // a server with no flashes at all: its first page is empty
        server.stop();
        File empty = File.createTempFile("small-seed", ".json");
        empty.deleteOnExit();
        Files.write(empty.toPath(), "{}".getBytes(StandardCharsets.UTF_8));
        System.setProperty("stubserver.smallSeed", empty.getPath());
        try {
            server = StubServer.start();
        } finally {
            System.clearProperty("stubserver.smallSeed");
        }
        System.setProperty("app.server", server.url());

        NewsFlashActivity screen = openTimeline();
        // the view model posts the empty page: the "nothing here" row, not an endless spinner
        assertEquals(Arrays.asList(-1), types((RecyclerView) screen.findViewById(R.id.rv_news_list)));
    }
}
