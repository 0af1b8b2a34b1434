/*
 * A singleton that hands each web-page message, such as the page timing from
 * X5WebViewInstrumentation, to every registered WebMessageListener, after logging its data.
 */
package com.welvilio.agent.android.engine.network.websocket;

import com.welvilio.agent.event.Tracker;
import com.welvilio.agent.log.AgentLog;

/**
 * Passes the messages of web pages (their timing, read when a page finishes) to its listeners.
 */
public final class WebMessageTracker extends Tracker<WebMessageListener> {

    private static final WebMessageTracker INSTANCE = new WebMessageTracker();

    private WebMessageTracker() {
    }

    public static WebMessageTracker getInstance() {
        return INSTANCE;
    }

    public void dispatch(WebSocketMessage message) {
        // The message must not be null, since its data is read before any listener runs.
        AgentLog.getInstance().debug("WebMessageTracker %s", message.getData());
        for (WebMessageListener listener : listeners()) {
            // Each listener gets its own try, so one that throws is logged and the rest still get
            // the message.
            try {
                listener.onWebMessage(message);
            } catch (Throwable t) {
                AgentLog.getInstance().error("WebMessageTracker listener error", t);
            }
        }
    }
}
