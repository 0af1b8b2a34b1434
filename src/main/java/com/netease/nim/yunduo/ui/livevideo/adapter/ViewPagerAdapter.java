package com.netease.nim.yunduo.ui.livevideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the video swipe screen, one RecyclerItemNormalHolder per video. The adapter keeps its
 * own copy of the videos; add and clear change it. Binding a page only fills its controls; the
 * screen starts the player of the page it shows.
 */
public class ViewPagerAdapter extends RecyclerView.Adapter<RecyclerItemNormalHolder> {

    private final Context context;
    private final List<VideoInfoBean> list = new ArrayList<>();

    public ViewPagerAdapter(Context context, List<VideoInfoBean> list) {
        this.context = context;
        if (list != null) {
            this.list.addAll(list);
        }
    }

    @NonNull
    @Override
    public RecyclerItemNormalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerItemNormalHolder(context, LayoutInflater.from(context).inflate(R.layout.item_video_smooth, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerItemNormalHolder holder, int position) {
        holder.onBind(position, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void add(List<VideoInfoBean> more) {
        if (more == null || more.isEmpty()) {
            return;
        }
        int start = list.size();
        list.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }
}
