package com.welvilio.agent.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listener list shared by the trackers: the instrumentation calls hand an event to a tracker,
 * which passes it on, on the caller's thread, to every registered listener.
 */
public abstract class Tracker<L> {

    private final List<L> listeners = new CopyOnWriteArrayList<L>();

    public final void register(L listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void unregister(L listener) {
        listeners.remove(listener);
    }

    protected final List<L> listeners() {
        return listeners;
    }
}
