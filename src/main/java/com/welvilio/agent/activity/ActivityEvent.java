package com.welvilio.agent.activity;

import com.welvilio.agent.event.BaseEvent;

/**
 * Begin or end of an activity lifecycle hook. The hook is the method name; the activity is the
 * class name. The consumers name the same hooks in their own words, so several constants share
 * one value.
 */
public class ActivityEvent extends BaseEvent {

    /** A new activity instance: emitted right before its onCreate. */
    public static final String ACTION_INIT = "init";
    public static final String START_METHOD = ACTION_INIT;

    public static final String ON_CREATE = "onCreate";
    public static final String ACTION_CREATE = ON_CREATE;
    public static final String ACTIVITY_CREATE = ON_CREATE;

    public static final String ACTION_START = "onStart";

    public static final String ACTION_RESTART = "onRestart";
    public static final String RESTART_METHOD = ACTION_RESTART;

    public static final String ON_RESUME = "onResume";
    public static final String ACTION_RESUME = ON_RESUME;

    public static final String ON_PAUSE = "onPause";
    public static final String ACTION_PAUSE = ON_PAUSE;

    /** The activity stops being the screen the user is on. */
    public static final String ON_STOP = "onStop";
    public static final String ACTION_STOP = ON_STOP;
    public static final String END_METHOD = ON_STOP;

    /**
     * The app comes to the foreground: begins (type 0) when a launch from the background starts,
     * ends (type 1) when the first screen after any launch, cold or warm, has resumed.
     */
    public static final String ACTION_LAUNCH = "launch";
    public static final String LAUNCH_START = ACTION_LAUNCH;
    public static final String LAUNCH_END = ACTION_LAUNCH;

    public ActivityEvent() {
    }

    ActivityEvent(String activityName, String hook, int eventType) {
        stamp(activityName, hook, eventType, 0);
    }

    public String getActivityName() {
        return getClassName();
    }

    /** The hook, as the startup service names it. */
    public String getName() {
        return getMethodName();
    }

    /** The hook, as the user track names it. */
    public String getEventName() {
        return getMethodName();
    }

    /** The hook, as the view and interaction services name it. */
    public String getAction() {
        return getMethodName();
    }

    /** 0 begin, 1 end. */
    public int getType() {
        return getEventType();
    }
}
