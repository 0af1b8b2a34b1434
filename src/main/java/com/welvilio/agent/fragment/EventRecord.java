package com.welvilio.agent.fragment;

import com.welvilio.agent.event.BaseEvent;

/**
 * Begin or end of a fragment lifecycle hook. The class name is the host activity, the owner the
 * fragment's class; the hook is the method name. Fragments are told apart by their identity hash.
 */
public class EventRecord extends BaseEvent {

    public static final String ACTION_INIT = "init";

    public static final String ON_CREATE = "onCreate";
    public static final String ACTION_CREATE = ON_CREATE;
    public static final String START_METHOD = ON_CREATE;

    public static final String ACTION_START = "onStart";
    public static final String FALLBACK_START_METHOD = ACTION_START;

    public static final String ON_RESUME = "onResume";
    public static final String ON_PAUSE = "onPause";

    public static final String ACTION_DESTROY = "onDestroy";
    public static final String END_METHOD = ACTION_DESTROY;

    public static final String ON_HIDDEN_CHANGED = "onHiddenChanged";
    public static final String ACTION_HIDE = ON_HIDDEN_CHANGED;

    public static final String SET_USER_VISIBLE_HINT = "setUserVisibleHint";
    public static final String ACTION_USER_VISIBLE_HINT = SET_USER_VISIBLE_HINT;

    private int hash;
    private boolean hidden;
    private boolean visibleToUser;

    EventRecord(String activityName, String fragmentName, int hash, String hook, int eventType,
                boolean hidden, boolean visibleToUser) {
        stamp(activityName, hook, eventType, 0);
        setOwnerName(fragmentName);
        this.hash = hash;
        this.hidden = hidden;
        this.visibleToUser = visibleToUser;
    }

    public String getFragmentName() {
        return getOwnerName();
    }

    /** The fragment's identity hash, as the user track keys it. */
    public int getHash() {
        return hash;
    }

    /** The same hash, as the view service's fragment cache keys it. */
    public int getFragmentId() {
        return hash;
    }

    public int getInstanceHash() {
        return hash;
    }

    public String getEventName() {
        return getMethodName();
    }

    public String getAction() {
        return getMethodName();
    }

    /** 0 begin, 1 end. */
    public int getType() {
        return getEventType();
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isVisibleToUser() {
        return visibleToUser;
    }

    public boolean isUserVisible() {
        return visibleToUser;
    }
}
