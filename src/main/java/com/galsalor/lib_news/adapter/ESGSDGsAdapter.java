/*
 * Binds a list of ItemBean entries to rows that all use the item_esg_logo layout through one
 * holder type. onCreateViewHolder inflates that layout with data binding and wraps it in an
 * ItemEsgLogoViewHolder, and onInitView passes each entry, its position and the adapter context to
 * that holder's init.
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
import com.galsalor.lib_news.adapter.view_holder.ItemEsgLogoViewHolder;
import com.galsalor.res_news.databinding.ItemEsgLogoBinding;

public class ESGSDGsAdapter extends BaseRecyclerAdapter<ItemBean> {


    public ESGSDGsAdapter(Context context) {
        super(context);
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, ItemBean itemBean, int i) {
        ((ItemEsgLogoViewHolder)holder).init(mContext, itemBean, i);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing false keeps the inflated row detached, because the RecyclerView attaches it
        // itself.
        ItemEsgLogoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_esg_logo, viewGroup, false);
        return new ItemEsgLogoViewHolder(binding);
    }
}
