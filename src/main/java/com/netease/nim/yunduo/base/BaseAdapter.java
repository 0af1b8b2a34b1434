package com.netease.nim.yunduo.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over mItems; subclasses create and bind the rows.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected List mItems = new ArrayList();

    public BaseAdapter(Context context) {
        this.mContext = context;
    }

    /** Replaces the rows and redraws. */
    public void setData(List items) {
        mItems = items == null ? new ArrayList() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }
}
