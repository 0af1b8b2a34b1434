/*
 * Adapter for the organizer rows of the detail screen. Each row is inflated from
 * item_action_details_organize1 and wrapped in DetailsOrganizeIineViewHolder, which does all the
 * binding.
 */
package com.galsalor.lib_action.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.galsalor.lib_action.R;
import com.galsalor.lib_action.adapter.viewholder.DetailsOrganizeIineViewHolder;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.res_action.databinding.ItemActionDetailsOrganize1Binding;

public class ActionOrganizeAdapter extends BaseRecyclerAdapter<ItemBean> {
    public ActionOrganizeAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * Hands the context, item and position to the holder. The cast relies on onCreateViewHolder
     * creating only DetailsOrganizeIineViewHolder.
     */
    @Override
    public void onInitView(BaseRecyclerViewHolder baseRecyclerViewHolder, ItemBean itemBean, int i) {
        ((DetailsOrganizeIineViewHolder)baseRecyclerViewHolder).init(mContext,itemBean,i);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The viewType argument is ignored, so every row uses the same layout whatever its item
        // holds.
        ItemActionDetailsOrganize1Binding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_action_details_organize1, viewGroup, false);
        return new DetailsOrganizeIineViewHolder(binding);
    }
}
