// Stand-in for the IM UI kit's RecentContactsCallback: what the recent-contacts list tells its host and asks it.
package com.netease.nim.uikit.business.recent;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

public interface RecentContactsCallback {
    void onRecentContactsLoaded();

    /** Total unread messages over all listed conversations, after each load or change. */
    void onUnreadCountChange(int unreadCount);

    void onItemClick(RecentContact recent);

    /** The line shown for a conversation whose last message is a custom one; null: the kit's own. */
    String getDigestOfAttachment(RecentContact recent, MsgAttachment attachment);

    /** The line shown for a tip message; null: the kit's own. */
    String getDigestOfTipMsg(RecentContact recent);
}
