package com.welvilio.agent.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.netease.nim.yunduo.mine.activity.NewReportActivity;
import com.welvilio.agent.AgentTestBase;
import com.welvilio.agent.android.business.entity.AppStartResultBean;
import com.welvilio.agent.core.CoreManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Start-up rules: only a return after more than 30 s in the background is a warm start, and a warm start
 * below the warm threshold (2 s) has no snapshot.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartRulesTest extends AgentTestBase {

    private AppStartResultBean comeBack(long backgroundMs, long launchMs) {
        signIn("cust_1001");
        ActivityController<NewReportActivity> screen = myReports().setup();
        settle();
        CoreManager.awaitWorkers();
        // this process's cold start, if it was measured here, is not what these tests look at
        AppStartManager.getInstance().getStartResult(false);
        screen.pause().stop();
        pass(backgroundMs);
        screen.restart();
        pass(launchMs);
        screen.resume();
        CoreManager.awaitWorkers();
        return AppStartManager.getInstance().getStartResult(false);
    }

    @Test
    public void returnWithin30sIsNoWarmStart() {
        assertNull(comeBack(20_000, 2500));
    }

    @Test
    public void warmStartBelowThresholdHasNoSnapshot() {
        AppStartResultBean warm = comeBack(40_000, 1500);
        assertNotNull(warm);
        assertTrue(warm.isWarnStart);
        assertEquals(1_500_000L, warm.mLoadTimeUs);
        assertNull(warm.mSnapshotBean);
    }
}
