/*
 * Fans a finished NetworkData out to every listener registered on the one shared instance, after
 * writing the transaction to the agent's debug log.
 */
package com.welvilio.agent.network;

import com.welvilio.agent.event.Tracker;
import com.welvilio.agent.log.AgentLog;

/**
 * Passes finished HTTP transactions to its listeners.
 */
public final class NetworkDataTracker extends Tracker<NetworkDataListener> {

    private static final NetworkDataTracker INSTANCE = new NetworkDataTracker();

    private NetworkDataTracker() {
    }

    public static NetworkDataTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Listeners are called in turn; one that throws is logged and skipped, so the ones after it
     * still receive the data.
     */
    public void dispatch(NetworkData data) {
        AgentLog.getInstance().debug("NetworkDataTracker %s", data);
        for (NetworkDataListener listener : listeners()) {
            try {
                listener.onSessionEvent(data);
            } catch (Throwable t) {
                AgentLog.getInstance().error("NetworkDataTracker listener error", t);
            }
        }
    }
}
