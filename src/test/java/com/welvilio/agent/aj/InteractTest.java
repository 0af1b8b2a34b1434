package com.welvilio.agent.aj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.galsalor.lib_common.permission.ApplyPermissionActivity;
import com.welvilio.agent.AgentTestApp;
import com.welvilio.agent.Screens;
import com.welvilio.agent.android.business.entity.InteractResultBean;
import com.welvilio.agent.android.business.entity.MethodInfoBean;
import com.welvilio.agent.android.business.entity.UserTrackBean;
import com.welvilio.agent.android.engine.external.MethodInfo;
import com.welvilio.agent.core.CoreManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * J4: a click handler that runs longer than the slow threshold (1 s unless set) on the main
 * thread makes the screen visit a slow interaction, reported when the screen pauses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AgentTestApp.class)
public class InteractTest {

    private static List<InteractResultBean> clickTaking(long ms) {
        ActivityController<ApplyPermissionActivity> screen = Screens.permissionScreen(RuntimeEnvironment.getApplication()).setup();
        Screens.pass(200);
        // a click handler of the screen, instrumented as the app's are, whose work takes ms
        View content = screen.get().findViewById(android.R.id.content);
        MethodInfo.onClickEventEnter(content, ApplyPermissionActivity.class);
        Screens.pass(ms);
        MethodInfo.onClickEventEnd();
        screen.pause();
        CoreManager.awaitWorkers();
        return InteractTracker.getInstance().collectResults();
    }

    @Test
    public void slowClickIsReportedWithItsScreenMethodsAndTrail() {
        List<InteractResultBean> results = clickTaking(1500);

        assertEquals(1, results.size());
        InteractResultBean slow = results.get(0);
        assertEquals(ApplyPermissionActivity.class.getName(), slow.mActivityResult.mActivityName);
        MethodInfoBean click = null;
        for (MethodInfoBean method : slow.mMethodInfo) {
            if ("ApplyPermissionActivity/onClick".equals(method.mName)) {
                click = method;
            }
        }
        assertTrue(slow.mMethodInfo.toString(), click != null);
        assertEquals(1_500_000L, click.mEndTimeUs - click.mStartTimeUs);
        assertEquals(5, click.mMethodType);
        assertTrue(slow.mThreadInfo.size() > 0);
        UserTrackBean visit = slow.mUserTrack[slow.mUserTrack.length - 1];
        assertEquals(ApplyPermissionActivity.class.getName(), visit.mActivityName);
    }

    @Test
    public void quickClickIsNoSlowInteraction() {
        assertTrue(clickTaking(500).isEmpty());
    }

    @Test
    public void lowerThresholdCountsTheQuickClick() {
        InteractTracker.getInstance().setSlowThreshold(400);
        try {
            assertEquals(1, clickTaking(500).size());
        } finally {
            InteractTracker.getInstance().setSlowThreshold(1000);
        }
    }
}
