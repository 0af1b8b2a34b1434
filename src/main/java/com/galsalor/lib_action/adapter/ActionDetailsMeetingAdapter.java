/*
 * Builds rows for a list of child meeting items. View type 0 inflates
 * item_action_details_child_meeting into a DetailsChildMeetingViewHolder, and it is the only type
 * onInitView binds. Any other type is passed to the base class.
 */
package com.galsalor.lib_action.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.galsalor.lib_action.R;
import com.galsalor.lib_action.adapter.viewholder.DetailsChildMeetingViewHolder;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.res_action.databinding.ItemActionDetailsChildMeetingBinding;

import org.jetbrains.annotations.NotNull;

public class ActionDetailsMeetingAdapter extends BaseRecyclerAdapter<ItemBean> {
    public ActionDetailsMeetingAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, ItemBean itemBean, int position) {
        // Rows of another type are created by the base class but left unbound here, so they never
        // reach the DetailsChildMeetingViewHolder cast.
        if(getItemViewType(position)==0){
            ((DetailsChildMeetingViewHolder)holder).init(mContext,itemBean,position);
        }
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder baseViewHolder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        switch (viewType){
            case 0:
                ItemActionDetailsChildMeetingBinding itemActionDetailsChildMeetingBinding =
                        DataBindingUtil.inflate(layoutInflater,R.layout.item_action_details_child_meeting,parent,false);
                baseViewHolder = new DetailsChildMeetingViewHolder(itemActionDetailsChildMeetingBinding);
                break;
            default:
                // Unknown types are handed to BaseRecyclerAdapter instead of getting a holder
                // here.
                baseViewHolder = super.onCreateViewHolder(parent, viewType);
                break;

        }
        return baseViewHolder;

    }
}
