package com.galsalor.small;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_depth_report.R;
import com.galsalor.lib_depth_report.activity.DepthReportActivity;
import com.galsalor.lib_depth_report.bean.DepthBannerBean;
import com.galsalor.lib_depth_report.bean.DepthReportBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * "深度报道": the list the news home's module grid opens (ARouter by class name, with its title):
 * banner, 20 reports a page, the end of the list, a tap opens the article.
 */
@RunWith(RobolectricTestRunner.class)
public class DepthReportTest extends SmallTestBase {

    private DepthReportActivity openReports() {
        Bundle extras = new Bundle();
        extras.putString("title", "深度报道");
        ARouter.getInstance().jumpActivity("com.galsalor.lib_depth_report.activity.DepthReportActivity", extras);
        return open(nextStarted());
    }

    @Test
    public void bannerAndPagesOfReportsUpToTheEnd() {
        DepthReportActivity screen = openReports();
        assertEquals("深度报道", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.rv_depth_report_list);

        // objects yields one element per type 0 row; a banner row holds a list, so the result is a
        // list of lists: one banner with two entries.
        List<List<DepthBannerBean>> banner = objects(list, 0);
        assertEquals(1, banner.size());
        assertEquals(2, banner.get(0).size());
        assertEquals("dr_01", banner.get(0).get(0).getId());
        List<DepthReportBean> reports = objects(list, 1);
        assertEquals(20, reports.size());
        assertEquals("dr_01", reports.get(0).getId());

        // Scrolling to the end asks for page 1, which adds only 3 reports; after that short page,
        // the final row is of type -2.
        scrollToEnd(list);
        assertEquals("1", last("homePage/v0/reportsList/app").get("pageNum"));
        assertEquals(23, objects(list, 1).size());
        List<Integer> types = types(list);
        assertEquals(Integer.valueOf(-2), types.get(types.size() - 1));

        // pulling down starts again from the first page, under the same banner
        ((SmartRefreshLayout) screen.findViewById(R.id.srl_layout)).autoRefresh();
        // autoRefresh starts the refresh, and settle lets its page 0 request and reply finish.
        settle();
        assertEquals("0", last("homePage/v0/reportsList/app").get("pageNum"));
        // Back to 20 reports with still one banner row: the refresh replaces the loaded pages
        // instead of adding to them.
        assertEquals(20, objects(list, 1).size());
        assertEquals(1, objects(list, 0).size());
    }

    @Test
    public void tappingAReportOpensItsArticle() {
        DepthReportActivity screen = openReports();
        // Row 0 is the banner, so row 2 is the second report, dr_02.
        tapRow((RecyclerView) screen.findViewById(R.id.rv_depth_report_list), 2);
        Intent details = nextStarted(screen);
        assertEquals("com.galsalor.lib_details.activity.DetailsMainActivity", details.getComponent().getClassName());
        assertEquals("dr_02", details.getStringExtra("news_id"));
    }
}
