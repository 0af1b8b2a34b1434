/*
 * Shows a list of FunctionItemBean entries as RecyclerView cells, each with an icon, a name and an
 * unread-count badge that is hidden at zero or below and capped at "99+". Construct the adapter
 * with a context and the list, then call setItemClickListener before rows are bound. The click
 * handler is attached during binding, and only when a listener is set at that moment. It reports
 * the holder's current adapter position together with the bean that was bound, bracketed by
 * MethodInfo enter and end calls.
 */
package com.netease.nim.yunduo.ui.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.product.FunctionItemBean;
import com.netease.nim.yunduo.ui.video.ItemClickListener;

import java.util.List;

/**
 * 更多功能适配器
 */
public class MoreFunctionAdapter extends RecyclerView.Adapter<MoreFunctionAdapter.MoreFunctionViewHolder> {

    private Context context;
    private List<FunctionItemBean> functionItemBeans;
    /**
     * The adapter reads this field again when each click happens, so replacing it or setting it to
     * null changes the behaviour of handlers that are already attached.
     */
    private ItemClickListener itemClickListener;

    public MoreFunctionAdapter(Context context, List<FunctionItemBean> functionItemBeans) {
        this.context = context;
        this.functionItemBeans = functionItemBeans;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public MoreFunctionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item is inflated with a null parent, so the layout_* attributes on the item layout's
        // root are not applied against the RecyclerView, and the layout manager's default params
        // are used instead.
        return new MoreFunctionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_top_imgv_bottom_text_gray_bg, null));
    }

    @Override
    public void onBindViewHolder(@NonNull final MoreFunctionViewHolder moreFunctionViewHolder, int position) {
        // This is never reached with a null list, because getItemCount reports 0 in that case.
        final FunctionItemBean data = functionItemBeans.get(position);

        // The icon is set as the view's background, not its image source, and getIconRes must name
        // an existing drawable or Resources throws.
        moreFunctionViewHolder.imgv_itibtgb_top_icon.setBackground(context.getResources().getDrawable(data.getIconRes()));
        if (data.getMessageCount() > 0) {
            String s = String.valueOf(data.getMessageCount());
            // For example, a count of 7 shows "7", a count of 100 shows "99+", and a count of 0 or
            // a negative count takes the else branch.
            if (data.getMessageCount() > 99) {
                s = "99+";
            }
            moreFunctionViewHolder.tv_itibtgb_top_right_text.setText(s);
            moreFunctionViewHolder.tv_itibtgb_top_right_text.setVisibility(View.VISIBLE);
        } else {
            // Holders are recycled, so the badge has to be hidden explicitly here, or a badge left
            // visible by an earlier item would stay on screen.
            moreFunctionViewHolder.tv_itibtgb_top_right_text.setVisibility(View.GONE);
        }
        moreFunctionViewHolder.tv_itibtgb_bottom_text.setText(data.getName());

        // Rows bound while no listener is set get no new handler, so a recycled view keeps the
        // handler from its earlier bind; the null check inside onClick makes that old handler skip
        // the callback.
        if (itemClickListener != null) {
            moreFunctionViewHolder.cl_itibtgb_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v, MoreFunctionAdapter.class);
                    if (itemClickListener != null) {
                        // getAdapterPosition gives the position at click time, which can differ
                        // from the bound position after moves and is -1 if the item was removed,
                        // while data is still the bean captured at bind time.
                        itemClickListener.onClick(moreFunctionViewHolder.getAdapterPosition(), data);
                    }
                    MethodInfo.onClickEventEnd();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return functionItemBeans == null ? 0 : functionItemBeans.size();
    }

    /**
     * Looks the four views up once per inflated item so that binding only has to set their
     * content.
     */
    public static class MoreFunctionViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgv_itibtgb_top_icon;
        private TextView tv_itibtgb_bottom_text;
        private TextView tv_itibtgb_top_right_text;
        private ConstraintLayout cl_itibtgb_container;

        public MoreFunctionViewHolder(@NonNull View itemView) {
            super(itemView);

            imgv_itibtgb_top_icon = itemView.findViewById(R.id.imgv_itibtgb_top_icon);
            tv_itibtgb_bottom_text = itemView.findViewById(R.id.tv_itibtgb_bottom_text);
            cl_itibtgb_container = itemView.findViewById(R.id.cl_itibtgb_container);
            tv_itibtgb_top_right_text = itemView.findViewById(R.id.tv_itibtgb_top_right_text);
        }
    }
}
