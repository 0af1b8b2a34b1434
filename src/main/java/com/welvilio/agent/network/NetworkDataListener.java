/*
 * Receives each finished NetworkData transaction that NetworkDataTracker dispatches.
 */
package com.welvilio.agent.network;

public interface NetworkDataListener {

    void onSessionEvent(NetworkData data);
}
