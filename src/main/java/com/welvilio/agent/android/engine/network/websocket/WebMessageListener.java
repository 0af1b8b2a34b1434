/*
 * Receives each web-page message that WebMessageTracker dispatches.
 */
package com.welvilio.agent.android.engine.network.websocket;

public interface WebMessageListener {

    void onWebMessage(WebSocketMessage message);
}
