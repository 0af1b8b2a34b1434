package com.welvilio.agent.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.mine.activity.NewReportActivity;
import com.welvilio.agent.AgentTestBase;
import com.welvilio.agent.usertrack.UserTrackManager2;
import com.welvilio.agent.view.ViewTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The agent's own preferences: a module switch set there to false (kept in the agent's file)
 * leaves that module out when the agent next starts; the switches never set stay on.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest extends AgentTestBase {

    @Test
    public void switchedOffModuleIsLeftOutAtTheNextStart() {
        Application app = app();
        SharedPrefs.putBoolean("configResponseActivity", false);
        assertFalse(app.getSharedPreferences("welvilio_agent", 0).getBoolean("configResponseActivity", true));
        // the next process start: App's attachBaseContext starts the agent again
        CoreManager.getInstance().stop();
        CoreManager.getInstance().start(app, app.getBaseContext());

        signIn("cust_1001");
        ActivityController<NewReportActivity> reports = myReports().setup();
        settle();
        pass(1000);
        click(reports.get(), R.id.tv_head_right);
        over(reports);
        CoreManager.syncActivityState();

        assertTrue(ViewTracker.getInstance().collectResults().isEmpty());
        assertFalse(UserTrackManager2.getTrackList().isEmpty());
    }
}
