package com.welvilio.agent.android.engine.external;

import android.app.Application;
import android.content.Context;

import com.welvilio.agent.activity.ActivityTracker;
import com.welvilio.agent.event.EventRecordTracker;

/**
 * Application hooks, called by the app's Application around attachBaseContext and onCreate.
 */
public final class AppStateInfo {

    private AppStateInfo() {
    }

    public static void attachBaseContextBegin(Application app, Context base) {
        ActivityTracker.getInstance().attach(app);
        EventRecordTracker.getInstance().begin(app.getClass().getName(), "attachBaseContext");
    }

    public static void attachBaseContextEnd(Application app) {
        EventRecordTracker.getInstance().end(app.getClass().getName(), "attachBaseContext");
    }

    public static void onCreateAppBegin(String appName) {
        EventRecordTracker.getInstance().begin(appName, "onCreate");
    }

    public static void onCreateAppEnd(String appName) {
        EventRecordTracker.getInstance().end(appName, "onCreate");
    }
}
