/*
 * Supplies the article rows of one e-paper issue to a RecyclerView. getItemViewType reads each
 * ItemBean's item_type. onCreateViewHolder turns type 0 into a ContentViewHolder over the
 * home_item_newspaper_list layout and hands every other type to the base adapter. onInitView then
 * binds the row through whichever holder class was created, so type and holder must agree.
 */
package com.galsalor.lib_digital_newspaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_digital_newspaper.R;
import com.galsalor.lib_digital_newspaper.adapter.viewholder.ContentViewHolder;
import com.galsalor.res_digital_newspaper.databinding.HomeItemNewspaperListBinding;

/**
 * Articles of one e-paper issue: type 0 an article (object: ElectronicNewspaperBean), -1 the empty
 * tip.
 */
public class HomeNewspaperListAdapter extends BaseRecyclerAdapter<ItemBean> {

    public HomeNewspaperListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, ItemBean itemBean, int position) {
        // Dispatch is by holder class, not by view type. A holder of any other class is left
        // unbound.
        if (holder instanceof ContentViewHolder) {
            ((ContentViewHolder) holder).init(mContext, itemBean, position);
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).initView(itemBean, position);
        }
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only type 0 gets the article layout. The empty tip and any unknown type fall through to
        // the base adapter's holders.
        if (viewType == 0) {
            HomeItemNewspaperListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.home_item_newspaper_list, parent, false);
            return new ContentViewHolder(binding);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the bean. An article row therefore has to be built with
        // item_type 0, or it will not get a ContentViewHolder.
        return getItem(position).getItem_type();
    }
}
