/*
 * Receives each foreground or background change that AppStateTracker dispatches.
 */
package com.welvilio.agent.appstate;

import com.welvilio.agent.state.AppState;

public interface AppStateListener {

    void onAppEvent(AppState state);
}
