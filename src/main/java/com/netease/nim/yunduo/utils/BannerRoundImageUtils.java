/*
 * Banner image loader: Glide center-crops each picture to the view, then rounds its corners with
 * an 8 dp radius converted to pixels for the screen.
 */
package com.netease.nim.yunduo.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader that shows each picture cropped with rounded corners.
 */
public class BannerRoundImageUtils extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Cropping comes before rounding, so the corners are cut on the visible image and not on
        // the uncropped bitmap.
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(context, 8))))
                .into(imageView);
    }
}
