/*
 * Shows a section label between two lines and styles all three from stored preferences: the text
 * colour from "fontColor" (default white) and the border colour from "borderColor". The label gets
 * a solid 1px outline, and both side lines get 1px dashed strokes in the same colour.
 */
package com.galsalor.lib_action.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.utils.DensityUtil;
import com.galsalor.lib_common.utils.PatternUtils;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.galsalor.res_action.databinding.ItemActionDeatilsTitleBinding;

public class DetailsTitleViewHolder extends BaseViewHolder<ItemActionDeatilsTitleBinding> {
    public DetailsTitleViewHolder(ItemActionDeatilsTitleBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init(Context context, ItemBean itemBean, int position) {
        // The object must be a CharSequence or null; any other type throws ClassCastException
        // here.
        dataBinding.tvLable.setText((CharSequence) itemBean.getObject());
        String color = SharedPreferencesUtil.getPrefString(context, "fontColor", "#ffffff");
        String borderColor = SharedPreferencesUtil.getPrefString(context, "borderColor", "#FFF25820");
        if (PatternUtils.isColor(color))
            dataBinding.tvLable.setTextColor(Color.parseColor(color));
        if (PatternUtils.isColor(borderColor)) {
            // Each cast requires the view's background to be a GradientDrawable, such as one built
            // from a shape drawable.
            GradientDrawable background1 = (GradientDrawable) dataBinding.tvLable.getBackground();
            background1.setStroke(1, Color.parseColor(borderColor));
            GradientDrawable background2 = (GradientDrawable) dataBinding.leftLine.getBackground();
            // Dash length and gap are both 3dp; for example, on a 3x density screen that is 9px
            // dashes with 9px gaps, while the stroke width stays 1px.
            background2.setStroke(1, Color.parseColor(borderColor), DensityUtil.dip2px(context, 3), DensityUtil.dip2px(context, 3));
            GradientDrawable background3 = (GradientDrawable) dataBinding.rightLine.getBackground();
            background3.setStroke(1, Color.parseColor(borderColor), DensityUtil.dip2px(context, 3), DensityUtil.dip2px(context, 3));
        }
    }
}
