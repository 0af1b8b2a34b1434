/*
 * Shows self-pickup places as rows: each holder finds its name, phone and address views once, and
 * binding copies the place at that position into them.
 */
package com.netease.nim.yunduo.ui.mine.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.mine.order.module.OrderMyselfAddressBean;

import java.util.List;

/** The self-pickup places of an order: name, phone and address. */
public class OrderMyselfAddressAdapter extends RecyclerView.Adapter<OrderMyselfAddressAdapter.PlaceViewHolder> {

    private final Context mContext;
    /**
     * Kept by reference, not copied, so the row count and rows follow later changes to the
     * caller's list once the adapter is notified.
     */
    private final List<OrderMyselfAddressBean> places;

    public OrderMyselfAddressAdapter(Context context, List<OrderMyselfAddressBean> places) {
        this.mContext = context;
        this.places = places;
    }

    @NonNull
    @Override
    public PlaceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent view, so inflation does not apply the layout_* attributes on the
        // row's root.
        return new PlaceViewHolder(View.inflate(mContext, R.layout.order_myself_address_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull PlaceViewHolder holder, int position) {
        OrderMyselfAddressBean place = places.get(position);
        holder.name.setText(place.getName());
        holder.phone.setText(place.getPhone());
        holder.address.setText(place.getAddress());
    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    static class PlaceViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView phone;
        TextView address;

        /**
         * Finds the three text views once, so rebinding a recycled row only sets text.
         */
        PlaceViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.self_name);
            phone = itemView.findViewById(R.id.self_phone);
            address = itemView.findViewById(R.id.self_address);
        }
    }
}
