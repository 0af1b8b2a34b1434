/*
 * Shows the products of one order as RecyclerView rows. Each row binds a ProductInfo's name,
 * intro, price, deal quantity, image and tag chips, and tapping any row opens a detail screen for
 * the whole order rather than for that product. The order id and queryType are fixed at
 * construction, and storeUuid can be set later. The click handler reads these fields only when a
 * tap happens, so a setStoreUuid call also affects rows that were bound before it. queryType picks
 * the screen: "1" opens the order detail, while "2" and "3" open the after-sale order detail.
 */
package com.netease.nim.yunduo.ui.mine.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.mine.order.detail.AfterOrderDetailActivity;
import com.netease.nim.yunduo.ui.mine.order.detail.OrderDetailActivity;
import com.netease.nim.yunduo.ui.mine.order.module.ProductInfo;
import com.netease.nim.yunduo.ui.mine.order.module.Tag;
import com.netease.nim.yunduo.utils.ImageUtils;

import java.util.List;

public class OrderProductInfoAdapter extends RecyclerView.Adapter<OrderProductInfoAdapter.ProductInfoViewHolder> {
    private final Context mContext;
    private List<ProductInfo> productInfoList;
    private ItemClickListener mItemClickListener;
    private String orderId;
    /**
     * Starts empty so the store_uuid extra is left off the detail intent until setStoreUuid
     * supplies a non-empty value.
     */
    private String storeUuid = "";
    /**
     * Compared against "1", "2" and "3" when a row is tapped; any other value makes the tap do
     * nothing.
     */
    private String queryType;

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The list is kept by reference, so the adapter shows whatever the caller's list holds when it
     * next binds. orderId and queryType must be non-null, because the click handler calls isEmpty
     * on one and switches on the other.
     */
    public OrderProductInfoAdapter(Context context, List<ProductInfo> productInfoList,String orderId, String queryType) {
        this.mContext = context;
        this.productInfoList = productInfoList;
        this.orderId = orderId;
        this.queryType = queryType;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ProductInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.product_info_item, null);
        return new ProductInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductInfoViewHolder holder, int position) {
        holder.productName.setText(productInfoList.get(position).getProductName());
        holder.productIntro.setText(productInfoList.get(position).getProductIntro());
        // Prefixing "" turns the getter's value into a String, so setText always receives text for
        // price and quantity.
        holder.productPrice.setText("" + productInfoList.get(position).getProductPrice());
        holder.productDealQty.setText("" + productInfoList.get(position).getProductDealQty());
        // A null or empty image URL skips loading and shows the placeholder instead.
        if (productInfoList.get(position).getProductImage() != null && !productInfoList.get(position).getProductImage().isEmpty()) {
            ImageUtils.setRoundImageWithDefault(mContext, productInfoList.get(position).getProductImage(), R.mipmap.placeholder_one, holder.productImage);
        } else {
            holder.productImage.setImageResource(R.mipmap.placeholder_one);
        }
        List<Tag> tag = productInfoList.get(position).getTag();
        // Holders are reused across positions, so chips left from the previously bound item are
        // cleared first; without this the chip row would keep growing as the list scrolls.
        holder.tagContainer.removeAllViews();
        // A null list and an empty list are handled alike: the container is set to GONE so the row
        // takes no space for tags.
        if (tag == null || tag.size() == 0) {
            holder.tagContainer.setVisibility(View.GONE);
        }
        if (tag != null && tag.size() != 0) {
            holder.tagContainer.setVisibility(View.VISIBLE);
            LayoutInflater inflater = LayoutInflater.from(mContext);
            //使用方法  传入参数，布局文件，父类
            for (Tag tag1 : tag) {
                // One order_tag view is inflated per Tag and filled with its name, so chips appear
                // in list order.
                View view = inflater.inflate(R.layout.order_tag,null);
                TextView tagName = (TextView) view.findViewById(R.id.tag_name);
                tagName.setText(tag1.getName());
                // Each chip is added at its own wrapped width and height, side by side in the
                // LinearLayout.
                holder.tagContainer.addView(view, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        // Only orderId, not the position, goes into the intent, so every row opens the same order.
        // An empty orderId turns the tap into a no-op.
        holder.itemView.setOnClickListener((view) -> {
            if(!orderId.isEmpty()) {
                switch (queryType) {
                    case "1" :
                        Intent intent = new Intent(mContext, OrderDetailActivity.class);
                        intent.putExtra("uuid", orderId);
                        if (!TextUtils.isEmpty(storeUuid)) {
                            intent.putExtra("store_uuid", storeUuid);
                        }
                        mContext.startActivity(intent);
                        break;
                    // Cases "2" and "3" build identical intents; the after-sale screen gets
                    // queryType as an extra to tell the two apart.
                    case "2" :
                        Intent intent1 = new Intent(mContext, AfterOrderDetailActivity.class);
                        intent1.putExtra("uuid", orderId);
                        intent1.putExtra("queryType", queryType);
                        mContext.startActivity(intent1);
                        break;
                    case "3" :
                        Intent intent2 = new Intent(mContext, AfterOrderDetailActivity.class);
                        intent2.putExtra("uuid", orderId);
                        intent2.putExtra("queryType", queryType);
                        mContext.startActivity(intent2);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return productInfoList.size();
    }

    /**
     * Looks up each child view once when a row is inflated, so every later bind reuses the same
     * references.
     */
    class ProductInfoViewHolder extends RecyclerView.ViewHolder {
        TextView productName;
        TextView productIntro;
        ImageView productImage;
        TextView productPrice;
        TextView productDealQty;
        RelativeLayout productContainer;
        LinearLayout tagContainer;

        public ProductInfoViewHolder(View itemView) {

            super(itemView);
            productName = (TextView) itemView.findViewById(R.id.product_name);
            productIntro = (TextView) itemView.findViewById(R.id.product_intro);
            productImage = (ImageView) itemView.findViewById(R.id.product_image);
            productPrice = (TextView) itemView.findViewById(R.id.product_price);
            productDealQty = (TextView) itemView.findViewById(R.id.product_dealQty);
            productContainer = (RelativeLayout) itemView.findViewById(R.id.product_container);
            tagContainer = (LinearLayout) itemView.findViewById(R.id.tag_container);
        }
    }
}
