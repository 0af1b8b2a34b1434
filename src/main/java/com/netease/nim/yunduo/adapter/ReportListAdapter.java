/*
 * Binds ReportCatesBean entries into grid cells with a name and an icon loaded through ImageUtils,
 * and reports taps with the view, the bean and the position. The list field is public and kept by
 * reference, so callers that replace or edit it must notify the adapter themselves.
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

import java.util.List;

/**
 * The report categories as grid cells (icon and name). A tap hands the category and its position
 * to the listener.
 */
public class ReportListAdapter extends RecyclerView.Adapter<ReportListAdapter.CateHolder> {
    private final Context context;
    /**
     * May be null; getItemCount treats null as zero rows, so the adapter never binds from a null
     * list.
     */
    public List<ReportCatesBean> lists;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, Object o, int position);
    }

    public ReportListAdapter(Context context, List<ReportCatesBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public CateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CateHolder(LayoutInflater.from(context).inflate(R.layout.item_report_cate, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CateHolder holder, final int position) {
        final ReportCatesBean bean = lists.get(position);
        holder.name.setText(bean.getCategoryName());
        ImageUtils.setImage(context, bean.getImgUrl(), holder.icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is the index captured at bind time as a final parameter; it is
                    // not read again when the click happens.
                    listener.onItemClick(v, bean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, which the constructor accepts as is.
        return lists == null ? 0 : lists.size();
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
