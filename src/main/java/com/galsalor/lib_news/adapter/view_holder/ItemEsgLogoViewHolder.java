/*
 * Sizes one square logo tile so that five tiles share the screen width, then loads the bean's
 * remote image into it with rounded corners.
 */
package com.galsalor.lib_news.adapter.view_holder;

import android.content.Context;
import android.widget.LinearLayout;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.utils.DensityUtil;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_common.utils.ScreenUtil;
import com.galsalor.lib_news.bean.EsgCaraouselResult;
import com.galsalor.res_news.databinding.ItemEsgLogoBinding;

public class ItemEsgLogoViewHolder extends BaseViewHolder<ItemEsgLogoBinding> {
    public ItemEsgLogoViewHolder(ItemEsgLogoBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init(Context context, ItemBean itemBean, int postion) {
        EsgCaraouselResult.ImagesBean bean = (EsgCaraouselResult.ImagesBean) itemBean.getObject();
        if (bean == null) {
            return;
        }
        // Casting to LinearLayout.LayoutParams requires ivLogo's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dataBinding.ivLogo.getLayoutParams();
        // Reserves 54 dp of the screen width and splits the rest five ways. For example, on a 1080
        // px screen where 54 dp is 162 px, (1080 - 162) / 5 gives about 183 px per tile.
        float width = (ScreenUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 54)) / 5;
        layoutParams.width = (int) width;
        // Height copies width so each tile is square.
        layoutParams.height = layoutParams.width;
        layoutParams.leftMargin = DensityUtil.dip2px(context, 4);
        layoutParams.rightMargin = DensityUtil.dip2px(context, 4);
        layoutParams.bottomMargin = DensityUtil.dip2px(context, 8);
        dataBinding.ivLogo.setLayoutParams(layoutParams);
        ImageUtils.setRoundCornerImage(context, bean.getRemotePaths(), dataBinding.ivLogo);
    }
}
