package com.netease.nim.yunduo.ui.mine.order.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.mine.order.module.ExchangeDetail;
import com.netease.nim.yunduo.utils.ImageUtils;

import java.util.List;

/**
 * The delivered lines that can be exchanged, each with minus and plus buttons for the quantity to
 * exchange (0 up to aXchgQty). The quantity is written into the ExchangeDetail itself, and every
 * change sends an empty message with what 0 to the handler.
 */
public class DeliveryExchangeAdapter extends RecyclerView.Adapter<DeliveryExchangeAdapter.LineViewHolder> {

    private final Context mContext;
    private final List<ExchangeDetail> lines;
    private final Handler handler;

    public DeliveryExchangeAdapter(Context context, List<ExchangeDetail> lines, Handler handler) {
        this.mContext = context;
        this.lines = lines;
        this.handler = handler;
    }

    @NonNull
    @Override
    public LineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LineViewHolder(View.inflate(mContext, R.layout.order_refund_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull LineViewHolder holder, int position) {
        ExchangeDetail line = lines.get(position);
        holder.name.setText(line.getProductName());
        holder.intro.setText(line.getProductIntro());
        holder.price.setText(line.getProductPrice() == null ? "" : "￥" + line.getProductPrice());
        if (line.getProductImage() != null && !line.getProductImage().isEmpty()) {
            ImageUtils.setRoundImageWithDefault(mContext, line.getProductImage(), R.mipmap.placeholder_one, holder.image);
        }
        holder.quantity.setText(String.valueOf(line.getQuantity()));
        holder.plus.setOnClickListener(v -> {
            if (line.getQuantity() < line.getaXchgQty()) {
                line.setQuantity(line.getQuantity() + 1);
                changed(holder, line);
            }
        });
        holder.reduce.setOnClickListener(v -> {
            if (line.getQuantity() > 0) {
                line.setQuantity(line.getQuantity() - 1);
                changed(holder, line);
            }
        });
    }

    private void changed(LineViewHolder holder, ExchangeDetail line) {
        holder.quantity.setText(String.valueOf(line.getQuantity()));
        if (handler != null) {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }

    static class LineViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView intro;
        TextView price;
        ImageView image;
        TextView reduce;
        TextView plus;
        TextView quantity;

        LineViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.product_name);
            intro = itemView.findViewById(R.id.product_intro);
            price = itemView.findViewById(R.id.product_price);
            image = itemView.findViewById(R.id.product_image);
            reduce = itemView.findViewById(R.id.reduce_btn);
            plus = itemView.findViewById(R.id.plus_btn);
            quantity = itemView.findViewById(R.id.product_quantity);
        }
    }
}
