/*
 * Sets the header title and back button, then places a RecentContactsFragment into
 * service_contacts_container. The fragment gets a callback whose only action is opening a
 * one-to-one chat with the tapped contact; its other hooks do nothing or return null.
 */
package com.netease.nim.yunduo.ui.message;

import android.content.Context;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;

/**
 * The customer-service chat sessions (the chat kit's recent-contacts list); a tap opens the
 * session.
 */
public class CustomerServiceListActivity extends BaseActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_customer_service_list;
    }

    @Override
    public void doBusiness(Context mContext) {
        ((TextView) findViewById(R.id.tv_head_center)).setText(R.string.message_type_service);
        // The back arrow simply closes this activity.
        findViewById(R.id.img_head_left).setOnClickListener(v -> finish());
        RecentContactsFragment fragment = new RecentContactsFragment();
        // The container id given to the fragment must match the id used in the replace transaction
        // below.
        fragment.setContainerId(R.id.service_contacts_container);
        fragment.setCallback(new RecentContactsCallback() {
            @Override
            public void onRecentContactsLoaded() {
            }

            @Override
            public void onUnreadCountChange(int unreadCount) {
            }

            @Override
            public void onItemClick(RecentContact recent) {
                // The recent contact's id is used as the account of the peer-to-peer session.
                NimUIKit.startP2PSession(CustomerServiceListActivity.this, recent.getContactId());
            }

            @Override
            public String getDigestOfAttachment(RecentContact recent, MsgAttachment attachment) {
                return null;
            }

            @Override
            public String getDigestOfTipMsg(RecentContact recent) {
                return null;
            }
        });
        // commit schedules the transaction, so the list appears after doBusiness returns, not
        // during it.
        getSupportFragmentManager().beginTransaction().replace(R.id.service_contacts_container, fragment).commit();
    }

    @Override
    public void onDestroyView() {
    }
}
