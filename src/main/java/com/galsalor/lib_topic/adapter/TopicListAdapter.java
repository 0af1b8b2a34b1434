/*
 * Shows the list of topics. Items of type 0 get a topic row built from the item_topic_list layout,
 * and every other type is created by the base adapter. onInitView reads the type again to pick the
 * holder class to initialise. Type 0 is a TopicListViewHolder, -1 is the base adapter's empty
 * holder, and a type equal to the position is the base no-data holder.
 */
package com.galsalor.lib_topic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_topic.R;
import com.galsalor.lib_topic.adapter.viewholder.TopicListViewHolder;
import com.galsalor.res_topic.databinding.ItemTopicListBinding;

import org.jetbrains.annotations.NotNull;

public class TopicListAdapter extends BaseRecyclerAdapter<ItemBean> {

    public TopicListAdapter(Context context) {
        super(context);
    }


    @Override
    public void onInitView(BaseRecyclerViewHolder holder, ItemBean data, int position) {
        if (getItemViewType(position) == 0) {
            ((TopicListViewHolder) holder).init(mContext, data, position);
        } else if (getItemViewType(position) == -1) {
            ((BaseRecyclerAdapter.EmptyViewHolder) holder).initView(data, position);
        } else if (getItemViewType(position) == position) {
            ((BaseRecyclerAdapter.NoDataViewHolder) holder).initView(data, position);
        }
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup viewGroup, int viewType) {
        BaseRecyclerViewHolder viewHolder;
        switch (viewType){
            case 0:
                LayoutInflater inflater = LayoutInflater.from(mContext);
                ItemTopicListBinding listBinding = DataBindingUtil.inflate(inflater,R.layout.item_topic_list, viewGroup, false);
                viewHolder = new TopicListViewHolder(listBinding);
                break;
            // Handing other types to the base adapter lets it supply its shared empty and no-data
            // rows, so this class only inflates the topic row.
            default:
                viewHolder = super.onCreateViewHolder(viewGroup,viewType);
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Same source of truth as in the detail adapter: the view type is whatever item_type the
        // ItemBean at this position holds.
        return getItem(position).getItem_type();
    }
}
