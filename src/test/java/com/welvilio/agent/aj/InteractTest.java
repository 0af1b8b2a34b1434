package com.welvilio.agent.aj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActivityThread;
import android.app.Instrumentation;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.mine.activity.NewReportActivity;
import com.netease.nim.yunduo.ui.report.ReportOthersActivity;
import com.welvilio.agent.AgentTestBase;
import com.welvilio.agent.android.business.entity.InteractResultBean;
import com.welvilio.agent.android.business.entity.MethodInfoBean;
import com.welvilio.agent.android.business.entity.UserTrackBean;
import com.welvilio.agent.core.CoreManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * J4: a click handler that runs longer than the slow threshold (1 s unless set) on the main
 * thread makes the screen visit a slow interaction, reported when the screen pauses. The click is
 * "add a child's account" on the children page of "my reports"; the system takes the given time to
 * start the screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class InteractTest extends AgentTestBase {

    private List<InteractResultBean> addAccountTaking(final long ms) {
        signIn("c-self");
        ActivityController<NewReportActivity> reports = myReports().setup();
        settle();
        layout(reports.get());
        click(((RecyclerView) reports.get().findViewById(R.id.rv_new_report)).getChildAt(2));
        ActivityController<ReportOthersActivity> members = over(reports);
        layout(members.get());
        pass(200);
        Instrumentation system = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
        Instrumentation.ActivityMonitor slowStart = new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Intent intent) {
                pass(ms);
                return null;
            }
        };
        system.addMonitor(slowStart);
        RecyclerView list = members.get().findViewById(R.id.rv_members);
        click(list.getChildAt(1).findViewById(R.id.other_add_layout));
        system.removeMonitor(slowStart);
        members.pause();
        CoreManager.awaitWorkers();
        return InteractTracker.getInstance().collectResults();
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

    @Test
    public void quickClickIsNoSlowInteraction() {
        assertTrue(addAccountTaking(500).isEmpty());
    }
}
