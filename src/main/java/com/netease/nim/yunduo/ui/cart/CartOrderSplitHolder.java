/*
 * Lists products in a RecyclerView, one row each. A row loads the product picture with Glide and
 * shows the quantity as "x" plus the count. A tap hands the row's position and product to an
 * optional ItemClickListener. The list is held by reference as given.
 */
package com.netease.nim.yunduo.ui.cart;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.cart.ProductDetailBean;
import com.netease.nim.yunduo.ui.video.ItemClickListener;

import java.util.List;

/**
 * The checked products of one seller in the split-order panel: picture and quantity, side by side.
 */
public class CartOrderSplitHolder extends RecyclerView.Adapter<CartOrderSplitHolder.ViewHolder> {

    private final Activity activity;
    private final List<ProductDetailBean> products;
    /**
     * May stay null, in which case taps are ignored. It is read when the tap happens, so it can be
     * set or replaced after binding.
     */
    private ItemClickListener itemClickListener;

    public CartOrderSplitHolder(Activity activity, List<ProductDetailBean> products) {
        this.activity = activity;
        this.products = products;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_cart_split_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductDetailBean product = products.get(position);
        Glide.with(activity).load(product.getProductImg()).into(holder.img);
        // A null quantity shows as "x1"; a quantity of 3 shows as "x3".
        holder.count.setText("x" + (product.getQuantity() == null ? "1" : product.getQuantity()));
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The position is read at tap time, so it reflects any moves since binding, while
                // the product is the one captured when the row was bound.
                itemClickListener.onClick(holder.getAdapterPosition(), product);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of failing.
        return products == null ? 0 : products.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView img;
        final TextView count;

        ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.split_img);
            count = itemView.findViewById(R.id.split_count);
        }
    }
}
