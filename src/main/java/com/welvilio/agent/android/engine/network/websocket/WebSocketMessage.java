package com.welvilio.agent.android.engine.network.websocket;

/**
 * A message from a web page to the agent. Its data is JSON; the page timing message is
 * {"PD":{"url":..., "ns": navigation start (epoch ms), "lee": load event end (ms after ns)}}.
 */
public class WebSocketMessage {

    private final String data;

    public WebSocketMessage(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
