/*
 * Shows a live room's products, one row each, from a list of LivePopupBean that setDataList
 * replaces in full. Each bind fills the row from the bean's product and falls back to empty text
 * when the product or a value is missing. Each bind also sets fresh listeners that look up the
 * row's position at tap time. The listeners can be set at any point, since each tap checks for one
 * first.
 */
package com.netease.nim.yunduo.ui.livevideo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.livevideo.bean.LivePopupBean;
import com.netease.nim.yunduo.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a live room's product list: picture, place in the room, name, price, and the cart and
 * buy buttons. A row tap goes to the item listener; the buttons go to the change listener with
 * type 1 (cart) or 2 (buy), the picture with type 0.
 */
public class ItemLiveProductRvAdapter extends RecyclerView.Adapter<ItemLiveProductRvAdapter.ViewHolder> {

    /**
     * These values are passed as the type argument to OnViewChangeListener.OnClick.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_CART = 1;
    public static final int TYPE_BUY = 2;

    private final Context mContext;
    /**
     * This field is public and is reassigned by setDataList, which keeps the caller's list without
     * copying it. Later changes to that list show up after the next notify.
     */
    public List<LivePopupBean> mDataList = new ArrayList<>();
    private OnViewChangeListener mOnViewChangeListener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Captured on attach and handed to the item listener as its parent; it is null until the
     * adapter is attached.
     */
    private RecyclerView recyclerView;

    public ItemLiveProductRvAdapter(Context context) {
        mContext = context;
    }

    public void setDataList(List<LivePopupBean> list) {
        // Null becomes a new empty list, so this path never leaves mDataList null.
        mDataList = list == null ? new ArrayList<LivePopupBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_live_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        LivePopupBean bean = mDataList.get(position);
        LivePopupBean.Product product = bean.getProduct();
        // An empty sortNo falls back to the 1-based position; for example, the first row (position
        // 0) shows "1".
        holder.rank.setText(TextUtils.isEmpty(bean.getSortNo()) ? String.valueOf(position + 1) : bean.getSortNo());
        holder.name.setText(product == null || TextUtils.isEmpty(product.getProductName()) ? "" : product.getProductName());
        holder.price.setText(product == null || TextUtils.isEmpty(product.getUnityPrice()) ? "" : "¥" + product.getUnityPrice());
        ImageUtils.setRoundCorner8Image(mContext, product == null ? "" : product.getProductImg(), holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read with getAdapterPosition when the tap happens, not taken
                    // from the bind, because rows can move after binding. It is
                    // RecyclerView.NO_POSITION (-1) while the row is being removed.
                    mOnItemClickListener.onItemClick(recyclerView, v, holder.getAdapterPosition());
                }
            }
        });
        holder.image.setOnClickListener(change(holder, TYPE_ITEM));
        holder.cart.setOnClickListener(change(holder, TYPE_CART));
        holder.buy.setOnClickListener(change(holder, TYPE_BUY));
    }

    /**
     * Builds one listener per view and type; holder and type are final so the listener can capture
     * them.
     */
    private View.OnClickListener change(final ViewHolder holder, final int type) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnViewChangeListener != null) {
                    // The type tells the receiver which control was tapped: 0 for the picture, 1
                    // for cart, 2 for buy.
                    mOnViewChangeListener.OnClick(holder.getAdapterPosition(), type);
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        // Guards against mDataList being set to null directly, which the public field allows.
        return mDataList == null ? 0 : mDataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView rank;
        final TextView name;
        final TextView price;
        final TextView cart;
        final TextView buy;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.live_product_item_img);
            rank = itemView.findViewById(R.id.live_product_item_rank);
            name = itemView.findViewById(R.id.live_product_item_name);
            price = itemView.findViewById(R.id.live_product_item_price);
            cart = itemView.findViewById(R.id.live_product_item_cart);
            buy = itemView.findViewById(R.id.live_product_item_buy);
        }
    }

    public interface OnViewChangeListener {
        void OnClick(int position, int type);
    }

    public void setViewOnChangeListener(OnViewChangeListener listener) {
        mOnViewChangeListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
