/*
 * Binds each ProductInfo to a row with name, intro, price, deal quantity and image, and serves as
 * the nested list inside CustomerOrderAdapter's cards. The two flags fixed at construction set the
 * visibility of the price and quantity views on every row. Taps go to an optional listener, which
 * must be set before rows are bound to take effect on them.
 */
package com.netease.nim.yunduo.ui.mine.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.mine.order.module.ProductInfo;
import com.netease.nim.yunduo.utils.ImageUtils;

import java.util.List;

/**
 * The products of an outbound record. showPrice shows the price column, showQty the quantity
 * column.
 */
public class CustomerOrderProductInfoAdapter extends RecyclerView.Adapter<CustomerOrderProductInfoAdapter.ProductViewHolder> {

    private final Context mContext;
    private final List<ProductInfo> products;
    private final boolean showPrice;
    private final boolean showQty;
    /**
     * Null by default; CustomerOrderAdapter sets none, so the product rows inside its cards ignore
     * taps.
     */
    private ItemClickListener mItemClickListener;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public CustomerOrderProductInfoAdapter(Context context, List<ProductInfo> products, boolean showPrice, boolean showQty) {
        this.mContext = context;
        this.products = products;
        this.showPrice = showPrice;
        this.showQty = showQty;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductViewHolder(View.inflate(mContext, R.layout.product_info_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        ProductInfo product = products.get(position);
        holder.name.setText(product.getProductName());
        holder.intro.setText(product.getProductIntro());
        // The price text is filled in even when the view is hidden; the flags change only
        // visibility, never the data.
        holder.price.setVisibility(showPrice ? View.VISIBLE : View.GONE);
        // Concatenating with an empty string turns the price value into its text form.
        holder.price.setText("" + product.getProductPrice());
        holder.qty.setVisibility(showQty ? View.VISIBLE : View.GONE);
        holder.qty.setText("" + product.getProductDealQty());
        // Both branches set the image, so a recycled row never keeps the previous product's
        // picture; a null or empty address shows placeholder_one without starting a load.
        if (product.getProductImage() != null && !product.getProductImage().isEmpty()) {
            ImageUtils.setRoundImageWithDefault(mContext, product.getProductImage(), R.mipmap.placeholder_one, holder.image);
        } else {
            holder.image.setImageResource(R.mipmap.placeholder_one);
        }
        // The listener is attached only if it was set before this bind; one set later reaches a
        // row only once that row is rebound.
        if (mItemClickListener != null) {
            // The position is read at tap time, so it stays correct after earlier rows move.
            holder.itemView.setOnClickListener(v -> mItemClickListener.onItemClick(holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        // A null product list gives zero rows rather than failing, so a record without products
        // shows an empty nested list.
        return products == null ? 0 : products.size();
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView intro;
        TextView price;
        TextView qty;
        ImageView image;

        ProductViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.product_name);
            intro = itemView.findViewById(R.id.product_intro);
            price = itemView.findViewById(R.id.product_price);
            qty = itemView.findViewById(R.id.product_dealQty);
            image = itemView.findViewById(R.id.product_image);
        }
    }
}
