package com.welvilio.agent.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.netease.nim.yunduo.ui.login.VersionCheckActivity;
import com.welvilio.agent.AgentTestBase;
import com.welvilio.agent.android.business.entity.AppStartResultBean;
import com.welvilio.agent.android.business.entity.MethodInfoBean;
import com.welvilio.agent.core.CoreManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The start-up time of one process: App starts the agent, the launcher comes up (cold), then
 * the app comes back after more than 30 s in the background (warm). The cold start is measured once
 * per process, so this test gets a sandbox (a process) of its own: the instrumented package makes
 * its configuration unlike every other test's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.welvilio.agent.startup")
public class AppStartColdWarmTest extends AgentTestBase {

    @Test
    public void coldStartThenWarmStartWithSnapshotsWhenSlow() {
        ActivityController<VersionCheckActivity> launcher = Robolectric.buildActivity(VersionCheckActivity.class);
        launcher.create();
        pass(5500);
        launcher.start().postCreate(null).resume().visible();
        CoreManager.awaitWorkers();

        AppStartResultBean cold = AppStartManager.getInstance().getStartResult(false);
        assertNotNull(cold);
        assertTrue(cold.isColdStart);
        assertFalse(cold.isWarnStart);
        assertTrue(cold.mLoadTimeUs >= 5_500_000L);
        // 5.5 s is above the 5 s cold threshold: the snapshot shows what ran meanwhile
        assertNotNull(cold.mSnapshotBean);
        List<String> methods = names(cold.mSnapshotBean.mMethodInfo);
        assertTrue(methods.toString(), methods.contains("App/attachBaseContext"));
        assertTrue(methods.toString(), methods.contains("App/onCreate"));
        assertTrue(methods.toString(), methods.contains("VersionCheckActivity/onCreate"));
        assertFalse(cold.mSnapshotBean.mThreadInfo.isEmpty());
        // the result is handed out once
        assertNull(AppStartManager.getInstance().getStartResult(false));

        launcher.pause().stop();
        pass(31_000);
        launcher.restart();
        pass(2500);
        launcher.resume();
        CoreManager.awaitWorkers();

        AppStartResultBean warm = AppStartManager.getInstance().getStartResult(false);
        assertNotNull(warm);
        assertTrue(warm.isWarnStart);
        assertFalse(warm.isColdStart);
        assertEquals(2_500_000L, warm.mLoadTimeUs);
        // 2.5 s is above the 2 s warm threshold
        assertNotNull(warm.mSnapshotBean);
        assertTrue(names(warm.mSnapshotBean.mMethodInfo).contains("VersionCheckActivity/onRestart"));
    }

    private static List<String> names(List<MethodInfoBean> methods) {
        List<String> names = new ArrayList<String>();
        for (MethodInfoBean method : methods) {
            names.add(method.mName);
        }
        return names;
    }
}
