/*
 * Builds an EventRecord, stamped with the caller's thread and uptime, for each begin or end call.
 * It hands the record synchronously to each registered listener in turn.
 */
package com.welvilio.agent.event;

import com.welvilio.agent.log.AgentLog;

/**
 * Passes application-level steps (EventRecords) to its listeners.
 */
public final class EventRecordTracker extends Tracker<EventRecordListener> {

    private static final EventRecordTracker INSTANCE = new EventRecordTracker();

    private EventRecordTracker() {
    }

    public static EventRecordTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Event type 0 marks a begin; end uses 1.
     */
    public void begin(String className, String methodName) {
        dispatch(new EventRecord(className, methodName, 0));
    }

    public void end(String className, String methodName) {
        dispatch(new EventRecord(className, methodName, 1));
    }

    private void dispatch(EventRecord record) {
        for (EventRecordListener listener : listeners()) {
            try {
                listener.onEventRecord(record);
            } catch (Throwable t) {
                AgentLog.getInstance().error("EventRecordTracker listener error", t);
            }
        }
    }
}
