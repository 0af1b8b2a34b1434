/*
 * Receives each begin and end MethodEvent that MethodEventTracker dispatches.
 */
package com.welvilio.agent.method;

public interface MethodEventListener {

    void onLifecycleEvent(MethodEvent event);
}
