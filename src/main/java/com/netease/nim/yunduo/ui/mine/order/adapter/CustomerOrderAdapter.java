/*
 * Lays out outbound records as cards, each holding a nested product list built by
 * CustomerOrderProductInfoAdapter. The two display flags are fixed at construction and given
 * unchanged to every nested list, so all records on one screen show or hide the same columns. Each
 * bind reads the record at that position and fills the card and its nested list from it, with
 * nothing cached between binds.
 */
package com.netease.nim.yunduo.ui.mine.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.mine.order.customer.OutBoundActivity;
import com.netease.nim.yunduo.ui.mine.order.module.CustomerOrderData;

import java.util.List;

/**
 * The outbound records of an after-sale order: code, type, state, time and products. A tap opens
 * the record (OutBoundActivity with its id as order_id). showPrice and showQty are handed to the
 * product rows.
 */
public class CustomerOrderAdapter extends RecyclerView.Adapter<CustomerOrderAdapter.RecordViewHolder> {

    private final Context mContext;
    private final List<CustomerOrderData> records;
    /**
     * This flag and showQty are only passed on to the nested product adapters and never read here.
     */
    private final boolean showPrice;
    private final boolean showQty;

    public CustomerOrderAdapter(Context context, List<CustomerOrderData> records, boolean showPrice, boolean showQty) {
        this.mContext = context;
        this.records = records;
        this.showPrice = showPrice;
        this.showQty = showQty;
    }

    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.customer_order_item, null);
        // Inflating without a parent drops the layout root's params, so the card is given the full
        // list width and the height of its content here.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
        CustomerOrderData record = records.get(position);
        holder.code.setText(record.getCode());
        holder.type.setText(record.getTypeLabel());
        holder.status.setText(record.getStatusLabel());
        holder.time.setText(record.getTime());
        // A new layout manager and product adapter are created on every bind, so a recycled card
        // never keeps the previous record's products.
        holder.products.setLayoutManager(new LinearLayoutManager(mContext));
        holder.products.setAdapter(new CustomerOrderProductInfoAdapter(mContext, record.getProductInfo(), showPrice, showQty));
        // The record is captured at bind time, so a tap opens the record this card was last bound
        // to.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, OutBoundActivity.class);
            intent.putExtra("order_id", record.getId());
            // No new-task flag is added, so the context given to the adapter must be an Activity
            // for this start to work.
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // The records list must not be null, since its size is read directly.
        return records.size();
    }

    static class RecordViewHolder extends RecyclerView.ViewHolder {
        TextView code;
        TextView type;
        TextView status;
        TextView time;
        RecyclerView products;

        RecordViewHolder(View itemView) {
            super(itemView);
            code = itemView.findViewById(R.id.code_label);
            type = itemView.findViewById(R.id.type_label);
            status = itemView.findViewById(R.id.status_label);
            time = itemView.findViewById(R.id.time);
            products = itemView.findViewById(R.id.product_info);
        }
    }
}
