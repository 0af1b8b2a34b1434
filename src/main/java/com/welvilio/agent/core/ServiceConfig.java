/*
 * Reads the agent's five module switches from the preferences through SharedPrefs when an instance
 * is built, so a ServiceConfig never changes afterwards.
 */
package com.welvilio.agent.core;

/**
 * Which of the agent's services run, from the module switches in the agent's preferences (each on
 * unless set to false).
 */
public final class ServiceConfig {

    static final String APP_START_UP_KEY = "configResponseAppStartUp";
    static final String ACTIVITY_KEY = "configResponseActivity";
    static final String LAG_INTERACT_KEY = "configResponseLagMultipleInteract";
    static final String SESSION_KEY = "configResponseSession";
    static final String WEB_VIEW_KEY = "configResponseWebView";

    final boolean appStartUp;
    final boolean activity;
    final boolean lagInteract;
    final boolean session;
    final boolean webView;

    /**
     * Each switch defaults to true, so empty preferences turn all five services on.
     */
    private ServiceConfig() {
        appStartUp = SharedPrefs.getBooleanOrDefault(APP_START_UP_KEY, true);
        activity = SharedPrefs.getBooleanOrDefault(ACTIVITY_KEY, true);
        lagInteract = SharedPrefs.getBooleanOrDefault(LAG_INTERACT_KEY, true);
        session = SharedPrefs.getBooleanOrDefault(SESSION_KEY, true);
        webView = SharedPrefs.getBooleanOrDefault(WEB_VIEW_KEY, true);
    }

    /**
     * Each call builds a new instance and reads the preferences again. A caller holding an older
     * instance keeps the values it saw then.
     */
    static ServiceConfig load() {
        return new ServiceConfig();
    }

    @Override
    public String toString() {
        return "ServiceConfig{appStartUp=" + appStartUp + ", activity=" + activity + ", lagInteract="
                + lagInteract + ", session=" + session + ", webView=" + webView + '}';
    }
}
