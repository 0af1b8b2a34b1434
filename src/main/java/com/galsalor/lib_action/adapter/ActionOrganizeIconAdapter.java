/*
 * Adapter for the organizer icons of the detail screen. Each cell is inflated from
 * item_action_details_organize_icon, and binding is left to DetailsOrganizeIconViewHolder.init.
 */
package com.galsalor.lib_action.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.galsalor.lib_action.R;
import com.galsalor.lib_action.adapter.viewholder.DetailsOrganizeIconViewHolder;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.res_action.databinding.ItemActionDetailsOrganizeIconBinding;

public class ActionOrganizeIconAdapter extends BaseRecyclerAdapter<ItemBean> {
    public ActionOrganizeIconAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * The cast relies on onCreateViewHolder creating only DetailsOrganizeIconViewHolder, so the
     * holder type and this cast must change together.
     */
    @Override
    public void onInitView(BaseRecyclerViewHolder baseRecyclerViewHolder, ItemBean itemBean, int i) {
        ((DetailsOrganizeIconViewHolder) baseRecyclerViewHolder).init(mContext, itemBean, i);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The viewType is ignored here. Every item gets the same icon layout, attached to the
        // parent later by RecyclerView.
        ItemActionDetailsOrganizeIconBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_action_details_organize_icon, viewGroup, false);
        return new DetailsOrganizeIconViewHolder(binding);
    }
}
