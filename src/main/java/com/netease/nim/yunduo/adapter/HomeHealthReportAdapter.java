/*
 * Shows each report category as a cell with its name and image, and reports taps with the category
 * and its position. The model list is never null: it starts empty and setModels swaps null for an
 * empty list, so getItemCount needs no null check.
 */
package com.netease.nim.yunduo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.report.ReportCatesBean;
import com.netease.nim.yunduo.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The health-report grid of the "my reports" page: one cell per relation category.
 */
public class HomeHealthReportAdapter extends RecyclerView.Adapter<HomeHealthReportAdapter.CateHolder> {
    private final Context context;
    private List<ReportCatesBean> models = new ArrayList<>();
    private OnHealthItemClickListener listener;

    public interface OnHealthItemClickListener {
        void healthReportClick(ReportCatesBean cate, int position);
    }

    public HomeHealthReportAdapter(Context context) {
        this.context = context;
    }

    public void setModels(List<ReportCatesBean> models) {
        // The given list is kept, not copied, so later changes to it show only after another
        // notify call.
        this.models = models == null ? new ArrayList<ReportCatesBean>() : models;
        notifyDataSetChanged();
    }

    public void setOnHealthItemClickListener(OnHealthItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public CateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CateHolder(LayoutInflater.from(context).inflate(R.layout.item_report_cate, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CateHolder holder, final int position) {
        final ReportCatesBean bean = models.get(position);
        holder.name.setText(bean.getCategoryName());
        ImageUtils.setImage(context, bean.getImgUrl(), holder.icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // position is the value captured when the row was bound; unlike
                    // getAdapterPosition, it is not re-read at click time.
                    listener.healthReportClick(bean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    static class CateHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        CateHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_report_cate);
            name = view.findViewById(R.id.tv_report_cate);
        }
    }
}
