/*
 * Keeps rows in mList, which sizes the list and supplies items by position; the mutators below
 * change it and notify the RecyclerView. Binding hands each item to the subclass's onInitView and
 * then, if a listener is set, attaches a row click that reports the holder and position.
 */
package com.netease.nim.yunduo.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.netease.nim.yunduo.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * RecyclerView adapter over a list of T. Subclasses bind rows in onInitView and make their own
 * holders; view type -1 gets the shared empty-list row (item_empty, the ItemBean's object as its
 * text). Holders are bound with ButterKnife, so their @BindView fields are set on creation.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseRecyclerViewHolder> {

    /**
     * Never null: the constructor starts it empty and setList replaces null with a new empty list.
     */
    protected List<T> mList;
    protected Context mContext;
    public LayoutInflater mInflater;
    protected OnItemClickListener mOnItemClickListener;

    public BaseRecyclerAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseRecyclerViewHolder holder, final int position) {
        onInitView(holder, getItem(position), position);
        if (mOnItemClickListener != null) {
            // A listener set after a row was bound reaches that row only once it is bound again;
            // the position passed is the one at bind time.
            holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(holder, position));
        }
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the empty row is built here; any other view type throws, so a subclass using other
        // types must override this method.
        if (viewType == -1) {
            return new EmptyViewHolder(mInflater.inflate(R.layout.item_empty, parent, false));
        }
        throw new IllegalArgumentException("no holder for view type " + viewType);
    }

    public abstract void onInitView(BaseRecyclerViewHolder holder, T t, int position);

    public List<T> getList() {
        return mList;
    }

    /** Takes the caller's list itself and redraws. */
    public void setList(List<T> list) {
        mList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void clear() {
        // Clears in place, so after setList it empties the caller's own list too.
        mList.clear();
        notifyDataSetChanged();
    }

    public void add(T t) {
        // A null item is ignored and nothing is redrawn.
        if (t != null) {
            mList.add(t);
            notifyDataSetChanged();
        }
    }

    public void addAll(List<T> list) {
        if (list != null) {
            // Start is the old size: with 3 items, adding 2 reports an insert at positions 3 and
            // 4.
            int start = mList.size();
            mList.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }
    }

    public void remove(int index) {
        // An index outside 0..size-1 is ignored rather than thrown.
        if (index >= 0 && index < mList.size()) {
            mList.remove(index);
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseRecyclerViewHolder holder, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public static class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

        public BaseRecyclerViewHolder(View itemView) {
            super(itemView);
            // Binding here sets a subclass holder's @BindView fields from itemView as soon as it
            // is built.
            ButterKnife.bind(this, itemView);
        }

        public View getView() {
            return itemView;
        }
    }

    /** The empty-list row: shows the ItemBean's object as its text. */
    public static class EmptyViewHolder extends BaseRecyclerViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }

        public void initView(ItemBean itemBean, int position) {
            TextView tips = itemView.findViewById(R.id.tv_tips);
            // Text is left as laid out when the tips view is absent, itemBean is null or its
            // object is not a CharSequence.
            if (tips != null && itemBean != null && itemBean.getObject() instanceof CharSequence) {
                tips.setText((CharSequence) itemBean.getObject());
            }
        }
    }
}
