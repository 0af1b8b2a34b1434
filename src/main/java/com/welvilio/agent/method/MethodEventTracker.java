package com.welvilio.agent.method;

import android.content.res.Resources;
import android.view.View;

import com.welvilio.agent.event.Tracker;
import com.welvilio.agent.log.AgentLog;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Makes MethodEvents from the instrumentation calls (traced methods, clicks, network requests) and
 * passes them to its listeners.
 */
public final class MethodEventTracker extends Tracker<MethodEventListener> {

    private static final MethodEventTracker INSTANCE = new MethodEventTracker();

    static final String CLASS_NETWORK = "okhttp3.OkHttpClient";
    static final String METHOD_NETWORK = "newCall";

    /** Clicks entered and not yet ended, per thread; an end closes the latest. */
    private final ThreadLocal<Deque<MethodEvent>> openClicks = new ThreadLocal<Deque<MethodEvent>>() {
        @Override
        protected Deque<MethodEvent> initialValue() {
            return new ArrayDeque<MethodEvent>();
        }
    };

    private MethodEventTracker() {
    }

    public static MethodEventTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Begins a traced method; hand the result to endMethod when it returns.
     */
    public MethodEvent beginMethod(String className, String methodName) {
        MethodEvent begin = new MethodEvent(className, methodName, 0, 0);
        dispatch(begin);
        return begin;
    }

    public void endMethod(MethodEvent begin) {
        if (begin != null) {
            dispatch(begin.copyAsEnd());
        }
    }

    /**
     * A click on view, on page (the page's class, or the page itself). position is the item's
     * position for an item click, else null.
     */
    public void beginClick(View view, Object page, String methodName, Integer position) {
        String pageName = page == null ? null : page instanceof Class ? ((Class<?>) page).getName() : page.getClass().getName();
        MethodEvent begin = new MethodEvent(pageName, methodName, 0, MethodEvent.CATEGORY_CLICK);
        String formName = page == null ? null : page instanceof Class ? ((Class<?>) page).getSimpleName() : page.getClass().getSimpleName();
        String targetName = view == null ? null : view.getClass().getSimpleName() + (position == null ? "" : "[" + position + "]");
        begin.setTarget(formName, targetName, idName(view));
        openClicks.get().push(begin);
        dispatch(begin);
    }

    /**
     * Ends the latest click begun on this thread; an end without one is dropped.
     */
    public void endClick() {
        MethodEvent begin = openClicks.get().poll();
        if (begin != null) {
            dispatch(begin.copyAsEnd());
        }
    }

    public void beginRequest(String url, String uuid) {
        MethodEvent begin = new MethodEvent(CLASS_NETWORK, METHOD_NETWORK, 0, 1);
        begin.setRequest(url, uuid);
        dispatch(begin);
    }

    public void endRequest(String url, String uuid) {
        MethodEvent end = new MethodEvent(CLASS_NETWORK, METHOD_NETWORK, 1, 1);
        end.setRequest(url, uuid);
        dispatch(end);
    }

    private static String idName(View view) {
        if (view == null || view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException | NullPointerException e) {
            return String.valueOf(view.getId());
        }
    }

    private void dispatch(MethodEvent event) {
        for (MethodEventListener listener : listeners()) {
            try {
                listener.onLifecycleEvent(event);
            } catch (Throwable t) {
                AgentLog.getInstance().error("MethodEventTracker listener error", t);
            }
        }
    }
}
