// Stand-in for the IM UI kit's BaseMultiItemFetchLoadAdapter: a list adapter of several item kinds that fetches older items at the top.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMultiItemFetchLoadAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Asked for older items when the first item comes into view. */
    public interface RequestFetchMoreListener {
        void onFetchMoreRequested();
    }

    protected final RecyclerView recyclerView;
    private final List<T> data = new ArrayList<>();
    private RequestFetchMoreListener fetchMoreListener;
    private boolean fetchMoreEnabled;
    private boolean fetching;

    protected BaseMultiItemFetchLoadAdapter(RecyclerView recyclerView, List<T> data) {
        this.recyclerView = recyclerView;
        if (data != null) {
            this.data.addAll(data);
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setNewData(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addData(T item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    public void setOnFetchMoreListener(RequestFetchMoreListener listener) {
        this.fetchMoreListener = listener;
    }

    public void setFetchMoreEnable(boolean enable) {
        fetchMoreEnabled = enable;
    }

    /** Older items arrived: they go on top; an empty list ends fetching. */
    public void fetchMoreComplete(List<T> older) {
        fetching = false;
        if (older == null || older.isEmpty()) {
            fetchMoreEnabled = false;
            return;
        }
        data.addAll(0, older);
        notifyItemRangeInserted(0, older.size());
    }

    /** Call from onBindViewHolder: binding the first item asks for older ones. */
    protected void onItemBound(int position) {
        if (position == 0 && fetchMoreEnabled && !fetching && fetchMoreListener != null) {
            fetching = true;
            recyclerView.post(fetchMoreListener::onFetchMoreRequested);
        }
    }
}
