/*
 * Shows each bound family member as a check box labelled with the bind name. The list is a public
 * field, so callers may replace or edit it, and must then notify the adapter.
 */
package com.netease.nim.yunduo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.FamilyBindInfo;

import java.util.List;

/**
 * 选择测量人：绑定的家人列表，选中的打勾
 */
public class FamilyBingListAdapter extends RecyclerView.Adapter<FamilyBingListAdapter.ViewHolder> {

    private final Context mContext;
    public List<FamilyBindInfo> lists;
    private OnItemClickListener listener;

    public FamilyBingListAdapter(Context context, List<FamilyBindInfo> lists) {
        this.mContext = context;
        this.lists = lists;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_family_bind, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final FamilyBindInfo info = lists.get(position);
        holder.cbName.setText(info.getBindName());
        // Binding sets the box from the bean each time, so a recycled row never keeps another
        // member's state.
        holder.cbName.setChecked(info.isIschecked());
        // The box toggles itself on click, but the adapter leaves the bean unchanged. The listener
        // gets the bean and the current position, and must update isIschecked, or the next rebind
        // restores the old state.
        holder.cbName.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, info, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return lists == null ? 0 : lists.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox cbName;

        ViewHolder(View itemView) {
            super(itemView);
            cbName = itemView.findViewById(R.id.cb_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Object o, int position);
    }
}
