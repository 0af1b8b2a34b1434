/*
 * Binds a text row by handing the context, the content view and the String payload to a new
 * HtmlUtil. The instance is not kept, so whatever it does to the view happens inside its
 * constructor.
 */
package com.galsalor.lib_topic.adapter.viewholder;

import android.content.Context;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.utils.textview.HtmlUtil;
import com.galsalor.res_topic.databinding.ItemTopicTypeTxtBinding;

public class TopicTypeTxtViewHolder extends BaseViewHolder<ItemTopicTypeTxtBinding> {

    public TopicTypeTxtViewHolder(ItemTopicTypeTxtBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init(Context mContext, ItemBean data, int position) {
        new HtmlUtil(mContext,dataBinding.tvContent, (String) data.getObject());
    }
}
