/*
 * Binds a title row by showing the string form of the ItemBean payload in the label view. The
 * detail adapter uses it for both types 2 and 4.
 */
package com.galsalor.lib_topic.adapter.viewholder;

import android.content.Context;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.res_topic.databinding.ItemTopicTypeTitleBinding;

public class TopicTypeTitleViewHolder extends BaseViewHolder<ItemTopicTypeTitleBinding> {

    public TopicTypeTitleViewHolder(ItemTopicTypeTitleBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init(Context mContext, ItemBean data, int position) {
        // Calling toString accepts any payload type, but it needs a non-null payload.
        dataBinding.tvLable.setText(data.getObject().toString());

    }
}
