/*
 * Binds payment ways from BaseAdapter's item list into rows with a name and a note. Rows use a
 * bare anonymous ViewHolder, so each bind looks up both TextViews again by id.
 */
package com.netease.nim.yunduo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.PayWayBean;
import com.netease.nim.yunduo.base.BaseAdapter;

/**
 * The ways to pay: name and note of each.
 */
public class PayWayAdapter extends BaseAdapter {

    public PayWayAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract and
        // cannot be created directly.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pay_way, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast requires every entry in mItems to be a PayWayBean; any other type throws a
        // ClassCastException here.
        PayWayBean bean = (PayWayBean) mItems.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_pay_name)).setText(bean.getName());
        ((TextView) holder.itemView.findViewById(R.id.tv_pay_desc)).setText(bean.getDesc());
    }
}
