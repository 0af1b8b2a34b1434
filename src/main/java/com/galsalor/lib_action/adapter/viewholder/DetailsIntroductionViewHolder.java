/*
 * Shows the introduction of a detail page as HTML-formatted text, colored from the "fontColor"
 * preference.
 */
package com.galsalor.lib_action.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.utils.PatternUtils;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.galsalor.res_action.databinding.ItemActionDetailsIntroductionBinding;

public class DetailsIntroductionViewHolder extends BaseViewHolder<ItemActionDetailsIntroductionBinding> {
    public DetailsIntroductionViewHolder(ItemActionDetailsIntroductionBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init(Context mContext, ItemBean data, int position) {
        // The object has to be a String. Html.fromHtml turns its tags into styled spans instead of
        // showing them as literal markup.
        dataBinding.tvIntroduction.setText(Html.fromHtml((String) data.getObject()));
        // Without the preference this falls back to "#ffffff", and a color is applied only when
        // PatternUtils.isColor accepts the string.
        String fontColor = SharedPreferencesUtil.getPrefString(mContext, "fontColor", "#ffffff");
        if (PatternUtils.isColor(fontColor)){
            dataBinding.tvIntroduction.setTextColor(Color.parseColor(fontColor));
        }

    }
}
