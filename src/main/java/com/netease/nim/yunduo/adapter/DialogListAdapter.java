/*
 * Shows each option as one text row and sends taps and long presses to a single listener that has
 * both a data callback and a position callback.
 */
package com.netease.nim.yunduo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.DialogListBean;

import java.util.List;

/**
 * 列表对话框(ListDialog)的选项
 */
public class DialogListAdapter extends RecyclerView.Adapter<DialogListAdapter.ViewHolder> {

    private final Context mContext;
    private final List<DialogListBean> list;
    private OnItemClickListener listener;

    public DialogListAdapter(Context context, List<DialogListBean> list) {
        this.mContext = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dialog_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final DialogListBean bean = list.get(position);
        // The row text is the bean's toString; a null bean shows "null".
        holder.tvName.setText(String.valueOf(bean));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, bean);
                // Both callbacks fire on each tap, the data one first, so a listener that acts in
                // both acts twice. getAdapterPosition can be RecyclerView.NO_POSITION (-1) while
                // the row is being removed.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        // With no listener this returns false, leaving the long press unconsumed; otherwise the
        // listener's answer decides.
        holder.itemView.setOnLongClickListener(v -> listener != null && listener.onItemLongClick(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Object data);

        void onItemClick(View view, int position);

        boolean onItemLongClick(View view, int position);
    }
}
