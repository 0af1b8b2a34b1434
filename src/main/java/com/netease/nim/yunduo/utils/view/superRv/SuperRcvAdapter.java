package com.netease.nim.yunduo.utils.view.superRv;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.adapter.bean.ItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list whose rows are SuperRcvHolders: subclasses only say which
 * holder a view type gets (generateCoustomViewHolder, building its view with inflate). An ItemBean
 * row has its item_type as view type, any other row 0. Each row's holder receives the row itself.
 */
public abstract class SuperRcvAdapter<T> extends RecyclerView.Adapter<SuperRcvHolder> {
    protected List mDatas;
    protected Activity mActivity;
    /** The RecyclerView a holder is being made for, so inflate gives the row its layout params. */
    private ViewGroup inflateParent;

    public SuperRcvAdapter(List datas, Activity activity) {
        this.mDatas = datas == null ? new ArrayList() : datas;
        this.mActivity = activity;
    }

    public abstract SuperRcvHolder generateCoustomViewHolder(int viewType);

    protected View inflate(int layoutRes) {
        return LayoutInflater.from(mActivity).inflate(layoutRes, inflateParent, false);
    }

    @NonNull
    @Override
    public SuperRcvHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflateParent = parent;
        try {
            return generateCoustomViewHolder(viewType);
        } finally {
            inflateParent = null;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull SuperRcvHolder holder, int position) {
        holder.assignDatasAndEvents(mActivity, mDatas.get(position), position,
                position == mDatas.size() - 1, false, mDatas, this);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = mDatas.get(position);
        if (item instanceof ItemBean) {
            return ((ItemBean) item).getItem_type();
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /** Removes every row. */
    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    /** Appends rows. */
    @SuppressWarnings("unchecked")
    public void addAll(List datas) {
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }
}
