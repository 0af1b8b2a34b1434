/*
 * Shows a single-choice list of strings, one item_store_left row each, with exactly one row marked
 * selected. selectedPosition starts at 0, so the first row is highlighted at first. Tapping a row
 * stores its layout position and redraws every row, and onBindViewHolder marks a row selected only
 * when its position matches.
 */
package com.netease.nim.yunduo.ui.nearby.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.netease.nim.yunduo.R;

import java.util.List;

public class StoreBrandLeftAdapter extends RecyclerView.Adapter {

    private List<String> models;
    /**
     * Not reset by setModels, so after a new list the same index stays highlighted.
     */
    private int selectedPosition = 0;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_left, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder contentViewHolder = (ContentViewHolder)holder;

        contentViewHolder.tvTitle.setText(models.get(position));

        // Setting the flag on every bind, true or false, clears a selected state left on a
        // recycled view by its earlier position.
        holder.itemView.setSelected(selectedPosition == position);
    }

    @Override
    public int getItemCount() {
        return models != null ? models.size() : 0;
    }

    public void setModels(List<String> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    private class ContentViewHolder extends RecyclerView.ViewHolder{
        private final TextView tvTitle;
        ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_store_brand);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, StoreBrandLeftAdapter.class);
                    selectedPosition= getLayoutPosition();
                    // A full refresh is needed because both the previously selected row and the
                    // newly selected row must rebind.
                    notifyDataSetChanged();
                    MethodInfo.onClickEventEnd();
                }
            });
        }
    }

}
