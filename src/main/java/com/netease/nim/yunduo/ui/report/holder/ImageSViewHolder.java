/*
 * Holds one news row whose images appear in a nested three-column grid. The inner GridAdapter
 * reads the images of the bean stored in data, so refreshData must store the bean before notifying
 * that adapter. Tapping the row opens the item's page in BrowserActivity by its uuid.
 */
package com.netease.nim.yunduo.ui.report.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.report.ReportHealthTopBean;
import com.netease.nim.yunduo.utils.html5.BrowserActivity;
import com.netease.nim.yunduo.utils.view.BaseHolder;

public class ImageSViewHolder extends BaseHolder<ReportHealthTopBean> {

    private final TextView tvTitle;
    private final TextView tvTime;
    private final GridAdapter adapter;
    /**
     * Shared with GridAdapter, and null until refreshData has run.
     */
    private ReportHealthTopBean data;
    private Context mContext;

    public ImageSViewHolder(Context context, int resource, ViewGroup parent, int position) {
        super(context, resource, parent, position);
        mContext = context;
        RecyclerView rv = itemView.findViewById(R.id.item_recyclerview);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvTime = itemView.findViewById(R.id.tv_time);
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new GridAdapter();
        rv.setAdapter(adapter);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ImageSViewHolder.class);
                BrowserActivity.open("https://api.example/prdapi/front/recommendNews/getByContentUuid/" + ImageSViewHolder.this.data.getUuid() + "?showType=top");
                MethodInfo.onClickEventEnd();
            }
        });
    }


    @Override
    public void refreshData(ReportHealthTopBean data, int postion) {
        super.refreshData(data, postion);
        this.data = data;
        tvTime.setText(data.getNowTime());
        tvTitle.setText(data.getTitle());
        // Runs after data is replaced, so the nested grid rebinds to the new bean's images.
        adapter.notifyDataSetChanged();
    }


    private class GridAdapter extends RecyclerView.Adapter<BaseHolder> {

        @Override
        public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is passed where the holder takes a position. It is 0 here because this
            // adapter has no getItemViewType override.
            return new ImagesHolder(mContext, R.layout.image_healthtop, parent, viewType);
        }

        @Override
        public void onBindViewHolder(BaseHolder holder, int position) {
            // Every cell receives the whole image list together with its own index.
            holder.refreshData(data.getImage(), position);
        }

        @Override
        public int getItemCount() {
            // Fewer than three images show one cell, and otherwise exactly three show. For
            // example, 2 images give 1 cell and 5 images give 3.
            return data.getImage().size() < 3 ? 1 : 3;
        }
    }

}
