package com.welvilio.agent.state;

/**
 * Whether the app has a started activity.
 */
public enum AppState {
    FOREGROUND,
    BACKGROUND
}
