/*
 * Shows a horizontal row of ESG index entries from a list of ImagesBean, backed by a fresh
 * EsgIndexAdapter built on each bind. The adapter's span count is derived from the list size, and
 * each bean is wrapped in its own ItemBean. A tap opens NewsChannelListActivity for the channel
 * named in the tapped item's category URL.
 */
package com.galsalor.lib_news.adapter.view_holder.esg;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.utils.UrlUtil;
import com.galsalor.lib_news.activity.NewsChannelListActivity;
import com.galsalor.lib_news.adapter.EsgIndexAdapter;
import com.galsalor.lib_news.bean.EsgCaraouselResult;
import com.galsalor.res_news.databinding.ItemEsgIndexBinding;

import java.util.List;
import java.util.Map;

public class EsgIndexViewHolder extends BaseViewHolder<ItemEsgIndexBinding> {
    public EsgIndexViewHolder(ItemEsgIndexBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init(final Context context, ItemBean itemBean, int postion) {


        final List<EsgCaraouselResult.ImagesBean> imagesBeans = (List<EsgCaraouselResult.ImagesBean>) itemBean.getObject();
        // A null list returns early, leaving the previous adapter in place.
        if (imagesBeans == null) {
            return;
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dataBinding.rvLabel.setLayoutManager(linearLayoutManager);
        int spanCount;
        // The span count is the item count clamped to the range 2 to 5: 0 or 1 items give 2, 3
        // items give 3, and 8 items give 5.
        if (imagesBeans.size() <= 1) {
            spanCount = 2;
        } else {
            spanCount = imagesBeans.size();
        }
        if (spanCount >= 5) {
            spanCount = 5;
        }
        final EsgIndexAdapter homeIndexAdapter = new EsgIndexAdapter(context, spanCount);
        dataBinding.rvLabel.setAdapter(homeIndexAdapter);
        for (int i = 0; i < imagesBeans.size(); i++) {
            EsgCaraouselResult.ImagesBean indexListBean = imagesBeans.get(i);
            ItemBean itemBean1 = new ItemBean();
            itemBean1.setObject(indexListBean);
            homeIndexAdapter.add(itemBean1);
        }

        homeIndexAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                // Reads the tapped bean back from the adapter and splits its category URL into a
                // map with UrlUtil.urlSplit. The "channelid" entry is passed as channel_key, along
                // with a fixed title.
                Intent intent = new Intent(context, NewsChannelListActivity.class);
                EsgCaraouselResult.ImagesBean imagesBean = (EsgCaraouselResult.ImagesBean) homeIndexAdapter.getItem(position).getObject();
                Map map = UrlUtil.urlSplit(imagesBean.getCategoryUrl());
                intent.putExtra("channel_key", (String) map.get("channelid"));
                intent.putExtra("title", "ESG新闻");
                context.startActivity(intent);

            }
        });
    }
}
