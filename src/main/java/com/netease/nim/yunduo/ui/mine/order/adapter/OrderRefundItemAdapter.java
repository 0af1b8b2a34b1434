/*
 * Lists the items of an order being refunded or returned and lets the user choose how many of each
 * to include with plus and minus buttons. Chosen quantities are written onto the OrderRefund
 * objects in the caller's list, so the owner reads the result from the same list it passed in. On
 * every bind and every accepted quantity change, the adapter sends an empty message 0 to the
 * Handler the owner supplied. orderType decides how each item's maximum and starting quantity are
 * set.
 */
package com.netease.nim.yunduo.ui.mine.order.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.mine.order.module.OrderRefund;
import com.netease.nim.yunduo.utils.ImageUtils;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class OrderRefundItemAdapter extends RecyclerView.Adapter<OrderRefundItemAdapter.CategoryItemViewHolder> {
    private final Context mContext;
    private List<OrderRefund> orderRefundList;
    private ItemClickListener mItemClickListener;
    /**
     * Receives message 0 on every bind and after every accepted plus or minus tap; it must be
     * non-null, because the adapter calls it unconditionally.
     */
    private Handler handler;
    /**
     * Matched against "refund" and "returnGoods" during binding; the "" default is always replaced
     * by the constructor argument.
     */
    private String orderType = "";
    /**
     * Holds the items whose quantity has already been set to the maximum. It compares by identity,
     * not equals, so two items with equal fields are each initialised once, and the same object is
     * recognised on every rebind. A new object supplied for the same product starts fresh.
     */
    private final Set<OrderRefund> quantityInitialized = Collections.newSetFromMap(new IdentityHashMap<>());

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public OrderRefundItemAdapter(Context context, List<OrderRefund> orderRefundList, Handler handler, String orderType) {
        this.mContext = context;
        this.orderRefundList = orderRefundList;
        this.handler = handler;
        this.orderType = orderType;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public CategoryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.order_refund_item, null);
        return new CategoryItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryItemViewHolder holder, int position) {
        OrderRefund orderRefund = orderRefundList.get(position);
        holder.productName.setText(orderRefund.getProductName());
        holder.productIntro.setText(orderRefund.getProductIntro());
        holder.productPrice.setText("" + orderRefund.getProductPrice());
        if (orderRefund.getProductImage() != null && !orderRefund.getProductImage().isEmpty()) {
            ImageUtils.setRoundImageWithDefault(mContext, orderRefundList.get(position).getProductImage(), R.mipmap.placeholder_one, holder.productImage);
        } else {
            holder.productImage.setImageResource(R.mipmap.placeholder_one);
        }
        // The first bind of each item sets the quantity to the maximum; later binds keep the
        // chosen quantity. For "refund", the maximum first becomes
        // aRefQty. For "returnGoods", the maximum already on the item is kept. Other orderType
        // values leave both as they were.
        switch (orderType) {
            case "refund" :
                orderRefund.setMaxQuantity(orderRefund.getaRefQty());
                // falls through
            case "returnGoods" :
                // Example: a refund item with aRefQty 3 first binds with maximum 3 and quantity 3.
                // The user taps minus down to 2, and when the row scrolls away and back, add
                // returns false, so the 2 is kept.
                if (quantityInitialized.add(orderRefund)) {
                    orderRefund.setQuantity(orderRefund.getMaxQuantity());
                }
                // Only these two order types write the quantity text.
                holder.productQuantity.setText("" + orderRefund.getQuantity());
                break;
        }
        // Plus accepts a tap only while quantity + 1 stays at or below the maximum. With maximum 3
        // and quantity 3, 4 > 3, so nothing changes and no message is sent.
        holder.plusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click body is bracketed by MethodInfo.onClickEventEnter and
                // onClickEventEnd, in that order, on every path, including rejected taps.
                MethodInfo.onClickEventEnter(v, OrderRefundItemAdapter.class);
                if (orderRefundList.get(position).getOrderState() == null) {
                    if ((orderRefundList.get(position).getQuantity() + 1) <= orderRefundList.get(position).getMaxQuantity()) {
                        orderRefundList.get(position).setQuantity(orderRefundList.get(position).getQuantity() + 1);
                        holder.productQuantity.setText("" + orderRefundList.get(position).getQuantity());
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    // A null state, "UNRECV" and "RECVED" all allow the increment; any other state
                    // ignores the plus tap.
                    switch (orderRefundList.get(position).getOrderState()) {
                        case "UNRECV" :
                            if ((orderRefundList.get(position).getQuantity() + 1) <= orderRefundList.get(position).getMaxQuantity()) {
                                orderRefundList.get(position).setQuantity(orderRefundList.get(position).getQuantity() + 1);
                                holder.productQuantity.setText("" + orderRefundList.get(position).getQuantity());
                                handler.sendEmptyMessage(0);
                            }
                            break;
                        case "RECVED":
                            if ((orderRefundList.get(position).getQuantity() + 1) <= orderRefundList.get(position).getMaxQuantity()) {
                                orderRefundList.get(position).setQuantity(orderRefundList.get(position).getQuantity() + 1);
                                holder.productQuantity.setText("" + orderRefundList.get(position).getQuantity());
                                handler.sendEmptyMessage(0);
                            }
                            break;
                    }
                }
                MethodInfo.onClickEventEnd();
            }
        });
        // Minus stops at zero: from 1 it goes to 0, and from 0 the check 0 - 1 >= 0 fails, so
        // nothing happens. Unlike plus, minus does not look at orderState.
        holder.reductBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, OrderRefundItemAdapter.class);
                if (orderRefundList.get(position).getQuantity() - 1 >= 0) {
                    orderRefundList.get(position).setQuantity(orderRefundList.get(position).getQuantity() - 1);
                    holder.productQuantity.setText("" + orderRefundList.get(position).getQuantity());
                    handler.sendEmptyMessage(0);
                }
                MethodInfo.onClickEventEnd();
            }
        });
        // Sent on every bind, even when no quantity changed, so the owner is notified each time a
        // row is shown.
        handler.sendEmptyMessage(0);
        // Rows bound before setOnItemClickListener is called get no row click handler until they
        // are bound again.
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener((view) -> mItemClickListener.onItemClick(position));
        }
    }

    @Override
    public int getItemCount() {
        return orderRefundList.size();
    }

    /**
     * Caches the row's views once at inflation, including the quantity text that both button
     * handlers update directly.
     */
    class CategoryItemViewHolder extends RecyclerView.ViewHolder {
        TextView productName;
        TextView productIntro;
        ImageView productImage;
        TextView productPrice;
        TextView reductBtn;
        TextView plusBtn;
        TextView productQuantity;
        RelativeLayout productContainer;

        public CategoryItemViewHolder(View itemView) {

            super(itemView);
            productName = (TextView) itemView.findViewById(R.id.product_name);
            productIntro = (TextView) itemView.findViewById(R.id.product_intro);
            productImage = (ImageView) itemView.findViewById(R.id.product_image);
            productPrice = (TextView) itemView.findViewById(R.id.product_price);
            reductBtn = (TextView) itemView.findViewById(R.id.reduce_btn);
            plusBtn = (TextView) itemView.findViewById(R.id.plus_btn);
            productQuantity = (TextView) itemView.findViewById(R.id.product_quantity);
            productContainer = (RelativeLayout) itemView.findViewById(R.id.product_container);
        }
    }
}
