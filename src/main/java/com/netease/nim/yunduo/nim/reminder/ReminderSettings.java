/*
 * Caps an unread count for display at 99, so 150 shows as 99 while 42 stays 42.
 */
package com.netease.nim.yunduo.nim.reminder;

public class ReminderSettings {
    public static final int MAX_UNREAD_SHOW_NUMBER = 99; // 最大显示数字

    /**
     * Session未读数显示策略
     *
     * @return 未读数
     */
    public static int unreadMessageShowRule(int unread) {
        return Math.min(MAX_UNREAD_SHOW_NUMBER, unread);
    }
}
