/*
 * Keeps one ReminderItem per reminder id and tells every registered callback when a count changes.
 * updateSessionUnreadNum is the entry point that feeds in the session count.
 */
package com.netease.nim.yunduo.nim.reminder;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 未读数提醒：会话未读数变化时通知注册的观察者(主页的消息角标)
 */
public class ReminderManager {

    private static ReminderManager instance;

    private final SparseArray<ReminderItem> items = new SparseArray<>();
    private final List<UnreadNumChangedCallback> unreadNumChangedCallbacks = new ArrayList<>();

    /**
     * Created lazily and only once; synchronized so two threads cannot build separate instances.
     */
    public static synchronized ReminderManager getInstance() {
        if (instance == null) {
            instance = new ReminderManager();
        }
        return instance;
    }

    private ReminderManager() {
    }

    /**
     * 最近联系人的未读总数
     */
    public void updateSessionUnreadNum(int unreadNum) {
        // The raw count first goes through ReminderSettings.unreadMessageShowRule, so callbacks
        // receive the value to display.
        updateUnreadMessageNum(ReminderId.SESSION, ReminderSettings.unreadMessageShowRule(unreadNum));
    }

    public void registerUnreadNumChangedCallback(UnreadNumChangedCallback cb) {
        // Registering the same callback twice keeps only one entry, so it is not notified twice.
        if (!unreadNumChangedCallbacks.contains(cb)) {
            unreadNumChangedCallbacks.add(cb);
        }
    }

    public void unregisterUnreadNumChangedCallback(UnreadNumChangedCallback cb) {
        unreadNumChangedCallbacks.remove(cb);
    }

    private void updateUnreadMessageNum(int id, int unreadNum) {
        ReminderItem item = items.get(id);
        if (item == null) {
            item = new ReminderItem(id);
            items.put(id, item);
        }
        item.setUnread(unreadNum);
        // Iterating over a copy lets a callback unregister itself during notification without a
        // ConcurrentModificationException.
        for (UnreadNumChangedCallback cb : new ArrayList<>(unreadNumChangedCallbacks)) {
            cb.onUnreadNumChanged(item);
        }
    }

    public interface UnreadNumChangedCallback {
        void onUnreadNumChanged(ReminderItem item);
    }
}
