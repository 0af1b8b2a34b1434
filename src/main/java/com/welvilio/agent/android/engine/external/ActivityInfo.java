/*
 * Static hooks that bracket an activity's lifecycle methods. Each begin call hands
 * ActivityTracker's singleton the activity's class name and an ActivityEvent, and the matching end
 * call sends the same name and event. Create, start, restart, resume and pause each have such a
 * pair, while stop and finish take one call each. The tracker receives only the name and the
 * event, so the app must pass the same name to a begin and its end.
 */
package com.welvilio.agent.android.engine.external;

import com.welvilio.agent.activity.ActivityEvent;
import com.welvilio.agent.activity.ActivityTracker;

/**
 * Activity lifecycle hooks, called by the app at the begin and end of its lifecycle methods with
 * the activity's class name; they go to the activity tracker.
 */
public final class ActivityInfo {

    /**
     * Not instantiable; every hook is static and keeps no state here.
     */
    private ActivityInfo() {
    }

    /**
     * ON_CREATE is the event for the create pair, so this and endTraceActivity must both be called
     * around onCreate.
     */
    public static void startTraceActivity(String activityName) {
        ActivityTracker.getInstance().begin(activityName, ActivityEvent.ON_CREATE);
    }

    public static void endTraceActivity(String activityName) {
        ActivityTracker.getInstance().end(activityName, ActivityEvent.ON_CREATE);
    }

    /**
     * ACTION_START and ACTION_RESTART are distinct events, so the onStart and onRestart brackets
     * reach the tracker as different phases.
     */
    public static void onStartTrace(String activityName) {
        ActivityTracker.getInstance().begin(activityName, ActivityEvent.ACTION_START);
    }

    public static void endStartTrace(String activityName) {
        ActivityTracker.getInstance().end(activityName, ActivityEvent.ACTION_START);
    }

    public static void onReStartTrace(String activityName) {
        ActivityTracker.getInstance().begin(activityName, ActivityEvent.ACTION_RESTART);
    }

    public static void endReStartTrace(String activityName) {
        ActivityTracker.getInstance().end(activityName, ActivityEvent.ACTION_RESTART);
    }

    public static void resumeActivity(String activityName) {
        ActivityTracker.getInstance().begin(activityName, ActivityEvent.ON_RESUME);
    }

    public static void endResumeTrace(String activityName) {
        ActivityTracker.getInstance().end(activityName, ActivityEvent.ON_RESUME);
    }

    /**
     * Pause opens with begin like the others; stop, by contrast, has no end call.
     */
    public static void pauseActivity(String activityName) {
        ActivityTracker.getInstance().begin(activityName, ActivityEvent.ON_PAUSE);
    }

    public static void endPauseActivity(String activityName) {
        ActivityTracker.getInstance().end(activityName, ActivityEvent.ON_PAUSE);
    }

    /**
     * Called from onStop, with no name: the activity being stopped.
     */
    public static void stopActivity() {
        ActivityTracker.getInstance().stop(null);
    }

    /**
     * Unlike stopActivity, this passes the name through to the tracker.
     */
    public static void finishActivity(String activityName) {
        ActivityTracker.getInstance().finish(activityName);
    }
}
