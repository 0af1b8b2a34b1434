/*
 * RecyclerView adapter for a grid of order entries. Each ChildOrder supplies a title, an icon
 * drawable and a number, and the number is shown as a badge attached to the row's container.
 * Clicks report the row position through ItemClickListener, which has to be set before rows are
 * bound to take effect.
 */
package com.netease.nim.yunduo.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.mine.model.ChildOrder;
import com.netease.nim.yunduo.widget.BadgeView;

import java.util.List;

public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.CategoryItemViewHolder> {
    private ItemClickListener mItemClickListener;
    private final Context mContext;
    /**
     * Stored by reference; getItemCount reads its size, so it must not be null, and changes to it
     * need an adapter notify to appear.
     */
    private List<ChildOrder> childOrderList;

    public void setOnItemClickListener(ItemClickListener listener){
        this.mItemClickListener= listener;
    }

    public OrderItemAdapter(Context context, List<ChildOrder> list) {
        this.mContext = context;
        this.childOrderList = list;
    }

    @NonNull
    @Override
    public CategoryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Because no parent is passed, the layout params of the XML root are not applied to the
        // inflated row.
        View view = View.inflate(mContext, R.layout.order_item_gridview,null);
        return new CategoryItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryItemViewHolder holder, int position) {
        holder.textView.setText(childOrderList.get(position).getName());
        holder.imageView.setImageDrawable(childOrderList.get(position).getDrawable());
        // The holder constructor already creates a badge, so this only runs if that field was
        // cleared; rebinding reuses the same badge.
        if (holder.badgeView==null){
            holder.badgeView = new BadgeView(mContext);
        }
        holder.badgeView.setTargetView(holder.itemContainer);
        holder.badgeView.setBadgeMargin(0, 3, 15, 0);
        // The count comes from getNumber of the same ChildOrder whose name and icon were just set.
        holder.badgeView.setBadgeCount(childOrderList.get(position).getNumber());


        if(mItemClickListener !=null){
            // The lambda captures the position at bind time, and a listener set after binding
            // reaches only rows bound later.
            holder.itemView.setOnClickListener(view -> mItemClickListener.onItemClick(position));
        }

    }

    @Override
    public int getItemCount() {
        return childOrderList.size();
    }

    class CategoryItemViewHolder extends RecyclerView.ViewHolder{
        TextView textView;
        ImageView imageView;
        BadgeView badgeView;
        /**
         * Target view for the badge, looked up once per holder.
         */
        LinearLayout itemContainer;
        public CategoryItemViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.tv_title);
            imageView = view.findViewById(R.id.tv_img);
            badgeView = new BadgeView(mContext);
            itemContainer = view.findViewById(R.id.order_item_container);
        }
    }

    public interface ItemClickListener{
        void onItemClick(int position);
    }
}
