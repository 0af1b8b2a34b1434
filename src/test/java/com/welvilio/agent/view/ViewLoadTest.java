package com.welvilio.agent.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.mine.activity.NewReportActivity;
import com.netease.nim.yunduo.ui.report_new.AddReportTypeActivity;
import com.netease.nim.yunduo.ui.report_new.NewReportListFragment;
import com.welvilio.agent.AgentTestBase;
import com.welvilio.agent.android.business.entity.ActivityResultBean;
import com.welvilio.agent.android.business.entity.MethodInfoBean;
import com.welvilio.agent.core.CoreManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Each screen's load time (from the new instance to the end of onStart) with its fragment's,
 * and a snapshot from the slow threshold (2 s unless set) up; a screen's result is made when the
 * user leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewLoadTest extends AgentTestBase {

    /** "My reports" takes loadMs to come up; then the user opens the add screen over it. */
    private List<ActivityResultBean> loadAndLeave(long loadMs) {
        signIn("cust_1001");
        ActivityController<NewReportActivity> reports = myReports().create();
        // the list fragment is added, asks for its data, and takes loadMs to show
        settle();
        pass(loadMs);
        reports.start().postCreate(null).resume().visible();
        settle();
        click(reports.get(), R.id.tv_head_right);
        over(reports);
        CoreManager.syncActivityState();
        return ViewTracker.getInstance().collectResults();
    }

    @Test
    public void slowScreenGetsItsLoadTimeFragmentAndASnapshot() {
        List<ActivityResultBean> results = loadAndLeave(2500);

        ActivityResultBean reports = find(results, NewReportActivity.class.getName());
        assertEquals(ActivityResultBean.TYPE_NATIVE, reports.mType);
        assertEquals(2_500_000L, reports.mLaunchTimeUs);
        assertFalse(reports.mIsQuit);
        assertEquals(NewReportListFragment.class.getName(), reports.mFragmentResults.get(0).mFragmentName);
        assertNotNull(reports.mSnapshotBean);
        List<String> methods = new ArrayList<String>();
        for (MethodInfoBean method : reports.mSnapshotBean.mMethodInfo) {
            methods.add(method.mName);
        }
        assertTrue(methods.toString(), methods.contains("NewReportActivity/onStart"));
        // the screen on show is handed out too, marked as the one the user quit on
        ActivityResultBean add = find(results, AddReportTypeActivity.class.getName());
        assertTrue(add.mIsQuit);
        assertNull(add.mSnapshotBean);
    }

    @Test
    public void belowTheSetThresholdNoSnapshot() {
        ViewTracker.getInstance().setSlowThreshold(3000);
        try {
            ActivityResultBean reports = find(loadAndLeave(2500), NewReportActivity.class.getName());
            assertEquals(2_500_000L, reports.mLaunchTimeUs);
            assertNull(reports.mSnapshotBean);
        } finally {
            ViewTracker.getInstance().setSlowThreshold(2000);
        }
    }

    static ActivityResultBean find(List<ActivityResultBean> results, String name) {
        for (ActivityResultBean result : results) {
            if (name.equals(result.mActivityName)) {
                return result;
            }
        }
        throw new AssertionError(name + " not in " + results);
    }
}
