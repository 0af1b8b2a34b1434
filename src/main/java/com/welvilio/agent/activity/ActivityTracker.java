package com.welvilio.agent.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.welvilio.agent.appstate.AppStateTracker;
import com.welvilio.agent.event.Tracker;
import com.welvilio.agent.fragment.FragmentEventTracker;
import com.welvilio.agent.log.AgentLog;
import com.welvilio.agent.state.AppState;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Turns activity lifecycle hooks into ActivityEvents for its listeners. Hooks come from two
 * sources: the app's own ActivityInfo calls, and the Application's lifecycle callbacks (once
 * attach has been called), which cover the activities and hooks the app does not instrument. A hook
 * is begun by whichever source comes first and ended by whichever ends it first; the other
 * source's call is then dropped.
 * <p>
 * The listeners see one screen at a time: when another activity begins, the one the user left is
 * stopped first (ON_STOP begin and end), and the real onStop that comes later is dropped. The
 * tracker also makes up the INIT event of a new activity instance, the restart of a stopped
 * instance, the launch events and the foreground/background changes (counted from started
 * activities).
 */
public final class ActivityTracker extends Tracker<ActivityEventListener> {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private final Set<String> openHooks = new HashSet<String>();
    /** Activities whose stop was already passed on, until they come back. */
    private final Set<String> leftActivities = new HashSet<String>();
    /** Instances that have been stopped: their next start is a restart. */
    private final Map<Activity, Boolean> stoppedInstances = new WeakHashMap<Activity, Boolean>();

    private volatile String currentActivity;
    private String lastPaused;
    private String stoppingActivity;
    private String lastEndedHook;
    /** The process has just started: the first resume that ends ends the cold launch. */
    private boolean launchPending = true;
    private boolean launchedOnce;
    private int startedCount;
    private boolean configurationChanging;
    private Application application;
    private Callbacks callbacks;

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    /**
     * The activity of the screen the user is on (its class name), or null before any.
     */
    public String getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Registers the lifecycle callbacks on the application. Another application (a new process, as
     * far as the tracker can tell) starts the tracker afresh.
     */
    public synchronized void attach(Application app) {
        if (app == null || app == application) {
            return;
        }
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
            openHooks.clear();
            leftActivities.clear();
            stoppedInstances.clear();
            currentActivity = null;
            lastPaused = null;
            stoppingActivity = null;
            lastEndedHook = null;
            launchPending = true;
            launchedOnce = false;
            startedCount = 0;
            configurationChanging = false;
        }
        application = app;
        callbacks = new Callbacks();
        app.registerActivityLifecycleCallbacks(callbacks);
    }

    public synchronized void begin(String activity, String hook) {
        if (activity == null || hook == null) {
            return;
        }
        String key = activity + '#' + hook;
        if (openHooks.contains(key)) {
            return;
        }
        if (ActivityEvent.ON_CREATE.equals(hook) || ActivityEvent.ACTION_RESTART.equals(hook)
                || ActivityEvent.ACTION_START.equals(hook) || ActivityEvent.ON_RESUME.equals(hook)) {
            String previous = currentActivity;
            if (previous != null && !previous.equals(activity) && !leftActivities.contains(previous)) {
                emitStop(previous);
            }
            leftActivities.remove(activity);
            currentActivity = activity;
        }
        if (ActivityEvent.ON_CREATE.equals(hook)) {
            emit(activity, ActivityEvent.ACTION_INIT, 0);
            emit(activity, ActivityEvent.ACTION_INIT, 1);
        }
        openHooks.add(key);
        emit(activity, hook, 0);
    }

    public synchronized void end(String activity, String hook) {
        if (activity == null || hook == null || !openHooks.remove(activity + '#' + hook)) {
            return;
        }
        emit(activity, hook, 1);
        lastEndedHook = activity + '#' + hook;
        if (ActivityEvent.ON_PAUSE.equals(hook)) {
            lastPaused = activity;
        } else if (ActivityEvent.ON_RESUME.equals(hook) && launchPending) {
            launchPending = false;
            launchedOnce = true;
            emit(activity, ActivityEvent.LAUNCH_END, 1);
        }
    }

    /**
     * The activity stops; a null name means the one being stopped now, else the one paused last.
     */
    public synchronized void stop(String activity) {
        String name = activity != null ? activity
                : stoppingActivity != null ? stoppingActivity
                : lastPaused != null ? lastPaused : currentActivity;
        if (name == null || leftActivities.contains(name)) {
            return;
        }
        emitStop(name);
    }

    public synchronized void finish(String activity) {
        AgentLog.getInstance().debug("ActivityTracker %s finishes", activity);
    }

    private void emitStop(String activity) {
        leftActivities.add(activity);
        openHooks.remove(activity + '#' + ActivityEvent.ON_STOP);
        emit(activity, ActivityEvent.ON_STOP, 0);
        emit(activity, ActivityEvent.ON_STOP, 1);
    }

    private void emit(String activity, String hook, int eventType) {
        ActivityEvent event = new ActivityEvent(activity, hook, eventType);
        for (ActivityEventListener listener : listeners()) {
            try {
                listener.onActivityEvent(event);
            } catch (Throwable t) {
                AgentLog.getInstance().error("ActivityTracker listener error", t);
            }
        }
    }

    private synchronized void onStarting(Activity activity) {
        String name = activity.getClass().getName();
        if (startedCount++ == 0) {
            if (configurationChanging) {
                configurationChanging = false;
            } else {
                if (launchedOnce) {
                    launchPending = true;
                    emit(name, ActivityEvent.LAUNCH_START, 0);
                }
                AppStateTracker.getInstance().dispatch(AppState.FOREGROUND);
            }
        }
        // Android has no callback for onRestart: a stopped instance that starts again restarted,
        // unless the app's own onRestart calls have just said so.
        if (stoppedInstances.containsKey(activity) && !(name + '#' + ActivityEvent.ACTION_RESTART).equals(lastEndedHook)) {
            begin(name, ActivityEvent.ACTION_RESTART);
            end(name, ActivityEvent.ACTION_RESTART);
        }
        begin(name, ActivityEvent.ACTION_START);
    }

    private synchronized void onStopped(Activity activity) {
        stoppingActivity = null;
        stoppedInstances.put(activity, Boolean.TRUE);
        if (startedCount > 0 && --startedCount == 0) {
            if (activity.isChangingConfigurations()) {
                configurationChanging = true;
            } else {
                AppStateTracker.getInstance().dispatch(AppState.BACKGROUND);
            }
        }
    }

    private synchronized void onStopping(Activity activity) {
        stoppingActivity = activity.getClass().getName();
        stop(stoppingActivity);
    }

    private final class Callbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
            if (activity instanceof FragmentActivity) {
                FragmentEventTracker.getInstance().watch((FragmentActivity) activity);
            }
            begin(activity.getClass().getName(), ActivityEvent.ON_CREATE);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
            end(activity.getClass().getName(), ActivityEvent.ON_CREATE);
        }

        @Override
        public void onActivityPreStarted(Activity activity) {
            onStarting(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPostStarted(Activity activity) {
            end(activity.getClass().getName(), ActivityEvent.ACTION_START);
        }

        @Override
        public void onActivityPreResumed(Activity activity) {
            begin(activity.getClass().getName(), ActivityEvent.ON_RESUME);
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPostResumed(Activity activity) {
            end(activity.getClass().getName(), ActivityEvent.ON_RESUME);
        }

        @Override
        public void onActivityPrePaused(Activity activity) {
            begin(activity.getClass().getName(), ActivityEvent.ON_PAUSE);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityPostPaused(Activity activity) {
            end(activity.getClass().getName(), ActivityEvent.ON_PAUSE);
        }

        @Override
        public void onActivityPreStopped(Activity activity) {
            onStopping(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivityPostStopped(Activity activity) {
            onStopped(activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (ActivityTracker.this) {
                stoppedInstances.remove(activity);
            }
        }
    }
}
