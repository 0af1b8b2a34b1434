// Stand-in for the IM SDK's recent-contact record: one conversation's last message and unread count, kept in memory.
package com.netease.nimlib.sdk.standin;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * Kept only in this process's memory by ImCore, so recent contacts and unread counts are gone
 * after a restart, unlike the SDK, which keeps them in its local database.
 */
class Contact implements RecentContact {
    private final String contactId;
    private final SessionTypeEnum sessionType;
    private Message last;
    int unread;

    Contact(String contactId, SessionTypeEnum sessionType) {
        this.contactId = contactId;
        this.sessionType = sessionType;
    }

    void setLast(Message m) {
        if (last == null || m.getTime() >= last.getTime()) {
            last = m;
        }
    }

    Message last() {
        return last;
    }

    @Override
    public String getContactId() {
        return contactId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getFromAccount() {
        return last == null ? null : last.getFromAccount();
    }

    @Override
    public String getRecentMessageId() {
        return last == null ? null : last.getUuid();
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return last == null ? MsgTypeEnum.undef : last.getMsgType();
    }

    @Override
    public MsgStatusEnum getMsgStatus() {
        return last == null ? null : last.getStatus();
    }

    @Override
    public String getContent() {
        if (last == null || last.getMsgType() != MsgTypeEnum.text) {
            return "";
        }
        return last.getContent();
    }

    @Override
    public MsgAttachment getAttachment() {
        return last == null ? null : last.getAttachment();
    }

    @Override
    public long getTime() {
        return last == null ? 0 : last.getTime();
    }

    @Override
    public int getUnreadCount() {
        return unread;
    }

    @Override
    public String toString() {
        return "RecentContact{" + contactId + " unread=" + unread + "}";
    }
}
