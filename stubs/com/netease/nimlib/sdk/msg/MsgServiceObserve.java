// Stand-in for the IM SDK's MsgServiceObserve: registers listeners for received messages, status and recent-list changes.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgServiceObserve {
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);

    /** Called with the conversations that changed (new message, unread count). */
    void observeRecentContact(Observer<List<RecentContact>> observer, boolean register);

    /** Called when a sent message's status changes (sending, success, fail). */
    void observeMsgStatus(Observer<IMMessage> observer, boolean register);
}
