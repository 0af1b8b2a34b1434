/*
 * Shows the bound object as text on a toggle label, coloured by the stored "fontColor1" (default
 * black). The trailing icon depends on the text: an up arrow when it equals "收起", and the
 * expand-more icon for any other text. The same colour tints the icon when PatternUtils.isColor
 * accepts it.
 */
package com.galsalor.lib_action.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.galsalor.lib_action.R;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.utils.PatternUtils;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.galsalor.res_action.databinding.ItemActionDetailsMoreBinding;

public class DetailsMoreViewHolder extends BaseViewHolder<ItemActionDetailsMoreBinding> {
    public DetailsMoreViewHolder(ItemActionDetailsMoreBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init(Context context, ItemBean itemBean, int position) {
        String color = SharedPreferencesUtil.getPrefString(context, "fontColor1", "#000000");
        if (PatternUtils.isColor(color)) {
            dataBinding.tvMore.setTextColor(Color.parseColor(color));
        }

        // String.valueOf turns a null object into the text "null", which takes the else branch.
        String s = String.valueOf(itemBean.getObject());
        dataBinding.tvMore.setText(s);
        if(s.equals("收起")) {
            Drawable drawable_ShouQi = context.getResources().getDrawable(R.drawable.ic_arrow_up_24);
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
            // size first; without this the icon would not be drawn at a usable size.
            drawable_ShouQi.setBounds(0, 0, drawable_ShouQi.getMinimumWidth(), drawable_ShouQi.getMinimumHeight());
            if(PatternUtils.isColor(color))
                drawable_ShouQi.setTint(Color.parseColor(color));
            dataBinding.tvMore.setCompoundDrawables(null, null, drawable_ShouQi, null);
        }
        else {
            // Every text other than "收起", including an empty one, gets the expand icon.
            Drawable drawable_ZhanKai = context.getResources().getDrawable(R.drawable.ic_expand_more_black_24dp);
            drawable_ZhanKai.setBounds(0, 0, drawable_ZhanKai.getMinimumWidth(), drawable_ZhanKai.getMinimumHeight());
            if(PatternUtils.isColor(color))
                drawable_ZhanKai.setTint(Color.parseColor(color));
            dataBinding.tvMore.setCompoundDrawables(null, null, drawable_ZhanKai, null);
        }
    }
}
