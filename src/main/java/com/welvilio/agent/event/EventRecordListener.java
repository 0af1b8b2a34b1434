/*
 * Receives application-level begin and end records from EventRecordTracker.
 */
package com.welvilio.agent.event;

public interface EventRecordListener {

    void onEventRecord(EventRecord record);
}
