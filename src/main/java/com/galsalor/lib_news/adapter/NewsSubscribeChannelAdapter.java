/*
 * Lists channel groups, each as a title plus a four-column grid of its child channels shown by
 * NewsChannelChildAdapter. Tapping a child returns its id to the hosting activity as a RESULT_OK
 * result under "channelId" and finishes that activity. Groups can be reordered through itemMove,
 * which changes the backing list, notifies the RecyclerView and then calls the optional
 * onSaveListener.
 */
package com.galsalor.lib_news.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.utils.StringUtil;
import com.galsalor.lib_news.R;
import com.galsalor.lib_news.bean.ChannelListResult;
import com.galsalor.res_news.databinding.ItemChannelListBinding;

import java.util.Collections;

public class NewsSubscribeChannelAdapter extends BaseRecyclerAdapter<ChannelListResult> {
    private Activity activity;
    /**
     * Edit-mode flag that callers set and read; nothing in this adapter changes its behavior based
     * on it.
     */
    private boolean isEdit;
    private onSaveListener onSaveListener;

    public void setOnSaveListener(NewsSubscribeChannelAdapter.onSaveListener onSaveListener) {
        this.onSaveListener = onSaveListener;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public NewsSubscribeChannelAdapter(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, ChannelListResult o, int position) {
        HomeChannelViewHolder homeChannelViewHolder = (HomeChannelViewHolder) holder;
        homeChannelViewHolder.initView(o, position);
    }


    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_channel_list, parent, false);
        return new HomeChannelViewHolder(viewDataBinding);
    }

    public class HomeChannelViewHolder extends BaseRecyclerViewHolder {
        ItemChannelListBinding mBinding;

        public HomeChannelViewHolder(ViewDataBinding binding) {
            super(binding);
            mBinding = (ItemChannelListBinding) binding;
        }

        private void initView(ChannelListResult channelListResult, int position) {
            // A null group hides its row, and the next non-null bind makes it visible again
            // because holders are recycled.
            if (channelListResult == null) {
                itemView.setVisibility(View.GONE);
                return;
            }
            itemView.setVisibility(View.VISIBLE);
            mBinding.tvTab.setText(StringUtil.isEmpty(channelListResult.getName()) ? "" : channelListResult.getName());
            int spanCount = 4;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, spanCount);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            mBinding.recyclerView.setLayoutManager(gridLayoutManager);
            // A new child adapter is attached before the null check, so a group with no children
            // shows an empty grid instead of the previous group's channels.
            NewsChannelChildAdapter homeChannelChildAdapter = new NewsChannelChildAdapter(mContext);
            mBinding.recyclerView.setAdapter(homeChannelChildAdapter);
            if (channelListResult.getChild() == null) {
                return;
            }
            homeChannelChildAdapter.setList(channelListResult.getChild());
            homeChannelChildAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseRecyclerViewHolder holder, int position) {
                    Intent intent = new Intent();
                    intent.putExtra("channelId", homeChannelChildAdapter.getItem(position).getId());
                    // Ends the host activity with the chosen channel id, so the adapter must be
                    // built with the activity that should return the result.
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            });

        }
    }

    /**
     * 交换位置,并刷新
     */
    public void itemMove(int fromPosition, int toPosition) {
        // Adjacent swaps shift the items in between by one, e.g. moving 1 to 3 swaps (1,2) then
        // (2,3), so the item lands at 3 and the old items at 2 and 3 move to 1 and 2.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(getList(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(getList(), i, i - 1);
            }
        }
        // The backing list is reordered before notifyItemMoved, so the list and the RecyclerView
        // agree before the save callback runs.
        notifyItemMoved(fromPosition, toPosition);
        //保存
        if (onSaveListener != null) {
            onSaveListener.save();
        }
    }

    /**
     * Callback fired after each itemMove so the caller can store the new group order.
     */
    public interface onSaveListener {
        void save();
    }
}
