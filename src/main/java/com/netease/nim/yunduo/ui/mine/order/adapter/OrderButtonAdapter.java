/*
 * Binds each OrderButton to a single text view and reports taps on that view to an optional
 * listener. OrderListAdapter uses it for the button row of each order card and maps the reported
 * position back to its own button list. The style is chosen only by the button's code, and the
 * name is shown as it is.
 */
package com.netease.nim.yunduo.ui.mine.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.mine.order.module.OrderButton;

import java.util.List;

/**
 * The action buttons of an order, one per OrderButton, titled by its name. The payment button is
 * drawn in the highlight style. A tap reports the button's position.
 */
public class OrderButtonAdapter extends RecyclerView.Adapter<OrderButtonAdapter.ButtonViewHolder> {

    private final Context mContext;
    private final List<OrderButton> buttonList;
    private ItemClickListener mItemClickListener;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public OrderButtonAdapter(Context context, List<OrderButton> buttons) {
        this.mContext = context;
        this.buttonList = buttons;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @NonNull
    @Override
    public ButtonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ButtonViewHolder(View.inflate(mContext, R.layout.order_button_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ButtonViewHolder holder, int position) {
        OrderButton button = buttonList.get(position);
        holder.name.setText(button.getName());
        // Comparing from the literal side means a null code takes the plain grey style. Both
        // branches set background and colour, so a recycled button never keeps the highlight of a
        // payment button.
        if ("payment".equals(button.getCode())) {
            holder.name.setBackgroundResource(R.drawable.order_button_payment);
            holder.name.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.name.setBackgroundResource(R.drawable.bg_grey_circle_corner2);
            holder.name.setTextColor(mContext.getResources().getColor(R.color.black_33));
        }
        // The listener sits on the text view, not the row, so only taps on the label count; the
        // field is read at tap time, so a listener set after binding still works.
        holder.name.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                // The position is read at tap time rather than taken from the bind.
                mItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null button list gives no buttons instead of failing.
        return buttonList == null ? 0 : buttonList.size();
    }

    static class ButtonViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ButtonViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.button_name);
        }
    }
}
