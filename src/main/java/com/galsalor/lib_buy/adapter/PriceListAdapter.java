/*
 * Binds ItemBean rows, each wrapping an ElectroniceBean, into item_subscription views, with at
 * most one row highlighted. onCreateViewHolder builds an ItemSubscriptionViewHolder. onInitView
 * passes the adapter's mCurrentPosition into the holder's four-argument init, so the holder itself
 * compares it with the row index. setmCurrentPosition moves the highlight and rebinds every row.
 */
package com.galsalor.lib_buy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.galsalor.lib_buy.R;
import com.galsalor.lib_buy.adapter.viewholder.ItemSubscriptionViewHolder;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.mylibrary.databinding.ItemSubscriptionBinding;

import org.jetbrains.annotations.NotNull;

public class PriceListAdapter extends BaseRecyclerAdapter<ItemBean> {
    /**
     * -1 matches no adapter position, so until a selection is made no row is highlighted and every
     * row gets the left margin.
     */
    private int mCurrentPosition = -1;

    public PriceListAdapter(Context context) {
        super(context);
    }

    public void setmCurrentPosition(int mCurrentPosition) {
        this.mCurrentPosition = mCurrentPosition;
        // Rebinding all rows lets the previous and the new highlighted rows update together.
        this.notifyDataSetChanged();
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, ItemBean itemBean, int position) {
        ItemSubscriptionViewHolder subscriptionViewHolder = (ItemSubscriptionViewHolder) holder;
        // The four-argument overload is called here because the holder's three-argument init does
        // nothing.
        subscriptionViewHolder.init(mContext,
                itemBean,
                position,
                mCurrentPosition);
    }

    @NonNull
    @NotNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        ItemSubscriptionBinding itemSubscriptionBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_subscription, parent, false);
        return new ItemSubscriptionViewHolder(itemSubscriptionBinding);
    }
}
