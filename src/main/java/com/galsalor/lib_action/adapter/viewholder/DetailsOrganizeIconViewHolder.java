/*
 * Loads the bound MediaBean's icon through Glide as a bitmap and shows it 30dp tall, with its
 * width scaled to keep the aspect ratio. Each bind creates a new target and stores it in
 * iconTarget. A result that arrives for an older target is ignored, so a recycled holder does not
 * show a previous item's icon.
 */
package com.galsalor.lib_action.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galsalor.lib_action.bean.MediaBean;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.utils.DensityUtil;
import com.galsalor.res_action.databinding.ItemActionDetailsOrganizeIconBinding;

import org.jetbrains.annotations.NotNull;

public class DetailsOrganizeIconViewHolder extends BaseViewHolder<ItemActionDetailsOrganizeIconBinding> {
    private SimpleTarget<Bitmap> iconTarget;

    public DetailsOrganizeIconViewHolder(ItemActionDetailsOrganizeIconBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init(Context context, ItemBean itemBean, int position) {
        MediaBean bean = null;
        if (itemBean.getObject() instanceof MediaBean)
            bean = (MediaBean) itemBean.getObject();

        // The field always points at the target from the latest bind.
        iconTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull @NotNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                // A late result from an earlier bind's target no longer matches the field and is
                // dropped.
                if (this != iconTarget)
                    return;
                float width = resource.getWidth();
                float height = resource.getHeight();
                ViewGroup.LayoutParams layoutParams = dataBinding.ivCover.getLayoutParams();
                layoutParams.height = DensityUtil.dip2px(context, 30);
                // Height is a float, so the ratio is not truncated; for example, a 200x100 bitmap
                // with dip2px(30) = 90 gives a width of 200 * 0.9 = 180px.
                layoutParams.width = (int) (width * (DensityUtil.dip2px(context, 30) / height));
                dataBinding.ivCover.setLayoutParams(layoutParams);
                dataBinding.ivCover.setImageBitmap(resource);
            }

        };
        Glide.with(context).asBitmap().load(bean.getIcon()).into(iconTarget);
    }
}
