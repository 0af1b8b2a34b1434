/*
 * Receives every ActivityEvent that ActivityTracker emits; the tracker catches and logs its
 * exceptions.
 */
package com.welvilio.agent.activity;

public interface ActivityEventListener {

    void onActivityEvent(ActivityEvent event);
}
