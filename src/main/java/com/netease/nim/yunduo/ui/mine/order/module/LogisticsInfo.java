/*
 * Holds one track step as two strings, time and content; time is not parsed, so it shows in
 * whatever format was stored.
 */
package com.netease.nim.yunduo.ui.mine.order.module;

/**
 * One step of a shipment's track.
 */
public class LogisticsInfo {

    private String time;
    private String content;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
