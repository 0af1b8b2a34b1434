package com.galsalor.lib_details.adapter;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.res_details.databinding.ItemDetailsNotSubscribedBinding;

/**
 * The "subscribe to read the full text" row under an e-newspaper article the reader has not
 * subscribed to. It shows fixed text; a tap is handled by the screen's item listener.
 */
public class DetailsNotSubscribedViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder<ItemDetailsNotSubscribedBinding> {

    public DetailsNotSubscribedViewHolder(ItemDetailsNotSubscribedBinding dataBinding) {
        super(dataBinding);
    }
}
