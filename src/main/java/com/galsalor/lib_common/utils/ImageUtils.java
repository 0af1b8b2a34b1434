package com.galsalor.lib_common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galsalor.lib_common.R;

/**
 * Image loading for the news modules (Glide): a url or a resource id into an ImageView, cropped to
 * the view, with a placeholder while loading and for a missing or failed image.
 */
public class ImageUtils {

    private static RequestOptions plain(int placeholder) {
        return new RequestOptions().placeholder(placeholder).error(placeholder).fallback(placeholder);
    }

    private static RequestOptions cropped(int placeholder) {
        return plain(placeholder).transform(new CenterCrop());
    }

    private static RequestOptions rounded(Context context, float radiusDp, int placeholder) {
        return plain(placeholder).transform(new CenterCrop(), new RoundedCorners(Math.max(1, DensityUtil.dip2px(context, radiusDp))));
    }

    private static RequestOptions circle(int placeholder) {
        return plain(placeholder).circleCrop();
    }

    private static void load(Context context, Object model, ImageView view, RequestOptions options) {
        if (context == null || view == null) {
            return;
        }
        Glide.with(context).load(model).apply(options).into(view);
    }

    /**
     * As it comes, no crop; the empty-state image for a missing or failed one.
     */
    public static void setImage(Context context, String url, ImageView view) {
        load(context, url, view, new RequestOptions().error(R.mipmap.icon_no_server).fallback(R.mipmap.icon_no_server));
    }

    public static void setImage(Context context, int resId, ImageView view) {
        load(context, resId, view, new RequestOptions().error(R.mipmap.icon_no_server).fallback(R.mipmap.icon_no_server));
    }

    /**
     * As it comes, no crop, grey placeholder.
     */
    public static void setNormalImage(Context context, String url, ImageView view) {
        load(context, url, view, plain(R.drawable.common_placeholder));
    }

    /**
     * Cropped to the view, 4dp corners.
     */
    public static void setRoundCornerImage(Context context, String url, ImageView view) {
        load(context, url, view, rounded(context, 4, R.drawable.common_placeholder));
    }

    public static void setRoundCornerImage(Context context, int resId, ImageView view) {
        load(context, resId, view, rounded(context, 4, R.drawable.common_placeholder));
    }

    /**
     * Cropped to the view, 2dp corners (small thumbnails).
     */
    public static void setRoundCornerImage1(Context context, String url, ImageView view) {
        load(context, url, view, rounded(context, 2, R.drawable.common_placeholder));
    }

    /**
     * Cropped to the view, 6dp corners.
     */
    public static void setRoundCorner6Image(Context context, String url, ImageView view) {
        load(context, url, view, rounded(context, 6, R.drawable.common_placeholder));
    }

    /**
     * Cropped to the view, 8dp corners.
     */
    public static void setRoundCorner8Image(Context context, String url, ImageView view) {
        load(context, url, view, rounded(context, 8, R.drawable.common_placeholder));
    }

    /**
     * Cropped to the view, square corners.
     */
    public static void homeCategoryImage(Context context, String url, ImageView view) {
        load(context, url, view, cropped(R.drawable.common_placeholder));
    }

    /**
     * Cropped to the view, 5dp corners.
     */
    public static void homeCategory5Image(Context context, String url, ImageView view) {
        load(context, url, view, rounded(context, 5, R.drawable.common_placeholder));
    }

    /**
     * Banner slide: cropped, 10dp corners, banner placeholder.
     */
    public static void setBannerImage(Context context, String url, ImageView view) {
        load(context, url, view, rounded(context, 10, R.drawable.common_placeholder_banner));
    }

    /**
     * Banner slide that fills its page: cropped, square corners, banner placeholder.
     */
    public static void setBannerImage1(Context context, String url, ImageView view) {
        load(context, url, view, cropped(R.drawable.common_placeholder_banner));
    }

    public static void setBannerImage1(Context context, int resId, ImageView view) {
        load(context, resId, view, cropped(R.drawable.common_placeholder_banner));
    }

    /**
     * Round head portrait, default head for a missing one.
     */
    public static void setHeadImage(Context context, String url, ImageView view) {
        load(context, url, view, circle(R.drawable.common_default_head));
    }

    /**
     * Round image, grey placeholder.
     */
    public static void setCircleImage(Context context, String url, ImageView view) {
        load(context, url, view, circle(R.drawable.common_placeholder));
    }
}
