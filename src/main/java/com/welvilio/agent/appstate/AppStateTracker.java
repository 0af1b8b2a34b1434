/*
 * A singleton that hands each AppState change to every registered AppStateListener after logging
 * it. Listeners are called in turn, on the thread that calls dispatch.
 */
package com.welvilio.agent.appstate;

import com.welvilio.agent.event.Tracker;
import com.welvilio.agent.log.AgentLog;
import com.welvilio.agent.state.AppState;

/**
 * Passes foreground/background changes, counted by the activity tracker, to its listeners.
 */
public final class AppStateTracker extends Tracker<AppStateListener> {

    private static final AppStateTracker INSTANCE = new AppStateTracker();

    private AppStateTracker() {
    }

    public static AppStateTracker getInstance() {
        return INSTANCE;
    }

    public void dispatch(AppState newState) {
        AgentLog.getInstance().debug("AppStateTracker app is %s", newState);
        for (AppStateListener listener : listeners()) {
            // Each listener gets its own try, so one that throws is logged and the rest are still
            // called.
            try {
                listener.onAppEvent(newState);
            } catch (Throwable t) {
                AgentLog.getInstance().error("AppStateTracker listener error", t);
            }
        }
    }
}
