/*
 * Binds one topic row by pulling a TopicBean out of the ItemBean, then loading its visual image as
 * a banner into the cover view and showing its name as HTML-parsed text.
 */
package com.galsalor.lib_topic.adapter.viewholder;

import android.content.Context;
import android.text.Html;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_topic.bean.TopicBean;
import com.galsalor.res_topic.databinding.ItemTopicListBinding;

public class TopicListViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder<ItemTopicListBinding> {

    public TopicListViewHolder(ItemTopicListBinding dataBinding) {
        super(dataBinding);
    }

    public void init(Context context, ItemBean data, int position) {
        TopicBean itemTopic = null;
        // Any other payload, including null, fails instanceof and skips binding, so a recycled row
        // keeps the content it showed before.
        if (data.getObject() instanceof TopicBean) {
            itemTopic = (TopicBean) data.getObject();
        }
        if (itemTopic == null) {
            return;
        }
        ImageUtils.setBannerImage(context, itemTopic.getVisualImg(), dataBinding.ivCover);
        // Html.fromHtml turns markup in the name into styled text, so tags are not shown
        // literally.
        dataBinding.tvTitle.setText(Html.fromHtml(itemTopic.getName()));
    }
}
