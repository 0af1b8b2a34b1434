package com.welvilio.agent.android.engine.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.mine.activity.NewReportActivity;
import com.netease.nim.yunduo.ui.report.reportSelfNew.ReportSelfNewActivity;
import com.netease.nim.yunduo.utils.html5.BrowserActivity;
import com.welvilio.agent.AgentTestBase;
import com.welvilio.agent.android.business.entity.ActivityResultBean;
import com.welvilio.agent.android.business.entity.MethodInfoBean;
import com.welvilio.agent.android.business.entity.NetworkInfoBean;
import com.welvilio.agent.core.CoreManager;
import com.welvilio.agent.view.ViewTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * The instrumentation calls in the app feed the services: the requests the own report page
 * makes through the app's HTTP client while it loads, and its lifecycle hooks (reported by the app
 * and by the platform, counted once), show in the slow page's snapshot; the timing the web page of
 * a health article reports when it finishes becomes an H5 page result.
 */
@RunWith(RobolectricTestRunner.class)
public class InstrumentationTest extends AgentTestBase {

    @Test
    public void requestsHooksAndPageTimingReachTheScreenResults() {
        signIn("cust_1001");
        ActivityController<NewReportActivity> reports = myReports().setup();
        settle();
        layout(reports.get());
        click(((RecyclerView) reports.get().findViewById(R.id.rv_new_report)).getChildAt(0));
        ActivityController<ReportSelfNewActivity> self = over(reports, 2500);
        layout(self.get());
        click(((RecyclerView) self.get().findViewById(R.id.rv_health_top)).getChildAt(1));
        ActivityController<BrowserActivity> browser = over(self);
        String url = browser.getIntent().getStringExtra("param_url");
        WebView view = (WebView) ((com.tencent.smtt.sdk.WebView) browser.get().findViewById(R.id.webview)).getView();
        ShadowWebView page = shadowOf(view);
        page.getWebViewClient().onPageFinished(view, url);
        // what the page timing script returns there (JSON text)
        page.getLastEvaluatedJavascriptCallback().onReceiveValue(new Gson().toJson(
                "{\"PD\":{\"url\":\"" + url + "\",\"ns\":" + (System.currentTimeMillis() - 1500) + ",\"lee\":1200}}"));
        CoreManager.syncActivityState();

        ActivityResultBean screen = null;
        ActivityResultBean web = null;
        for (ActivityResultBean r : ViewTracker.getInstance().collectResults()) {
            if (ReportSelfNewActivity.class.getName().equals(r.mActivityName)) {
                screen = r;
            } else if (r.mType == ActivityResultBean.TYPE_PAGE) {
                web = r;
            }
        }
        assertTrue(screen != null && screen.mSnapshotBean != null);
        boolean answered = false;
        for (NetworkInfoBean info : screen.mSnapshotBean.mNetworkInfo) {
            answered |= info.isResponse && info.url.contains("getFirstHealthCates");
        }
        assertTrue(screen.toString(), answered);
        List<String> methods = new ArrayList<String>();
        boolean requestMethod = false;
        for (MethodInfoBean method : screen.mSnapshotBean.mMethodInfo) {
            methods.add(method.mName);
            requestMethod |= method.mMethodType == 1 && method.mRequestUrl.contains("getFirstHealthCates");
        }
        assertTrue(methods.toString(), requestMethod);
        // onCreate is reported by the app (ActivityInfo) and by the platform's callbacks: once
        assertEquals(methods.toString(), methods.indexOf("ReportSelfNewActivity/onCreate"),
                methods.lastIndexOf("ReportSelfNewActivity/onCreate"));

        assertTrue(web != null);
        assertEquals(url, web.mActivityName);
        assertEquals(1_200_000L, web.mLaunchTimeUs);
    }
}
