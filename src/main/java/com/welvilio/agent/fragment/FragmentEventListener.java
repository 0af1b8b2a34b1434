package com.welvilio.agent.fragment;

public interface FragmentEventListener {

    void onEventRecord(EventRecord record);

    /**
     * The tracker was reset (the agent stopped); its fragment state is gone.
     */
    void onReset();
}
