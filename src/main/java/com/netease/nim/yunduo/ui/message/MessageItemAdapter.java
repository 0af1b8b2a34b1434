/*
 * Binds message rows for MessageDetailActivity, showing an unread dot, title, send time, content
 * and head image loaded through GlideLoader. Taps are forwarded by position to an optional
 * ItemClickListener. The list is shared by reference with the activity, which appends or clears it
 * and then calls notifyDataSetChanged.
 */
package com.netease.nim.yunduo.ui.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.message.MessaeDetailsBean;
import com.netease.nim.yunduo.utils.GlideLoader;

import java.util.List;

public class MessageItemAdapter extends RecyclerView.Adapter<MessageItemAdapter.MessageItemViewHolder> {

    private final Context mContext;
    private List<MessaeDetailsBean> messageBeanList;
    private ItemClickListener mItemClickListener;

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public MessageItemAdapter(Context context, List<MessaeDetailsBean> messageBeanList) {
        this.mContext = context;
        this.messageBeanList = messageBeanList;
    }

    @NonNull
    @Override
    public MessageItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated with a null parent, so the root's XML layout_* attributes are not
        // applied.
        View categoryItemView = View.inflate(mContext, R.layout.message_item_layout, null);
        return new MessageItemViewHolder(categoryItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageItemViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        System.out.println("----------------------------------onBindViewHolder");
        // readState must be non-null: "0" shows the unread marker and any other value hides it.
        // MessageDetailActivity sets it to "1" when a message is tapped.
        if(messageBeanList.get(position).getReadState().equals("0")){
            holder.messageNum.setVisibility(View.VISIBLE);
        }else{
            holder.messageNum.setVisibility(View.GONE);
        }
        holder.title.setText(messageBeanList.get(position).getTitle());
        holder.time.setText(messageBeanList.get(position).getSendTime());
        holder.content.setText(messageBeanList.get(position).getContent());
        // A new GlideLoader is created on each bind to load the head image URL into the row.
        new GlideLoader().displayImage(mContext, messageBeanList.get(position).getHeadImageUrl(),  holder.imageView);
        // Rows become clickable only if a listener was set before they were bound.
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, MessageItemAdapter.class);
                    // The position captured at bind time is what MessageDetailActivity uses to
                    // index allMessageList.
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

    class MessageItemViewHolder extends RecyclerView.ViewHolder {
        TextView messageNum,title, time, content;
        ImageView imageView;
        public MessageItemViewHolder(View view) {
            super(view);
            messageNum = view.findViewById(R.id.tv_message_num);
            title = view.findViewById(R.id.tv_title);
            time = view.findViewById(R.id.tv_time);
            content = view.findViewById(R.id.tv_content);
            imageView = view.findViewById(R.id.iv_img);
        }
    }



    /**
     * The callback receives the adapter position of the tapped message.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
