// Stand-in for the IM UI kit's recent-contacts list: shows the IM service's conversations and reports their unread total.
package com.netease.nim.uikit.business.recent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

public class RecentContactsFragment extends TFragment {

    private final List<RecentContact> items = new ArrayList<>();
    private RecentContactsCallback callback;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private boolean loaded;

    /**
     * Changed conversations are merged by contact id and session type; this stub watches no
     * deletions, so a removed conversation stays listed, unlike the kit's list, which also drops
     * deleted ones.
     */
    private final Observer<List<RecentContact>> recentObserver = changed -> {
        for (RecentContact c : changed) {
            int i = indexOf(c.getContactId(), c.getSessionType());
            if (i >= 0) {
                items.set(i, c);
            } else {
                items.add(c);
            }
        }
        refresh();
    };

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    public List<RecentContact> getItems() {
        return items;
    }

    private int indexOf(String contactId, SessionTypeEnum type) {
        for (int i = 0; i < items.size(); i++) {
            RecentContact c = items.get(i);
            if (c.getContactId().equals(contactId) && c.getSessionType() == type) {
                return i;
            }
        }
        return -1;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
                row.setPadding(pad, pad, pad, pad);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                LinearLayout texts = new LinearLayout(parent.getContext());
                texts.setOrientation(LinearLayout.VERTICAL);
                texts.addView(new TextView(parent.getContext()));
                texts.addView(new TextView(parent.getContext()));
                row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                row.addView(new TextView(parent.getContext()));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                RecentContact c = items.get(position);
                LinearLayout row = (LinearLayout) holder.itemView;
                LinearLayout texts = (LinearLayout) row.getChildAt(0);
                ((TextView) texts.getChildAt(0)).setText(c.getContactId());
                ((TextView) texts.getChildAt(1)).setText(digestOf(c));
                TextView unread = (TextView) row.getChildAt(1);
                unread.setText(c.getUnreadCount() > 0 ? String.valueOf(c.getUnreadCount()) : "");
                row.setOnClickListener(v -> onItemClick(c));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(
                new RequestCallback<List<RecentContact>>() {
                    @Override
                    public void onSuccess(List<RecentContact> recents) {
                        items.clear();
                        items.addAll(recents);
                        loaded = true;
                        refresh();
                        if (callback != null) {
                            callback.onRecentContactsLoaded();
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        adapter = null;
        super.onDestroyView();
    }

    private void onItemClick(RecentContact c) {
        if (callback != null) {
            callback.onItemClick(c);
        } else if (c.getSessionType() == SessionTypeEnum.P2P) {
            NimUIKit.startP2PSession(getContext(), c.getContactId());
        }
    }

    /**
     * Only text and custom messages get a digest in this stub and getDigestOfTipMsg is never
     * asked; the kit's list also words images, audio, locations and other types and asks the
     * callback for tip messages.
     */
    private String digestOf(RecentContact c) {
        if (c.getMsgType() == MsgTypeEnum.text) {
            return c.getContent();
        }
        if (c.getMsgType() == MsgTypeEnum.custom) {
            String digest = callback == null ? null : callback.getDigestOfAttachment(c, c.getAttachment());
            return TextUtils.isEmpty(digest) ? "[自定义消息]" : digest;
        }
        return "";
    }

    private void refresh() {
        // Newest first by time alone; the kit's list also puts conversations tagged sticky at the
        // top.
        items.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (loaded && callback != null) {
            int unread = 0;
            for (RecentContact c : items) {
                unread += c.getUnreadCount();
            }
            callback.onUnreadCountChange(unread);
        }
    }
}
