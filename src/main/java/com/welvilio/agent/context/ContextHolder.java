package com.welvilio.agent.context;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The contexts the agent knows: the application and its base context.
 */
public final class ContextHolder {

    private static final List<Context> CONTEXTS = new CopyOnWriteArrayList<Context>();

    private ContextHolder() {
    }

    public static boolean contains(Context context) {
        return context != null && CONTEXTS.contains(context);
    }

    public static void add(Context context) {
        if (context != null && !CONTEXTS.contains(context)) {
            CONTEXTS.add(context);
        }
    }

    public static void clear() {
        CONTEXTS.clear();
    }

    /**
     * The first context added, or null.
     */
    public static Context get() {
        return CONTEXTS.isEmpty() ? null : CONTEXTS.get(0);
    }
}
