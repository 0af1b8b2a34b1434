/*
 * Holds one reminder kind's id, fixed at creation, and its changeable unread count, which starts
 * at 0.
 */
package com.netease.nim.yunduo.nim.reminder;

/**
 * 一类消息提醒(见 ReminderId)及其未读数
 */
public class ReminderItem {

    private final int id;
    private int unread;

    public ReminderItem(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
