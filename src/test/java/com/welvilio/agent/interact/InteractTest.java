package com.welvilio.agent.interact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActivityThread;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_news.fragment.ChannelFragment;
import com.galsalor.lib_news.fragment.NewsFragment;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.mine.activity.NewReportActivity;
import com.netease.nim.yunduo.ui.mine.LogisticsFragment;
import com.netease.nim.yunduo.ui.mymain.MainActivity;
import com.netease.nim.yunduo.ui.report.ReportOthersActivity;
import com.netease.nim.yunduo.ui.report_new.NewReportListFragment;
import com.welvilio.agent.AgentTestBase;
import com.welvilio.agent.android.business.entity.ActivityResultBean;
import com.welvilio.agent.android.business.entity.InteractResultBean;
import com.welvilio.agent.android.business.entity.MethodInfoBean;
import com.welvilio.agent.android.business.entity.UserTrackBean;
import com.welvilio.agent.core.CoreManager;
import com.welvilio.agent.usertrack.UserTrackManager2;
import com.welvilio.agent.view.ViewTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * A click handler that runs longer than the slow threshold (1 s unless set) on the main
 * thread makes the screen visit a slow interaction, reported when the screen pauses. The click is
 * "add a child's account" on the children page of "my reports"; the system takes the given time to
 * start the screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class InteractTest extends AgentTestBase {

    private List<InteractResultBean> addAccountTaking(final long ms) {
        signIn("cust_1001");
        ActivityController<NewReportActivity> reports = myReports().setup();
        settle();
        layout(reports.get());
        click(((RecyclerView) reports.get().findViewById(R.id.rv_new_report)).getChildAt(2));
        ActivityController<ReportOthersActivity> members = over(reports);
        layout(members.get());
        pass(200);
        RecyclerView list = members.get().findViewById(R.id.rv_members);
        clickTaking(ms, list.getChildAt(1).findViewById(R.id.other_add_layout));
        members.pause();
        CoreManager.awaitWorkers();
        return InteractTracker.getInstance().collectResults();
    }

    /** A tap whose handler starts a screen, which the system takes ms to start. */
    private void clickTaking(final long ms, View view) {
        Instrumentation system = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
        Instrumentation.ActivityMonitor slowStart = new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Intent intent) {
                pass(ms);
                return null;
            }
        };
        system.addMonitor(slowStart);
        click(view);
        system.removeMonitor(slowStart);
    }

    @Test
    public void slowClickIsReportedWithItsScreenMethodsAndTrail() {
        List<InteractResultBean> results = addAccountTaking(1500);

        assertEquals(results.toString(), 1, results.size());
        InteractResultBean slow = results.get(0);
        assertEquals(ReportOthersActivity.class.getName(), slow.mActivityResult.mActivityName);
        MethodInfoBean click = null;
        for (MethodInfoBean method : slow.mMethodInfo) {
            if ("AddAccountHolder/onClick".equals(method.mName)) {
                click = method;
            }
        }
        assertTrue(slow.mMethodInfo.toString(), click != null);
        assertEquals(1_500_000L, click.mEndTimeUs - click.mStartTimeUs);
        assertEquals(5, click.mMethodType);
        assertTrue(slow.mThreadInfo.size() > 0);
        UserTrackBean visit = slow.mUserTrack[slow.mUserTrack.length - 1];
        assertEquals(ReportOthersActivity.class.getName(), visit.mActivityName);
    }

    /**
     * From the main screen: 我的 for 2 s, 报告 for 2 s, 我的 for 3 s, then 首页, where the channel menu takes
     * 1.5 s to open. Only the tab on show is on screen: the slow click is 首页's, the reports
     * list's stay ends when 我的 shows, and neither it nor the never-shown recent contacts
     * (the 消息 badge's fragment, in a gone container) is reported visible. The fragments inside
     * a tab (首页's channel pages, 我的's logistics) come and go with it, and the logistics page that
     * 我的's second visit replaces (its view destroyed, the fragment kept) is off screen too.
     */
    @Test
    public void tabsOnShowAloneAreOnScreen() {
        signIn("cust_1001");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class)).setup();
        settle();
        ViewGroup tabs = main.get().findViewById(R.id.navigateTabBar);
        click(tabs.getChildAt(4));
        pass(2000);
        click(tabs.getChildAt(1));
        pass(2000);
        click(tabs.getChildAt(4));
        pass(3000);
        click(tabs.getChildAt(0));
        Fragment home = main.get().getSupportFragmentManager().findFragmentByTag("main_tab_0");
        clickTaking(1500, home.getView().findViewById(R.id.iv_menu));
        main.pause();
        CoreManager.awaitWorkers();

        List<InteractResultBean> slow = InteractTracker.getInstance().collectResults();
        assertEquals(slow.toString(), 1, slow.size());
        assertEquals(NewsFragment.class.getName(), slow.get(0).mActivityResult.mFragmentResults.get(0).mFragmentName);
        UserTrackBean reportsStay = null;
        for (UserTrackBean track : UserTrackManager2.getTrackList()) {
            assertNotEquals(RecentContactsFragment.class.getName(), track.mFragmentName);
            if (NewReportListFragment.class.getName().equals(track.mFragmentName)) {
                reportsStay = track;
            }
            if (ChannelFragment.class.getName().equals(track.mFragmentName)) {
                assertTrue(track.toString(), track.mStayingTime < 2000);
            }
        }
        assertTrue(String.valueOf(reportsStay), reportsStay.mStayingTime >= 2000 && reportsStay.mStayingTime < 3000);
        int logistics = 0;
        for (ActivityResultBean page : ViewTracker.getInstance().collectResults()) {
            for (ActivityResultBean.FragmentResultBean fragment : page.mFragmentResults) {
                logistics += fragment.mFragmentName.equals(LogisticsFragment.class.getName()) ? 1 : 0;
                if (fragment.mFragmentName.equals(NewReportListFragment.class.getName())
                        || fragment.mFragmentName.equals(RecentContactsFragment.class.getName())
                        || fragment.mFragmentName.equals(LogisticsFragment.class.getName())) {
                    assertFalse(fragment.toString(), fragment.mVisible);
                }
            }
        }
        assertEquals(2, logistics);
    }

    @Test
    public void quickClickIsNoSlowInteraction() {
        assertTrue(addAccountTaking(500).isEmpty());
    }
}
