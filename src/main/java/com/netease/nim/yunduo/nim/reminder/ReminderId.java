/*
 * Integer ids that tell reminder kinds apart; INVALID, -1, marks no kind.
 */
package com.netease.nim.yunduo.nim.reminder;

/**
 * 消息提醒类型，type应该唯一
 */
public class ReminderId {
    public static final int INVALID = -1;

    public static final int SESSION = 0;    // 最近联系人列表

    public static final int CONTACT = 1;    // 联系人
}
