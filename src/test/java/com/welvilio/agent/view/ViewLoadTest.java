package com.welvilio.agent.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galsalor.lib_common.permission.ApplyPermissionActivity;
import com.welvilio.agent.AgentTestApp;
import com.welvilio.agent.Screens;
import com.welvilio.agent.android.business.entity.ActivityResultBean;
import com.welvilio.agent.android.business.entity.MethodInfoBean;
import com.welvilio.agent.core.CoreManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * J3: each screen's load time (from the new instance to the end of onStart), with a snapshot
 * from the slow threshold (2 s unless set) up; a screen's result is made when the user leaves it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AgentTestApp.class)
public class ViewLoadTest {

    private static List<ActivityResultBean> loadAndLeave(long loadMs) {
        ActivityController<ApplyPermissionActivity> screen = Screens.permissionScreen(RuntimeEnvironment.getApplication());
        screen.create();
        Screens.pass(loadMs);
        screen.start().postCreate(null).resume().visible();
        Screens.openOver(screen);
        CoreManager.syncActivityState();
        return ViewTracker.getInstance().collectResults();
    }

    @Test
    public void slowScreenGetsItsLoadTimeAndASnapshot() {
        List<ActivityResultBean> results = loadAndLeave(2500);

        ActivityResultBean permission = find(results, ApplyPermissionActivity.class.getName());
        assertEquals(ActivityResultBean.TYPE_NATIVE, permission.mType);
        assertEquals(2_500_000L, permission.mLaunchTimeUs);
        assertFalse(permission.mIsQuit);
        assertNotNull(permission.mSnapshotBean);
        List<String> methods = new ArrayList<String>();
        for (MethodInfoBean method : permission.mSnapshotBean.mMethodInfo) {
            methods.add(method.mName);
        }
        assertTrue(methods.toString(), methods.contains("ApplyPermissionActivity/onCreate"));
        assertTrue(methods.toString(), methods.contains("ApplyPermissionActivity/onStart"));
        // the screen on show is handed out too, marked as the one the user quit on
        ActivityResultBean other = find(results, Activity.class.getName());
        assertTrue(other.mIsQuit);
        assertNull(other.mSnapshotBean);
    }

    @Test
    public void belowTheSetThresholdNoSnapshot() {
        ViewTracker.getInstance().setSlowThreshold(3000);
        try {
            ActivityResultBean permission = find(loadAndLeave(2500), ApplyPermissionActivity.class.getName());
            assertEquals(2_500_000L, permission.mLaunchTimeUs);
            assertNull(permission.mSnapshotBean);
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
