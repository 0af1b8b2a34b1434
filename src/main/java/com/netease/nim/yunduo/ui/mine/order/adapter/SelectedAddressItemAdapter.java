/*
 * Shows a list of Area names, one TextView per row, and passes the tapped row's position to the
 * listener set through setOnItemClickListener. The adapter keeps the caller's list by reference
 * and reads each name only when it binds.
 */
package com.netease.nim.yunduo.ui.mine.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.mine.order.module.Area;

import java.util.List;

public class SelectedAddressItemAdapter extends RecyclerView.Adapter<SelectedAddressItemAdapter.OrderListViewHolder> {
    private final Context mContext;
    private List<Area> areaList;
    private ItemClickListener mItemClickListener;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public SelectedAddressItemAdapter(Context context, List<Area> areas) {
        this.mContext = context;
        this.areaList = areas;
    }

    @NonNull
    @Override
    public OrderListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.selected_address_item, null);
        return new OrderListViewHolder(view);
    }

    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(@NonNull OrderListViewHolder holder, int position) {
        holder.areaName.setText(areaList.get(position).getName());

        // Only the name text is clickable, not the whole row. Rows bound before a listener is set
        // stay unclickable until they are bound again.
        if (mItemClickListener != null) {
            holder.areaName.setOnClickListener((view) -> mItemClickListener.onItemClick(position));
        }
    }

    @Override
    public int getItemCount() {
        return areaList.size();
    }

    /**
     * Looks up the single name TextView once per inflated row.
     */
    class OrderListViewHolder extends RecyclerView.ViewHolder {
        TextView areaName;

        public OrderListViewHolder(View itemView) {
            super(itemView);
            areaName = (TextView) itemView.findViewById(R.id.area_name);
        }
    }
}
