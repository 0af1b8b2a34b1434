/*
 * Binds a list of ItemBean entries to rows that all use the item_esg_data layout through a single
 * ItemEsgDataViewHolder. onCreateViewHolder inflates the layout with data binding and wraps it in
 * that holder, and onInitView passes each entry, its position and the adapter context to the
 * holder's init.
 */
package com.galsalor.lib_news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_news.R;
import com.galsalor.lib_news.adapter.view_holder.ItemEsgDataViewHolder;
import com.galsalor.res_news.databinding.ItemEsgDataBinding;

public class EsgTableDataAdapter extends BaseRecyclerAdapter<ItemBean> {


    public EsgTableDataAdapter(Context context) {
        super(context);
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, ItemBean itemBean, int i) {
        ((ItemEsgDataViewHolder)holder).init(mContext, itemBean, i);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated unattached, because the RecyclerView adds the row to the parent itself.
        ItemEsgDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_esg_data, viewGroup, false);
        return new ItemEsgDataViewHolder(binding);
    }
}
