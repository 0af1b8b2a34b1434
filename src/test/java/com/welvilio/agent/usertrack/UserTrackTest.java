package com.welvilio.agent.usertrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.galsalor.lib_common.permission.ApplyPermissionActivity;
import com.welvilio.agent.AgentTestApp;
import com.welvilio.agent.Screens;
import com.welvilio.agent.android.business.entity.FunctionBean;
import com.welvilio.agent.android.business.entity.UserTrackBean;
import com.welvilio.agent.android.engine.external.MethodInfo;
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
 * J2: the user's trail: the permission screen, another screen over it, the permission screen
 * again with a click, then the app leaves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AgentTestApp.class)
public class UserTrackTest {

    @Test
    public void trailHasEachStayWithItsTimeAndClicks() {
        ActivityController<ApplyPermissionActivity> permission = Screens.permissionScreen(RuntimeEnvironment.getApplication()).setup();
        Screens.pass(3000);
        ActivityController<Activity> other = Screens.openOver(permission);
        Screens.pass(2000);
        Screens.closeOver(other, permission);
        Screens.pass(1000);
        // a click handler of the screen, instrumented as the app's are
        View content = permission.get().findViewById(android.R.id.content);
        MethodInfo.onClickEventEnter(content, ApplyPermissionActivity.class);
        MethodInfo.onClickEventEnd();
        permission.pause().stop();
        CoreManager.syncActivityState();

        List<UserTrackBean> tracks = UserTrackManager2.getTrackList();
        assertEquals(tracks.toString(), 3, tracks.size());
        assertEquals(ApplyPermissionActivity.class.getName(), tracks.get(0).mActivityName);
        assertStay(3000, tracks.get(0));
        assertTrue(events(tracks.get(0)).contains("onResume"));
        assertEquals(Activity.class.getName(), tracks.get(1).mActivityName);
        assertStay(2000, tracks.get(1));
        assertEquals(ApplyPermissionActivity.class.getName(), tracks.get(2).mActivityName);
        assertStay(1000, tracks.get(2));
        String click = "onClick(ApplyPermissionActivity," + content.getClass().getSimpleName() + "#content)";
        assertTrue(events(tracks.get(2)).toString(), events(tracks.get(2)).contains(click));
        // each track is handed out once
        assertTrue(UserTrackManager2.getTrackList().isEmpty());
    }

    /**
     * The stay is the time passed, plus the few ms Robolectric lets pass drawing a screen.
     */
    private static void assertStay(long ms, UserTrackBean track) {
        assertTrue(track.toString(), track.mStayingTime >= ms && track.mStayingTime < ms + 100);
    }

    private static List<String> events(UserTrackBean track) {
        List<String> events = new ArrayList<String>();
        for (FunctionBean function : track.mFunctions) {
            events.add(function.mEvent);
        }
        return events;
    }
}
