/*
 * Binds a ReViewBean: its cover image through ImageUtils, its name as the title, and the title
 * colour from the stored "fontColor" (default white). A null or non-ReViewBean object returns
 * early and leaves the views as they were.
 */
package com.galsalor.lib_action.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;

import com.galsalor.lib_action.bean.ReViewBean;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_common.utils.PatternUtils;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.galsalor.res_action.databinding.ItemActionDetailsReviewBinding;

public class DetailsReviewViewHolder extends BaseViewHolder<ItemActionDetailsReviewBinding> {
    public DetailsReviewViewHolder(ItemActionDetailsReviewBinding dataBinding) {
        super(dataBinding);
    }


    @Override
    public void init(Context context, ItemBean itemBean, int position) {
        ReViewBean bean = null;
        if (itemBean.getObject() instanceof ReViewBean)
            bean = (ReViewBean) itemBean.getObject();
        if (bean == null) return;
        ImageUtils.setNormalImage(context, bean.getVisualImg(), dataBinding.ivCover);
        dataBinding.tvTitle.setText(bean.getName());
        // The colour is read on every bind, so a changed preference shows on the next bind.
        // Invalid values are skipped because Color.parseColor throws IllegalArgumentException on a
        // colour it cannot read.
        String fontColor = SharedPreferencesUtil.getPrefString(context, "fontColor", "#ffffff");
        if (PatternUtils.isColor(fontColor))
            dataBinding.tvTitle.setTextColor(Color.parseColor(fontColor));
    }

}
