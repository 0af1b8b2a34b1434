/*
 * Binds an image row whose ItemBean payload is the image address as a String, loaded into the
 * cover view through ImageUtils.setNormalImage.
 */
package com.galsalor.lib_topic.adapter.viewholder;

import android.content.Context;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.res_topic.databinding.ItemTopicTypeImageBinding;

public class TopicTypeImageViewHolder extends BaseViewHolder<ItemTopicTypeImageBinding> {

    public TopicTypeImageViewHolder(ItemTopicTypeImageBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init(Context mContext, ItemBean data, int position) {
        // The cast requires the payload to be a String or null. Any other type throws
        // ClassCastException during binding.
        ImageUtils.setNormalImage(mContext, (String) data.getObject(), dataBinding.ivCover);
    }
}
