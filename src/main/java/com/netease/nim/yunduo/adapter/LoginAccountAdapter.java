/*
 * Shows a list of saved account strings, one text row each, and passes a tapped row's account to
 * the listener. setModels replaces the whole array and redraws. Each click reads the listener
 * field when it fires, so the listener can be set before or after the rows are bound.
 */
package com.netease.nim.yunduo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;

/**
 * 登录过的账号列表(登录页的账号下拉框)
 */
public class LoginAccountAdapter extends RecyclerView.Adapter<LoginAccountAdapter.ViewHolder> {

    /**
     * Starts as an empty array so getItemCount works before setModels is called; setModels also
     * turns null into an empty array.
     */
    private String[] models = new String[0];
    private OnItemClickListener listener;

    public void setModels(String[] models) {
        this.models = models == null ? new String[0] : models;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_login_account, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final String account = models[position];
        holder.tvAccount.setText(account);
        // The account text is captured when the row is bound. The position is read when the click
        // happens, through getAdapterPosition, which can be NO_POSITION (-1) while the row is
        // being removed.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(account, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvAccount;

        ViewHolder(View itemView) {
            super(itemView);
            tvAccount = itemView.findViewById(R.id.tv_account);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String account, int position);
    }
}
