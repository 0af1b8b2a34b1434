/*
 * Binds a list of ItemBean rows, each wrapping a ProductPriceBean, into item_order views and marks
 * one row as chosen. onCreateViewHolder inflates the binding into an ItemOrderViewHolder.
 * onInitView sends the row at currentPosition to init1, which sets the check view selected, and
 * sends every other row to init, which clears it. setCurrentPosition changes the choice and
 * redraws the whole list.
 */
package com.galsalor.lib_buy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.galsalor.lib_buy.R;
import com.galsalor.lib_buy.adapter.viewholder.ItemOrderViewHolder;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.mylibrary.databinding.ItemOrderBinding;

import org.jetbrains.annotations.NotNull;

public class OrderListAdapter extends BaseRecyclerAdapter<ItemBean> {
    /**
     * Index of the chosen row; as an int field it starts at 0, so the first row shows as chosen
     * until setCurrentPosition is called.
     */
    private int currentPosition;

    public OrderListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, ItemBean itemBean, int position) {
        // The cast holds because onCreateViewHolder only ever builds ItemOrderViewHolder
        // instances.
        ItemOrderViewHolder orderViewHolder = (ItemOrderViewHolder) holder;
        if (currentPosition == position) {
            orderViewHolder.init1(mContext, itemBean, position);
        } else {
            orderViewHolder.init(mContext, itemBean, position);
        }
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        // A full refresh makes both the previously chosen row and the new one rebind and swap
        // their selected state.
        this.notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        ItemOrderBinding itemOrderBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_order, parent, false);
        return new ItemOrderViewHolder(itemOrderBinding);
    }
}
