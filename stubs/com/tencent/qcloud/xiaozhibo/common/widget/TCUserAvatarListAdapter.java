// Stand-in for the live demo's TCUserAvatarListAdapter: the strip of viewers in a live room, newest first, without the anchor or repeats.
package com.tencent.qcloud.xiaozhibo.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.xiaozhibo.common.msg.TCSimpleUserInfo;

import java.util.LinkedList;

public class TCUserAvatarListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int MAX = 50;

    private final Context context;
    private final String pusherId;
    private final LinkedList<TCSimpleUserInfo> users = new LinkedList<>();

    public TCUserAvatarListAdapter(Context context, String pusherId) {
        this.context = context;
        this.pusherId = pusherId;
    }

    /** Adds a viewer at the front; false for the anchor, a nameless user or one already listed. */
    public boolean addItem(TCSimpleUserInfo user) {
        if (user == null || user.userid == null || user.userid.equals(pusherId)) {
            return false;
        }
        for (TCSimpleUserInfo u : users) {
            if (u.userid.equals(user.userid)) {
                return false;
            }
        }
        users.addFirst(user);
        if (users.size() > MAX) {
            users.removeLast();
        }
        notifyDataSetChanged();
        return true;
    }

    public void removeItem(String userId) {
        for (TCSimpleUserInfo u : users) {
            if (u.userid.equals(userId)) {
                users.remove(u);
                notifyDataSetChanged();
                return;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView t = new TextView(context);
        t.setTextColor(Color.WHITE);
        return new RecyclerView.ViewHolder(t) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TCSimpleUserInfo u = users.get(position);
        ((TextView) holder.itemView).setText(u.nickname == null || u.nickname.isEmpty() ? u.userid : u.nickname);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
