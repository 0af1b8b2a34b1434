// Stand-in for the IM SDK's MsgService: sends and stores messages, keeps recent contacts and unread counts in memory.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {
    /** setChattingAccount value: no conversation is open. */
    String MSG_CHATTING_ACCOUNT_NONE = "";
    /** setChattingAccount value: the whole message list is in front, so no notifications at all. */
    String MSG_CHATTING_ACCOUNT_ALL = "all";

    /** Parser for the strings of received custom messages. The last one registered is used. */
    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    /**
     * Sends a message: it is stored in its conversation and the recent list; onSuccess once the service
     * accepted it, onFailed(ImServer.CODE_NOT_LOGGED_IN) when no account is signed in.
     */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** Stores a message locally only (nothing is sent), as received from fromAccount unless that is this account. */
    InvocationFuture<Void> insertLocalMessage(IMMessage message, String fromAccount);

    /** Messages of one conversation, oldest first: the newest limit messages after skipping offset newest ones. */
    InvocationFuture<List<IMMessage>> queryMessageList(String account, SessionTypeEnum sessionType, long offset, int limit);

    /** The recent conversations, newest first. */
    InvocationFuture<List<RecentContact>> queryRecentContacts();

    int getTotalUnreadCount();

    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    /**
     * The conversation now on screen: its unread count is cleared and no notification is shown for it
     * (MSG_CHATTING_ACCOUNT_ALL: none at all; MSG_CHATTING_ACCOUNT_NONE: none is open).
     */
    void setChattingAccount(String account, SessionTypeEnum sessionType);
}
