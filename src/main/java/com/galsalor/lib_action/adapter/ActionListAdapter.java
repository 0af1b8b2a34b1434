/*
 * Adapter for the home list of actions. Every row is inflated from action_item_home and wrapped in
 * ViewHolder, and binding is handed to ViewHolder.init with the context, item and position.
 */
package com.galsalor.lib_action.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.galsalor.lib_action.R;
import com.galsalor.lib_action.adapter.viewholder.ViewHolder;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.res_action.databinding.ActionItemHomeBinding;

public class ActionListAdapter extends BaseRecyclerAdapter<ItemBean> {

    public ActionListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder baseRecyclerViewHolder, ItemBean itemBean, int i) {
        ((ViewHolder)baseRecyclerViewHolder).init(mContext,itemBean,i);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ActionItemHomeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.action_item_home, viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item's item_type. onCreateViewHolder ignores it and inflates the
        // same layout, so the type only keeps recycled holders within their own type.
        return getItem(position).getItem_type();
    }
}
