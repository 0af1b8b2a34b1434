/*
 * Shows a service-history list as a RecyclerView with a title row at position 0 followed by one
 * row per ServiceModel. getItemViewType and getItemCount together make the title appear only when
 * the list has records, and onBindViewHolder shifts content positions down by one to index into
 * models. setModels swaps in a new list and redraws everything; until it is called, models is null
 * and the adapter shows no rows.
 */
package com.netease.nim.yunduo.ui.report_new.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.report_new.model.ServiceModel;
import com.netease.nim.yunduo.utils.ImageUtils;

import java.util.ArrayList;

public class ServiceHistoryAdapter extends RecyclerView.Adapter{
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int  TYPE_HEADER = 0 ;
    private final int TYPE_CONTENT = 1;
    private Context context;
    /**
     * Null until setModels is called; every reader either checks for null or runs only when
     * getItemCount is above zero.
     */
    private ArrayList<ServiceModel> models;
    public ServiceHistoryAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // getItemViewType only ever returns TYPE_HEADER or TYPE_CONTENT, so one of these two cases
        // matches.
        switch (viewType) {
            case TYPE_HEADER:
                View view = LayoutInflater.from(context).inflate(R.layout.item_report_service_title, parent, false);
                return new HeaderViewHolder(view);
            case TYPE_CONTENT:
                View view1 = LayoutInflater.from(context).inflate(R.layout.item_report_service, parent, false);
                return new ContentViewHolder(view1);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_HEADER:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder)holder;
                // The count is the number of records, not the number of rows: with 3 models the
                // title reads 服务记录(3) while getItemCount is 4.
                headerViewHolder.tvTitle.setText(String.format("服务记录(%d)", models.size()));

                break;
            case TYPE_CONTENT:
                ContentViewHolder contentViewHolder = (ContentViewHolder)holder;
                // The title occupies position 0, so row 1 maps to models[0] and row 4 to
                // models[3].
                ServiceModel  model = models.get(position - 1);
                ImageUtils.setRoundCornerImage(context, model.getImageUrl(), contentViewHolder.imageView);
                contentViewHolder.tvTitle.setText(model.getTypeName());
                contentViewHolder.tvTime.setText(String.format("服务时间:%s", model.getOpeTime()));
                contentViewHolder.tvStatus.setText(model.getStatus());
               break;
        }

    }

    @Override
    public int getItemCount() {
        // 第一项为标题，记录为空时不显示任何项
        return models != null && models.size() > 0 ? models.size() + 1 : 0;
    }


    @Override
    public int getItemViewType(int position) {
        // The null and size checks mirror getItemCount; when there are no records, no row exists
        // and position 0 is never bound as a title.
        if (position == 0 && models != null && models.size() > 0) {
            return TYPE_HEADER;
        }
        return TYPE_CONTENT;
    }

    /**
     * The list reference is stored as given and the whole list is redrawn, because both the title
     * count and the row count change.
     */
    public void setModels(ArrayList<ServiceModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;
        HeaderViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_service);

        }

    }

    private class ContentViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final TextView tvTitle;
        private final TextView tvTime;
        private final TextView tvStatus;
        ContentViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_report_service);
            tvTitle = view.findViewById(R.id.tv_report_service_title);
            tvTime = view.findViewById(R.id.tv_report_service_time);
            tvStatus = view.findViewById(R.id.tv_report_service_status);
        }
    }
}
