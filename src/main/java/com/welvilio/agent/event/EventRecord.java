package com.welvilio.agent.event;

/**
 * Begin or end of an application-level step (the Application's attachBaseContext or onCreate, as
 * AppStateInfo reports them): a method span outside any activity.
 */
public class EventRecord extends BaseEvent {

    EventRecord(String className, String methodName, int eventType) {
        stamp(className, methodName, eventType, 0);
    }
}
