/*
 * Loads an image into the QR view from the string form of the bound object through
 * ImageUtils.setNormalImage; a null object skips the load and leaves whatever the view already
 * showed.
 */
package com.galsalor.lib_action.adapter.viewholder;

import android.content.Context;

import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.res_action.databinding.ItemActionDetailsQrBinding;

public class DetailsQrViewHolder extends BaseViewHolder<ItemActionDetailsQrBinding> {
    public DetailsQrViewHolder(ItemActionDetailsQrBinding dataBinding) {
        super(dataBinding);
    }


    @Override
    public void init(Context context, ItemBean itemBean, int position) {

        if (itemBean.getObject() != null)
            ImageUtils.setNormalImage(context, itemBean.getObject().toString(), dataBinding.imageActionQr);
    }
}
