/*
 * Adapts the banner library's ImageLoader to Glide. Each displayImage call loads path (any model
 * Glide accepts) into imageView and uses placeholder_four while loading, on failure and when path
 * is null.
 */
package com.netease.nim.yunduo.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.yunduo.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    private RequestOptions requestOptions;

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        requestOptions = new RequestOptions()
                .placeholder(R.mipmap.placeholder_four)
                .fallback(R.mipmap.placeholder_four)
                .error(R.mipmap.placeholder_four);
        Glide.with(context)
                .load(path)
                .apply(requestOptions)
                .into(imageView);
    }

}
