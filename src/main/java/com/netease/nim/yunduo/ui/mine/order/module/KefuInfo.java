package com.netease.nim.yunduo.ui.mine.order.module;

/**
 * The support session to open for an order or a product.
 */
public class KefuInfo {

    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
