/*
 * Writes each message to logcat at info, debug or error level, always under the tag given when the
 * logger is built.
 */
package com.welvilio.agent.core;

import android.util.Log;

/**
 * A logcat logger under one tag.
 */
public final class LoggerManager {

    private final String tag;

    public LoggerManager(String tag) {
        this.tag = tag;
    }

    public void info(String message) {
        Log.i(tag, message);
    }

    public void d(String message) {
        Log.d(tag, message);
    }

    public void e(String message) {
        Log.e(tag, message);
    }
}
