/*
 * Shared base for quantity-picking lists. Subclasses only say how to read, write and cap the
 * quantity of their line type, and the base binds the product view, the counter and the two
 * buttons. The chosen quantities live in the caller's own line objects, so after edits the owner
 * reads them straight from its list. The handler message carries no data, only the fact that
 * something changed.
 */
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
import com.netease.nim.yunduo.ui.mine.order.module.ProductLine;
import com.netease.nim.yunduo.utils.ImageUtils;

import java.util.List;

/**
 * Order lines, each with minus and plus buttons for a quantity from 0 up to most(line). The quantity
 * is written into the line itself, and every change sends an empty message with what 0 to the handler.
 */
public abstract class QuantityLineAdapter<T extends ProductLine> extends RecyclerView.Adapter<QuantityLineAdapter.LineViewHolder> {

    private final Context mContext;
    private final List<T> lines;
    private final Handler handler;

    protected QuantityLineAdapter(Context context, List<T> lines, Handler handler) {
        this.mContext = context;
        this.lines = lines;
        this.handler = handler;
    }

    /**
     * Returns the count stored in the line; it is read again on every tap rather than cached at
     * bind.
     */
    protected abstract int quantity(T line);

    protected abstract void setQuantity(T line, int quantity);

    /**
     * Inclusive upper bound for the count; the lower bound is always 0.
     */
    protected abstract int most(T line);

    @NonNull
    @Override
    public LineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LineViewHolder(View.inflate(mContext, R.layout.order_refund_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull LineViewHolder holder, int position) {
        T line = lines.get(position);
        holder.name.setText(line.getProductName());
        holder.intro.setText(line.getProductIntro());
        // A null price shows as empty text; any other price is prefixed with the yuan sign, so a
        // price printing as 25.00 shows as ￥25.00.
        holder.price.setText(line.getProductPrice() == null ? "" : "￥" + line.getProductPrice());
        // Both branches set the image, so a recycled row never keeps the previous line's picture.
        if (line.getProductImage() != null && !line.getProductImage().isEmpty()) {
            ImageUtils.setRoundImageWithDefault(mContext, line.getProductImage(), R.mipmap.placeholder_one, holder.image);
        } else {
            holder.image.setImageResource(R.mipmap.placeholder_one);
        }
        holder.quantity.setText(String.valueOf(quantity(line)));
        holder.plus.setOnClickListener(v -> {
            // The quantity is re-read at tap time, so repeated taps step from the current value:
            // with most 3 and quantity 2, the first tap gives 3 and the second is ignored.
            if (quantity(line) < most(line)) {
                changed(holder, line, quantity(line) + 1);
            }
        });
        holder.reduce.setOnClickListener(v -> {
            // A minus tap at 0 is ignored, so the quantity never goes negative.
            if (quantity(line) > 0) {
                changed(holder, line, quantity(line) - 1);
            }
        });
    }

    /**
     * Writes the new value into the line first, then updates the counter text directly without
     * notifying the adapter, so the row is not rebound.
     */
    private void changed(LineViewHolder holder, T line, int quantity) {
        setQuantity(line, quantity);
        holder.quantity.setText(String.valueOf(quantity));
        // With no handler, only the line and the counter text change.
        if (handler != null) {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public int getItemCount() {
        // The lines list must not be null, since its size is read directly.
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
