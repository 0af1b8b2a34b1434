// Stand-in for the IM UI kit's one-to-one chat page: lists a conversation's messages and sends text through the IM service.
package com.netease.nim.uikit.business.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class P2PMessageActivity extends FragmentActivity implements ModuleProxy {
    public static final String EXTRA_ACCOUNT = "account";
    private static final int PAGE = 20;

    private String account;
    private Container container;
    private RecyclerView list;
    private MsgAdapter adapter;
    private EditText input;

    private final Observer<List<IMMessage>> receiveObserver = messages -> {
        for (IMMessage m : messages) {
            if (isMine(m) && adapter.indexOf(m) < 0) {
                adapter.addData(m);
            }
        }
        scrollToEnd();
    };

    private final Observer<IMMessage> statusObserver = m -> {
        int i = adapter.indexOf(m);
        if (i >= 0) {
            adapter.notifyItemChanged(i);
        }
    };

    /** Per caller, the account of the chat page it opened that is still on top. */
    private static final Map<Context, String> ON_TOP = new WeakHashMap<>();

    /** Opens the chat page with account; single top: the caller's open page of that account is reused. */
    public static void start(Context context, String account) {
        if (account != null && account.equals(ON_TOP.get(context))) {
            return;
        }
        ON_TOP.put(context, account);
        Intent intent = new Intent(context, P2PMessageActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        container = new Container(this, account, SessionTypeEnum.P2P, this);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The title shows the raw account id. The kit's chat page shows the contact's display name
        // instead.
        TextView title = new TextView(this);
        title.setText(account);
        title.setTextSize(18);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title);

        list = new RecyclerView(this);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setStackFromEnd(true);
        list.setLayoutManager(lm);
        adapter = new MsgAdapter(list, new ArrayList<>());
        adapter.setOnFetchMoreListener(this::fetchOlder);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        // The input bar holds only a text box and a send button. The kit's own input panel also
        // offers emoji and the action buttons (BaseAction subclasses), none of which appear in
        // this stub.
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        input = new EditText(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (TextUtils.isEmpty(text.trim())) {
                return;
            }
            if (container.proxy.sendMessage(MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text))) {
                input.setText("");
            }
        });
        bar.addView(send);
        root.addView(bar);
        setContentView(root);

        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        observe.observeReceiveMessage(receiveObserver, true);
        observe.observeMsgStatus(statusObserver, true);

        NIMClient.getService(MsgService.class).queryMessageList(account, SessionTypeEnum.P2P, 0, PAGE)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> messages) {
                        adapter.setFetchMoreEnable(messages.size() >= PAGE);
                        adapter.setNewData(messages);
                        scrollToEnd();
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }

    private void fetchOlder() {
        NIMClient.getService(MsgService.class)
                .queryMessageList(account, SessionTypeEnum.P2P, adapter.getItemCount(), PAGE)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> messages) {
                        adapter.fetchMoreComplete(messages);
                    }

                    @Override
                    public void onFailed(int code) {
                        adapter.fetchMoreComplete(null);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        adapter.fetchMoreComplete(null);
                    }
                });
    }

    private boolean isMine(IMMessage m) {
        return m.getSessionType() == SessionTypeEnum.P2P && account != null && account.equals(m.getSessionId());
    }

    private void scrollToEnd() {
        if (adapter.getItemCount() > 0) {
            list.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public String getAccount() {
        return account;
    }

    public Container getContainer() {
        return container;
    }

    @Override
    public boolean sendMessage(IMMessage message) {
        CustomPushContentProvider provider = NimUIKit.getCustomPushContentProvider();
        if (provider != null) {
            message.setPushContent(provider.getPushContent(message));
            message.setPushPayload(provider.getPushPayload(message));
        }
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        if (isMine(message) && adapter.indexOf(message) < 0) {
            adapter.addData(message);
            scrollToEnd();
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(account, SessionTypeEnum.P2P);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ON_TOP.values().removeIf(a -> TextUtils.equals(a, account));
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE,
                SessionTypeEnum.None);
    }

    @Override
    protected void onDestroy() {
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        observe.observeReceiveMessage(receiveObserver, false);
        observe.observeMsgStatus(statusObserver, false);
        super.onDestroy();
    }
}
