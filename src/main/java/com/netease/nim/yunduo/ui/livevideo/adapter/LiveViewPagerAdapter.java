package com.netease.nim.yunduo.ui.livevideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoLiveInfoBean;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Pages of the live room swipe screen, one RecyclerItemNormaMvlHolder per room. Binding a page
 * enters its room (the live room SDK plays one room at a time, so only the page on screen is
 * bound). The adapter keeps its own copy of the rooms and remembers every holder it made, so the
 * screen can end them all.
 */
public class LiveViewPagerAdapter extends RecyclerView.Adapter<RecyclerItemNormaMvlHolder> {

    private final Context context;
    private final List<VideoLiveInfoBean> list = new ArrayList<>();
    private final Set<RecyclerItemNormaMvlHolder> holders = new LinkedHashSet<>();
    private final Set<RecyclerItemNormaMvlHolder> left = new LinkedHashSet<>();

    public LiveViewPagerAdapter(Context context, List<VideoLiveInfoBean> list) {
        this.context = context;
        if (list != null) {
            this.list.addAll(list);
        }
    }

    @NonNull
    @Override
    public RecyclerItemNormaMvlHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerItemNormaMvlHolder holder = new RecyclerItemNormaMvlHolder(context,
                LayoutInflater.from(context).inflate(R.layout.item_live_smooth, parent, false));
        holders.add(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerItemNormaMvlHolder holder, int position) {
        left.remove(holder);
        holder.onBind(position, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public VideoLiveInfoBean getItem(int position) {
        return list.get(position);
    }

    public List<VideoLiveInfoBean> getList() {
        return list;
    }

    public Set<RecyclerItemNormaMvlHolder> getHolders() {
        return holders;
    }

    /** Notes that the screen took this page off screen and paused it. */
    public void markLeft(RecyclerItemNormaMvlHolder holder) {
        left.add(holder);
    }

    /** True (and forgotten) when the page was left paused and has not been bound again since. */
    public boolean takeLeft(RecyclerItemNormaMvlHolder holder) {
        return left.remove(holder);
    }

    public void add(List<VideoLiveInfoBean> more) {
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
