/*
 * Renders the message-center tiles in a RecyclerView, each with a title, an icon and an
 * unread-count badge, and reports taps by adapter position to an optional listener. The adapter
 * keeps the caller's list by reference, so the owner changes that list and then calls
 * notifyDataSetChanged to refresh the tiles, as MessageFragment does. A row becomes clickable only
 * if a listener was set before that row was bound.
 */
package com.netease.nim.yunduo.ui.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.widget.BadgeView;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.CategoryItemViewHolder> {

    private final Context mContext;
    private List<MessageBean> messageBeanList;
    private ItemClickListener mItemClickListener;

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public MessageAdapter(Context context, List<MessageBean> messageBeanList) {
        this.mContext = context;
        this.messageBeanList = messageBeanList;
    }

    @NonNull
    @Override
    public CategoryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated with a null parent, so the layout_* attributes on the item root in
        // XML are not applied and RecyclerView supplies default layout params.
        View categoryItemView = View.inflate(mContext, R.layout.item_message_gridview, null);
        return new CategoryItemViewHolder(categoryItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryItemViewHolder holder, final int position) {
        holder.textView.setText(messageBeanList.get(position).getTitle());
        holder.imageView.setImageResource(messageBeanList.get(position).getPic());
        // The constructor already creates a badge, so this branch runs only if a holder's badge
        // was cleared elsewhere.
        if (holder.badgeView == null) {
            holder.badgeView = new BadgeView(mContext);
        }
        // The badge is re-attached to the count container on every bind, and its count comes from
        // the bean's message amount.
        holder.badgeView.setTargetView(holder.containerLayout);
        holder.badgeView.setBadgeMargin(0, 3, 2, 0);
        holder.badgeView.setBadgeCount(messageBeanList.get(position).getMessageAmount());


        // The click handler captures the listener and the position at bind time, so a listener set
        // after rows are bound takes effect only once those rows are bound again.
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, MessageAdapter.class);
                    mItemClickListener.onItemClick(position);
                    MethodInfo.onClickEventEnd();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return messageBeanList.size();
    }

    class CategoryItemViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView imageView;
        BadgeView badgeView;
        LinearLayout containerLayout;

        public CategoryItemViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.tv_title);
            imageView = view.findViewById(R.id.iv_img);
            // Each holder creates its badge eagerly, and onBindViewHolder later attaches it to
            // containerLayout.
            badgeView = new BadgeView(mContext);
            containerLayout = view.findViewById(R.id.count_container);
        }
    }

    /**
     * The callback receives the adapter position of the tapped tile.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
