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
import com.netease.nim.yunduo.ui.mine.order.module.CancelOrderInfo;
import com.netease.nim.yunduo.utils.ImageUtils;

import java.util.List;

/**
 * The lines of an order to cancel, each with minus and plus buttons for the quantity to cancel
 * (0 up to the line's maxQty, or up to the quantity the server offered when it sent no maximum).
 * The quantity is written into the CancelOrderInfo itself, and every change sends an empty message
 * with what 0 to the handler.
 */
public class CancelOrderAdapter extends RecyclerView.Adapter<CancelOrderAdapter.LineViewHolder> {

    private final Context mContext;
    private final List<CancelOrderInfo> lines;
    private final Handler handler;

    public CancelOrderAdapter(Context context, List<CancelOrderInfo> lines, Handler handler) {
        this.mContext = context;
        this.lines = lines;
        this.handler = handler;
        for (CancelOrderInfo line : lines) {
            if (line.getMaxQty() <= 0) {
                line.setMaxQty(line.getaCancelQty());
            }
        }
    }

    @NonNull
    @Override
    public LineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LineViewHolder(View.inflate(mContext, R.layout.order_refund_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull LineViewHolder holder, int position) {
        CancelOrderInfo line = lines.get(position);
        holder.name.setText(line.getProductName());
        holder.intro.setText(line.getProductIntro());
        holder.price.setText(line.getProductPrice() == null ? "" : "￥" + line.getProductPrice());
        if (line.getProductImage() != null && !line.getProductImage().isEmpty()) {
            ImageUtils.setRoundImageWithDefault(mContext, line.getProductImage(), R.mipmap.placeholder_one, holder.image);
        }
        holder.quantity.setText(String.valueOf(line.getaCancelQty()));
        holder.plus.setOnClickListener(v -> {
            if (line.getaCancelQty() < line.getMaxQty()) {
                line.setaCancelQty(line.getaCancelQty() + 1);
                changed(holder, line);
            }
        });
        holder.reduce.setOnClickListener(v -> {
            if (line.getaCancelQty() > 0) {
                line.setaCancelQty(line.getaCancelQty() - 1);
                changed(holder, line);
            }
        });
    }

    private void changed(LineViewHolder holder, CancelOrderInfo line) {
        holder.quantity.setText(String.valueOf(line.getaCancelQty()));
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
