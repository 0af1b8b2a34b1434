/*
 * Binds one guest cell: the avatar through ImageUtils.setHeadImage, the name, and the intro text,
 * with the intro colored from the "fontColor" preference.
 */
package com.galsalor.lib_action.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;

import com.galsalor.lib_action.bean.GuestBean;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_common.utils.PatternUtils;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.galsalor.res_action.databinding.ItemActionDeatilsGuestBinding;

public class DetailsGuestViewHolder extends BaseViewHolder<ItemActionDeatilsGuestBinding>{
    public DetailsGuestViewHolder(ItemActionDeatilsGuestBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init(Context mContext, ItemBean data, int position) {
        GuestBean guestBean = null;
        if (data.getObject() instanceof GuestBean) {
            guestBean =(GuestBean) data.getObject();
        }
        // Any object that is not a GuestBean returns here and leaves the recycled cell showing its
        // previous guest.
        if (guestBean == null) {
            return;
        }

        // Only the intro line takes the preference color. The name keeps its layout color.
        String fontColor = SharedPreferencesUtil.getPrefString(mContext, "fontColor", "#ffffff");
        if (PatternUtils.isColor(fontColor)){
            dataBinding.tvPosition.setTextColor(Color.parseColor(fontColor));
        }
        ImageUtils.setHeadImage(mContext,guestBean.getIcon(),dataBinding.ivHeader);
        dataBinding.tvName.setText(guestBean.getName());
        dataBinding.tvPosition.setText(guestBean.getIntro());

    }
}
