/*
 * Hosts the message center in a plain activity: doBusiness puts a MessageFragment into
 * fragment_container with its back button turned on. The activity then waits on the EventBus and
 * finishes when a message-close or page-close event arrives.
 */
package com.netease.nim.yunduo.ui.message;

import android.content.Context;
import android.os.Bundle;

import com.welvilio.agent.android.engine.external.ActivityInfo;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.MessageEventEntity;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.constants.CommonEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The trace start and end calls wrap super.onCreate and setContentView, so the traced span
        // includes inflating the layout.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_message;
    }

    @Override
    public void doBusiness(Context mContext) {
        MessageFragment messageFragment = MessageFragment.buildMessageFragment(false);
        // The flag must be set before the transaction commits, because the fragment reads it in
        // initView to decide whether to show and wire its back button.
        messageFragment.isShowBackBtn = true;
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, messageFragment).commit();
        // Registering here is what lets userEventBus receive close events, including the one the
        // fragment's back button triggers.
        EventBus.getDefault().register(this);//订阅
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(MessageEventEntity messageEvent) {
        int type = messageEvent.getType();
        switch (type) {
            // Both close event types fall through to finish(); any other event type is ignored.
            case CommonEvent.EVENT_MESSAGE_CLOSE:
            case CommonEvent.EVENT_PAGE_CLOSE:
                finish();
                break;
        }
    }

    @Override
    public void onDestroyView() {

    }
}
