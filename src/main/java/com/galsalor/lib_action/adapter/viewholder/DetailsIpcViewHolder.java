/*
 * Tints the tvIpc text of a detail row with the "fontColor" preference.
 */
package com.galsalor.lib_action.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.utils.PatternUtils;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.galsalor.res_action.databinding.ItemActionDetailsIpcBinding;

public class DetailsIpcViewHolder extends BaseViewHolder<ItemActionDetailsIpcBinding> {
    public DetailsIpcViewHolder(ItemActionDetailsIpcBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init(Context mContext, ItemBean data, int position) {
        // The item data and the position are never read. The only thing this holder changes is the
        // text color, and only when the stored string passes PatternUtils.isColor.
        String fontColor = SharedPreferencesUtil.getPrefString(mContext, "fontColor", "#ffffff");
        if (PatternUtils.isColor(fontColor)) {
            dataBinding.tvIpc.setTextColor(Color.parseColor(fontColor));
        }

    }
}
