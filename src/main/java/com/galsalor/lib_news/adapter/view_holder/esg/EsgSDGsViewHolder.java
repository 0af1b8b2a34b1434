/*
 * Lays out ESG SDGs icons from a list of ImagesBean in a five-column vertical grid and, when one
 * is tapped, opens its category URL through IMainService.gotoH5. A new grid manager and
 * ESGSDGsAdapter are created on every bind, and each bean is wrapped in its own ItemBean in list
 * order.
 */
package com.galsalor.lib_news.adapter.view_holder.esg;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IMainService;
import com.galsalor.lib_news.adapter.ESGSDGsAdapter;
import com.galsalor.lib_news.bean.EsgCaraouselResult;
import com.galsalor.res_news.databinding.ItemEsgSdgsBinding;

import java.util.List;

public class EsgSDGsViewHolder extends BaseViewHolder<ItemEsgSdgsBinding> {
    public EsgSDGsViewHolder(ItemEsgSdgsBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init(final Context context, ItemBean itemBean, int postion) {


        final List<EsgCaraouselResult.ImagesBean> imagesBeans = (List<EsgCaraouselResult.ImagesBean>) itemBean.getObject();
        // A null list returns early and leaves the grid as it was.
        if (imagesBeans == null) {
            return;
        }

        // Five columns fill row by row; for example, 12 items give three rows of 5, 5 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        dataBinding.rvSdgs.setLayoutManager(gridLayoutManager);
        final ESGSDGsAdapter adapter = new ESGSDGsAdapter(context);
        dataBinding.rvSdgs.setAdapter(adapter);
        for (int i = 0; i < imagesBeans.size(); i++) {
            ItemBean itemBean1 = new ItemBean();
            itemBean1.setObject(imagesBeans.get(i));
            adapter.add(itemBean1);
        }

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                // Reads the bean back from the adapter at the clicked position rather than from
                // imagesBeans. The title argument is a single space.
                EsgCaraouselResult.ImagesBean imagesBean = (EsgCaraouselResult.ImagesBean) adapter.getItem(position).getObject();
                JGServiceFactory.getInstance().getService(IMainService.class).gotoH5(context,imagesBean.getCategoryUrl(), " ");
            }
        });
    }
}
