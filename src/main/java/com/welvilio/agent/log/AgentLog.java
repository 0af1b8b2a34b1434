package com.welvilio.agent.log;

import android.util.Log;

/**
 * The agent's log: messages take %s-style arguments and go to logcat under one tag.
 */
public final class AgentLog {

    private static final String TAG = "WelvilioAgent";

    private static final AgentLog INSTANCE = new AgentLog();

    private AgentLog() {
    }

    public static AgentLog getInstance() {
        return INSTANCE;
    }

    public void debug(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public void info(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public void error(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    public void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public void exception(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    private static String format(String format, Object... args) {
        if (format == null || args == null || args.length == 0) {
            return String.valueOf(format);
        }
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            // A pattern that does not fit its arguments (%d given a String, say) is logged as is.
            StringBuilder sb = new StringBuilder(format);
            for (Object arg : args) {
                sb.append(' ').append(arg);
            }
            return sb.toString();
        }
    }
}
