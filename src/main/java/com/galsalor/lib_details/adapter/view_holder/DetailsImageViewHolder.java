/*
 * Shows a cover image and resizes the llVideo container so it matches the image's aspect ratio at
 * the screen width minus 30dp. Glide loads each image twice. One load goes into a SimpleTarget
 * that only measures the bitmap, and the other goes through ImageUtils into ivCover for display.
 * The measuring request is kept in sizeTarget so the next bind can clear it first. Otherwise a
 * late callback from an old image could resize a recycled row.
 */
package com.galsalor.lib_details.adapter.view_holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.databinding.ItemDetailsVideoBinding;
import com.galsalor.lib_common.utils.DensityUtil;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_common.utils.ScreenUtil;
import com.galsalor.lib_details.bean.DetailsBean;
import com.galsalor.lib_details.bean.DetailsNewsletterBean;

import org.jetbrains.annotations.NotNull;

public class DetailsImageViewHolder extends BaseViewHolder<ItemDetailsVideoBinding> {
    /**
     * Pending measuring request from the last bind; its callback writes llVideo's layout params.
     */
    private SimpleTarget<Bitmap> sizeTarget;
    public DetailsImageViewHolder(@NonNull ItemDetailsVideoBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void init(Context c, ItemBean item, int position) {
        // Cancels the previous bind's measuring request before a new one starts.
        Glide.with(c).clear(sizeTarget);

        if (item.getObject() instanceof DetailsBean){

            DetailsBean data = (DetailsBean) item.getObject();

            if (data ==null){
                dataBinding.getRoot().setVisibility(View.GONE);
                return;
            }

            if (dataBinding.getRoot().getVisibility() == View.GONE) {
                dataBinding.getRoot().setVisibility(View.VISIBLE);
            }

            sizeTarget = Glide.with(c)
                    .asBitmap()
                    .load(data.getImage())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull @NotNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                            // Target width is the screen width less 15dp on each side. For
                            // example, a 1080px screen at density 3 gives 1080 - 90 = 990; a
                            // 500x250 bitmap gives scale 1.98 and height 495.
                            float width = ScreenUtil.getScreenWidth(c) - DensityUtil.dip2px(c, 30);
                            float scale = width / (float) resource.getWidth();
                            ViewGroup.LayoutParams lp =  dataBinding.llVideo.getLayoutParams();
                            lp.width = (int) width;
                            // The height is truncated to int, so a fractional pixel is dropped.
                            lp.height = (int) (resource.getHeight() * scale);
                            dataBinding.llVideo.setLayoutParams(lp);
                        }
                    });
            // Loads the same URL again for display; sizing happens independently in the callback
            // above.
            ImageUtils.setRoundCornerImage1(c,data.getImage(),dataBinding.ivCover);
        }else if (item.getObject() instanceof DetailsNewsletterBean){
            DetailsNewsletterBean data = (DetailsNewsletterBean) item.getObject();

            if (data ==null){
                dataBinding.getRoot().setVisibility(View.GONE);
                return;
            }

            if (dataBinding.getRoot().getVisibility() == View.GONE) {
                dataBinding.getRoot().setVisibility(View.VISIBLE);
            }
            // A missing or empty image list returns after the row is made visible, so no image is
            // requested.
            if (data.getImgList() ==null || data.getImgList().size() ==0)return;

            // Only the first image in the list is measured and shown.
            sizeTarget = Glide.with(c)
                    .asBitmap()
                    .load(data.getImgList().get(0))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull @NotNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                            float width = ScreenUtil.getScreenWidth(c) - DensityUtil.dip2px(c, 30);
                            float scale = width / (float) resource.getWidth();
                            ViewGroup.LayoutParams lp =  dataBinding.llVideo.getLayoutParams();
                            lp.width = (int) width;
                            lp.height = (int) (resource.getHeight() * scale);
                            dataBinding.llVideo.setLayoutParams(lp);
                        }
                    });
            ImageUtils.setRoundCornerImage1(c,data.getImgList().get(0),dataBinding.ivCover);
        }
    }
}
