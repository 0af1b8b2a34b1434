/*
 * Shows each shipment as a full-width card with courier name, formatted tracking number, state
 * label, latest track text, time and a product image. Each bind reads the shipment at that
 * position straight into the views, with nothing cached between binds. A tap starts
 * LogisticsDetailActivity and passes the shipment's deliveryMain value under an extra of the same
 * name.
 */
package com.netease.nim.yunduo.ui.mine.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.mine.order.logistics.LogisticsDetailActivity;
import com.netease.nim.yunduo.ui.mine.order.module.LogisticsListData;
import com.netease.nim.yunduo.utils.ImageUtils;

import java.util.List;

/**
 * The shipments of an order: courier, tracking number, state and latest step. A tap opens the
 * shipment's track (LogisticsDetailActivity with its deliveryMain).
 */
public class LogisticsItemAdapter extends RecyclerView.Adapter<LogisticsItemAdapter.ShipmentViewHolder> {

    private final Context mContext;
    private final List<LogisticsListData> shipments;

    public LogisticsItemAdapter(Context context, List<LogisticsListData> shipments) {
        this.mContext = context;
        this.shipments = shipments;
    }

    @NonNull
    @Override
    public ShipmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.logistics_list_item, null);
        // Inflating with no parent drops the layout root's params, so full width and content
        // height are set explicitly.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ShipmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShipmentViewHolder holder, int position) {
        LogisticsListData shipment = shipments.get(position);
        holder.company.setText(shipment.getLogisCompanyName());
        // The logis_code string resource is used as a format pattern whose placeholder receives
        // the tracking number; a pattern with more than one placeholder would throw here, since
        // only one argument is given.
        holder.code.setText(String.format(mContext.getString(R.string.logis_code), shipment.getLogisCode()));
        holder.status.setText(shipment.getStatusLabel());
        holder.content.setText(shipment.getContent());
        holder.time.setText(shipment.getTime());
        // Both branches set the image, so a recycled card never shows the previous shipment's
        // picture; a null or empty address shows placeholder_one.
        if (shipment.getProductImage() != null && !shipment.getProductImage().isEmpty()) {
            ImageUtils.setRoundImageWithDefault(mContext, shipment.getProductImage(), R.mipmap.placeholder_one, holder.image);
        } else {
            holder.image.setImageResource(R.mipmap.placeholder_one);
        }
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, LogisticsDetailActivity.class);
            // The shipment is captured at bind time, so the tap opens the one this card was last
            // bound to.
            intent.putExtra("deliveryMain", shipment.getDeliveryMain());
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // The shipments list must not be null, since its size is read directly.
        return shipments.size();
    }

    static class ShipmentViewHolder extends RecyclerView.ViewHolder {
        TextView company;
        TextView code;
        TextView status;
        TextView content;
        TextView time;
        ImageView image;

        ShipmentViewHolder(View itemView) {
            super(itemView);
            company = itemView.findViewById(R.id.logis_company_name);
            code = itemView.findViewById(R.id.logis_code);
            status = itemView.findViewById(R.id.status_label);
            content = itemView.findViewById(R.id.logistics_content);
            time = itemView.findViewById(R.id.time);
            image = itemView.findViewById(R.id.product_image);
        }
    }
}
