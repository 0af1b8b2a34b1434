package com.welvilio.agent.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.galsalor.lib_common.permission.ApplyPermissionActivity;
import com.welvilio.agent.AgentTestApp;
import com.welvilio.agent.Screens;
import com.welvilio.agent.aj.InteractTracker;
import com.welvilio.agent.android.engine.external.MethodInfo;
import com.welvilio.agent.view.ViewTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * J6: the agent's own preferences: what is put through SharedPrefs lives in the agent's file, and
 * a module switch set there to false leaves that module out when the agent starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AgentTestApp.class)
public class PreferencesTest {

    @Test
    public void valuesLiveInTheAgentsFile() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefs.putString("tcpingUrl", "https://a.example/ping#https://b.example/ping");
        assertEquals("https://a.example/ping#https://b.example/ping",
                app.getSharedPreferences("welvilio_agent", 0).getString("tcpingUrl", null));
        assertEquals(2, SharedPrefs.getStringArray("tcpingUrl").length);
        // a switch never set is on
        assertTrue(SharedPrefs.getBooleanOrDefault("configResponseActivity", true));
    }

    @Test
    public void switchedOffModuleIsLeftOut() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefs.putBoolean("configResponseLagMultipleInteract", false);
        CoreManager.getInstance().stop();
        CoreManager.getInstance().start(app, app.getBaseContext());

        ActivityController<ApplyPermissionActivity> screen = Screens.permissionScreen(app).setup();
        View content = screen.get().findViewById(android.R.id.content);
        MethodInfo.onClickEventEnter(content, ApplyPermissionActivity.class);
        Screens.pass(1500);
        MethodInfo.onClickEventEnd();
        screen.pause();
        CoreManager.awaitWorkers();

        assertTrue(InteractTracker.getInstance().collectResults().isEmpty());
        // the other modules run
        assertFalse(ViewTracker.getInstance().collectResults().isEmpty());
    }
}
