package com.welvilio.agent.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galsalor.lib_common.permission.ApplyPermissionActivity;
import com.welvilio.agent.AgentTestApp;
import com.welvilio.agent.Screens;
import com.welvilio.agent.android.business.entity.AppStartResultBean;
import com.welvilio.agent.core.CoreManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * J1 rules: only a return after more than 30 s in the background is a warm start, and a warm start
 * gets its snapshot from the warm threshold (2 s unless set) up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AgentTestApp.class)
public class AppStartRulesTest {

    private ActivityController<ApplyPermissionActivity> screen;

    @Before
    public void openScreen() {
        screen = Screens.permissionScreen(RuntimeEnvironment.getApplication()).setup();
        CoreManager.awaitWorkers();
        // this process's cold start, if it was measured here, is not what these tests look at
        AppStartManager.getInstance().getStartResult(false);
    }

    private AppStartResultBean comeBack(long backgroundMs, long launchMs) {
        screen.pause().stop();
        Screens.pass(backgroundMs);
        screen.restart();
        Screens.pass(launchMs);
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

    @Test
    public void lowerWarmThresholdGivesSnapshot() {
        AppStartManager.getInstance().recordEndOffset(1000);
        AppStartResultBean warm = comeBack(40_000, 1500);
        assertNotNull(warm);
        assertNotNull(warm.mSnapshotBean);
    }
}
