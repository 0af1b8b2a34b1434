/*
 * Shows a group's child channels, each bound to a button labelled with the channel's NAME.
 * NewsSubscribeChannelAdapter creates this adapter inside each group row and handles its item
 * clicks.
 */
package com.galsalor.lib_news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_news.R;
import com.galsalor.lib_news.bean.ChannelBean;
import com.galsalor.res_news.databinding.ItemChannelChildBinding;

import org.jetbrains.annotations.NotNull;

public class NewsChannelChildAdapter extends BaseRecyclerAdapter<ChannelBean> {

    public NewsChannelChildAdapter(Context context) {
        super(context);
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, ChannelBean o, int position) {
        HomeChannelViewHolder homeChannelViewHolder = (HomeChannelViewHolder) holder;
        homeChannelViewHolder.initView(o, position);
    }


    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_channel_child, parent, false);
        return new HomeChannelViewHolder(viewDataBinding);
    }

    public class HomeChannelViewHolder extends BaseRecyclerViewHolder {
        ItemChannelChildBinding mBinding;

        public HomeChannelViewHolder(ViewDataBinding binding) {
            super(binding);
            mBinding = (ItemChannelChildBinding) binding;
        }

        /**
         * Only the label is set here; click handling comes from the adapter's item click listener
         * set by the caller.
         */
        private void initView(ChannelBean o, int position) {
            mBinding.btnChannel.setText(o.getNAME());
        }
    }
}
