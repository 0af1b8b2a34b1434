package com.netease.nim.yunduo.ui.livevideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoLiveInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Pages of the live room swipe screen, one RecyclerItemNormaMvlHolder per room. The live room SDK
 * plays one room at a time, so binding a page only notes its room; the screen enters it
 * (RecyclerItemNormaMvlHolder.onBind) when the page is shown. The adapter keeps its own copy of
 * the rooms and remembers every holder it made, so the screen can end them all.
 */
public class LiveViewPagerAdapter extends RecyclerView.Adapter<RecyclerItemNormaMvlHolder> {

    private final Context context;
    private final List<VideoLiveInfoBean> list = new ArrayList<>();
    private final Set<RecyclerItemNormaMvlHolder> holders = new LinkedHashSet<>();
    private final Set<RecyclerItemNormaMvlHolder> left = new LinkedHashSet<>();
    private final Map<RecyclerItemNormaMvlHolder, Integer> pending = new HashMap<>();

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
        pending.put(holder, position);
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

    /** The room position bound to the page and not entered yet (forgotten once asked), or null. */
    public Integer takePending(RecyclerItemNormaMvlHolder holder) {
        return pending.remove(holder);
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
