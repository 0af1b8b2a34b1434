/*
 * Shows one ESG cover image and, when tapped, hands its category URL to IMainService.gotoH5. The
 * bean is read only when the item's object is an EsgCaraouselResult.ImagesBean. Otherwise it is
 * null, no image is loaded and taps do nothing.
 */
package com.galsalor.lib_news.adapter.view_holder.esg;

import android.content.Context;
import android.view.View;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IMainService;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_news.bean.EsgCaraouselResult;
import com.galsalor.res_news.databinding.ItemEsgCoverBinding;

public class EsgCoverViewHolder extends BaseViewHolder<ItemEsgCoverBinding> {
    public EsgCoverViewHolder(ItemEsgCoverBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init(final Context context, ItemBean itemBean, int postion) {
        final EsgCaraouselResult.ImagesBean imagesBean;
        if (itemBean.getObject() instanceof EsgCaraouselResult.ImagesBean) {
            imagesBean = (EsgCaraouselResult.ImagesBean) itemBean.getObject();
        } else {
            imagesBean = null;
        }
        if (imagesBean != null) {
            ImageUtils.setNormalImage(context, imagesBean.getRemotePaths(), dataBinding.ivCover);
        }

        // The listener is set even when imagesBean is null. The click captures that final value
        // and checks it again before calling gotoH5 with a single-space title.
        dataBinding.ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, EsgCoverViewHolder.class);
                if (imagesBean != null) {
                    JGServiceFactory.getInstance().getService(IMainService.class).gotoH5(context, imagesBean.getCategoryUrl(), " ");
                }
                MethodInfo.onClickEventEnd();
            }
        });
    }
}
