/*
 * Shows a horizontal row of ESG menu entries from a list of ImagesBean and, when one is tapped,
 * opens its category URL through IMainService.gotoH5. Each bind builds a new LinearLayoutManager
 * and EsgIndexAdapter and wraps every bean in its own ItemBean, added in list order.
 */
package com.galsalor.lib_news.adapter.view_holder.esg;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IMainService;
import com.galsalor.lib_news.adapter.EsgIndexAdapter;
import com.galsalor.lib_news.bean.EsgCaraouselResult;
import com.galsalor.res_news.databinding.ItemEsgIndexBinding;

import java.util.List;

public class EsgMenuViewHolder extends BaseViewHolder<ItemEsgIndexBinding> {
    public EsgMenuViewHolder(ItemEsgIndexBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init(final Context context, ItemBean itemBean, int postion) {


        final List<EsgCaraouselResult.ImagesBean> imagesBeans = (List<EsgCaraouselResult.ImagesBean>) itemBean.getObject();
        // A null list returns before the RecyclerView is touched, so the previous adapter stays.
        if (imagesBeans == null) {
            return;
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dataBinding.rvLabel.setLayoutManager(linearLayoutManager);
        // Unlike EsgIndexViewHolder, the span count here is the raw list size with no bounds, so
        // an empty list passes 0 and ten items pass 10.
        final EsgIndexAdapter homeIndexAdapter = new EsgIndexAdapter(context, imagesBeans.size());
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
                // The position comes from the adapter's click callback and indexes the same list
                // added above. The title passed to gotoH5 is a single space.
                EsgCaraouselResult.ImagesBean imagesBean = (EsgCaraouselResult.ImagesBean) homeIndexAdapter.getItem(position).getObject();
                JGServiceFactory.getInstance().getService(IMainService.class).gotoH5(context,imagesBean.getCategoryUrl(), " ");
            }
        });
    }
}
