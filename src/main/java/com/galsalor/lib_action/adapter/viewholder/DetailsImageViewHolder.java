/*
 * Loads an image URL into the cover view of a detail row.
 */
package com.galsalor.lib_action.adapter.viewholder;

import android.content.Context;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.res_action.databinding.ItemActionDetailsImageBinding;

public class DetailsImageViewHolder extends BaseViewHolder<ItemActionDetailsImageBinding> {
    public DetailsImageViewHolder(ItemActionDetailsImageBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init(Context mContext, ItemBean data, int position) {
        // The item's object has to be a String, or the cast throws ClassCastException. The image
        // is loaded through ImageUtils.homeCategoryImage.
        ImageUtils.homeCategoryImage(mContext, (String) data.getObject(),dataBinding.ivCover);
    }
}
