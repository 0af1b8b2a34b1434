package com.welvilio.agent.android.engine.external;

import android.app.Application;
import android.content.Context;

import com.welvilio.agent.core.CoreManager;
import com.welvilio.agent.event.EventRecordTracker;
import com.welvilio.agent.startup.AppStartManager;

/**
 * Application hooks, called by the app's Application around attachBaseContext and onCreate. The
 * first starts the agent (and the cold start-up time); the attach step and onCreate are traced as
 * the first methods of the start-up.
 */
public final class AppStateInfo {

    private AppStateInfo() {
    }

    public static void attachBaseContextBegin(Application app, Context base) {
        CoreManager.getInstance().start(app, base);
    }

    public static void attachBaseContextEnd(Application app) {
        AppStartManager.getInstance().flushStartup(app);
    }

    public static void onCreateAppBegin(String appName) {
        EventRecordTracker.getInstance().begin(appName, "onCreate");
    }

    public static void onCreateAppEnd(String appName) {
        EventRecordTracker.getInstance().end(appName, "onCreate");
    }
}
