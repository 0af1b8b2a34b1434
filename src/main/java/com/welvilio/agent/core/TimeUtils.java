package com.welvilio.agent.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

/**
 * The agent's clock and start times, its report switch, and its preferences (read and written
 * through SharedPrefs). Times are uptime milliseconds unless named otherwise.
 */
public final class TimeUtils {

    public static final LoggerManager LOG = new LoggerManager("WelvilioAgent");

    static final String PREFERENCES_NAME = "welvilio_agent";

    private static final TimeUtils INSTANCE = new TimeUtils();
    private static final Clock CLOCK = new Clock();
    /** One reading of both clocks, which maps uptimes onto the wall clock. */
    private static final long BASE_WALL = System.currentTimeMillis();
    private static final long BASE_UPTIME = SystemClock.uptimeMillis();

    /** Null until the agent has a context. */
    public volatile SharedPreferences preferences;
    public volatile SharedPreferences.Editor editor;

    private volatile long startUptime;
    private volatile long startElapsedRealtime;
    private volatile boolean launchTimeRecorded;
    private volatile long agentStartTime;
    private volatile boolean reportEnabled;

    private TimeUtils() {
        startUptime = SystemClock.uptimeMillis();
        startElapsedRealtime = SystemClock.elapsedRealtime();
        agentStartTime = startUptime;
    }

    public static TimeUtils getInstance() {
        return INSTANCE;
    }

    final synchronized void init(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
        agentStartTime = SystemClock.uptimeMillis();
    }

    /**
     * When the process started, as far as the agent knows.
     */
    public long getStartUptime() {
        return startUptime;
    }

    public void setStartUptime(long uptime) {
        startUptime = uptime;
        launchTimeRecorded = true;
    }

    public void setStartElapsedRealtime(long elapsedRealtime) {
        startElapsedRealtime = elapsedRealtime;
    }

    /**
     * Whether the process start has been recorded (set) rather than assumed.
     */
    public boolean isLaunchTimeRecorded() {
        return launchTimeRecorded;
    }

    /**
     * When the agent started.
     */
    public long getAgentStartTime() {
        return agentStartTime;
    }

    /**
     * Whether the agent is started and reports results.
     */
    public boolean isReportEnabled() {
        return reportEnabled;
    }

    void setReportEnabled(boolean enabled) {
        reportEnabled = enabled;
    }

    public static long toMicros(long millis) {
        return millis * 1000L;
    }

    public static long toUs(long millis) {
        return toMicros(millis);
    }

    public static long toUptimeUs(long millis) {
        return toMicros(millis);
    }

    /**
     * The wall-clock time (epoch ms) of an uptime, from one reading of both clocks, so the span
     * between two converted uptimes is exactly the span between the uptimes.
     */
    public static long toTimestamp(long uptimeMillis) {
        return BASE_WALL + (uptimeMillis - BASE_UPTIME);
    }

    public static Clock getClock() {
        return CLOCK;
    }

    /**
     * Reads all clocks at once, for the logs.
     */
    public static final class Clock {

        public String getSnapshot() {
            return "uptime=" + SystemClock.uptimeMillis() + ", elapsed=" + SystemClock.elapsedRealtime()
                    + ", wall=" + System.currentTimeMillis() + ", agentStart=" + INSTANCE.agentStartTime;
        }
    }
}
