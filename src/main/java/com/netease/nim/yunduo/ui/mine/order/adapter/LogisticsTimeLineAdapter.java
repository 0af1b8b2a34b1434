/*
 * Renders each LogisticsInfo as a timeline row of text, time and a dot, in list order. The
 * highlight depends only on the adapter position, not on the step's data, so the caller must
 * supply the list already ordered with the step to highlight first.
 */
package com.netease.nim.yunduo.ui.mine.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.mine.order.module.LogisticsInfo;

import java.util.List;

/** The steps of a shipment's track, newest first as the server sends them; the newest is highlighted. */
public class LogisticsTimeLineAdapter extends RecyclerView.Adapter<LogisticsTimeLineAdapter.StepViewHolder> {

    private final Context mContext;
    private final List<LogisticsInfo> steps;

    public LogisticsTimeLineAdapter(Context context, List<LogisticsInfo> steps) {
        this.mContext = context;
        this.steps = steps;
    }

    @NonNull
    @Override
    public StepViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StepViewHolder(View.inflate(mContext, R.layout.logistics_time_line_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull StepViewHolder holder, int position) {
        LogisticsInfo step = steps.get(position);
        holder.content.setText(step.getContent());
        holder.time.setText(step.getTime());
        // Colour and dot are both set on every bind, so a recycled row that was once at position 0
        // loses the dark text and payment-style dot when rebound elsewhere. A step inserted at the
        // top therefore also needs the old first row rebound, or two rows stay highlighted.
        int color = mContext.getResources().getColor(position == 0 ? R.color.black_33 : R.color.black_9);
        holder.content.setTextColor(color);
        holder.dot.setBackgroundResource(position == 0 ? R.drawable.order_button_payment : R.drawable.bg_grey_circle_corner2);
    }

    @Override
    public int getItemCount() {
        // The steps list must not be null, since its size is read directly.
        return steps.size();
    }

    static class StepViewHolder extends RecyclerView.ViewHolder {
        TextView content;
        TextView time;
        View dot;

        StepViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.logistics_content);
            time = itemView.findViewById(R.id.time);
            dot = itemView.findViewById(R.id.time_line_dot);
        }
    }
}
