/*
 * Loads images into ImageViews with Glide. Each public method picks a RequestOptions preset:
 * plain, center crop with 4, 5, 6, 8 or 10 dp rounded corners, circle crop, or circle crop with
 * the male default head. Where set, the placeholder shows while loading, the error image on
 * failure and the fallback image when the model is null. Most presets are static fields built once
 * when the class initializes; the two home-category presets are built on each call. String
 * overloads load URLs and int overloads load drawable resources.
 */
package com.netease.nim.yunduo.utils;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galsalor.lib_common.constants.AppGlobals;
import com.netease.nim.yunduo.R;

public class ImageUtils {

    /**
     * Used only by setNormalImage; placeholer_two covers loading, failure and a null URL.
     */
    private static final RequestOptions optionsNormal = new RequestOptions().placeholder(R.mipmap.placeholer_two)
            .fallback(R.mipmap.placeholer_two).error(R.mipmap.placeholer_two);

    /**
     * The 4 dp radius is converted to pixels once, when the class initializes, and is not
     * recomputed later.
     */
    private static final RequestOptions roundOption = new RequestOptions().transforms(new CenterCrop(),
            new RoundedCorners(ConvertUtils.dp2px(4))).placeholder(R.mipmap.placeholder_three).error(R.mipmap.placeholder_three)
            .fallback(R.mipmap.placeholder_three);

    private static final RequestOptions roundOption8 = new RequestOptions().transforms(new CenterCrop(),
            new RoundedCorners(ConvertUtils.dp2px(8))).placeholder(R.mipmap.placeholder_three).error(R.mipmap.placeholder_three)
            .fallback(R.mipmap.placeholder_three);

    /**
     * Has no placeholder: icon_no_server appears only on failure or a null model.
     */
    private static final RequestOptions option = new RequestOptions().error(R.mipmap.icon_no_server).fallback(R.mipmap.icon_no_server);

    private static final RequestOptions circleOption = new RequestOptions().circleCrop().error(R.mipmap.placeholder_one)
            .fallback(R.mipmap.placeholder_one);

    /**
     * Same circle crop as circleOption, but errors and null URLs show the male default head.
     */
    private static final RequestOptions headImagecircleOption = new RequestOptions().circleCrop().error(R.mipmap.mine_default_head_male)
            .fallback(R.mipmap.mine_default_head_male);


    /**
     * Has no placeholder, error or fallback of its own; setRoundImageWithDefault passes the
     * default image per call.
     */
    private static final RequestOptions roundCustomerOption = new RequestOptions().transforms
            (new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(6)));

    /**
     * The 10 dp radius is computed with the application from AppGlobals once, at class
     * initialization, not per load.
     */
    private static final RequestOptions bannerOption = new RequestOptions().transforms
            (new CenterCrop(), new RoundedCorners(com.galsalor.lib_common.utils.DensityUtil.dip2px(AppGlobals.getsApplication(), 10)))
            .placeholder(R.mipmap.news_icon_placeholder_banner)
            .error(R.mipmap.news_icon_placeholder_banner)
            .fallback(R.mipmap.news_icon_placeholder_banner);

    public static void setNormalImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).apply(optionsNormal).into(view);
    }

    /**
     * Unlike the static presets, this builds a new options object on every call.
     */
    private static final RequestOptions homeCategoryOption() {
        return new RequestOptions().transforms(new CenterCrop()).placeholder(R.mipmap.placeholder_one).error(R.mipmap.placeholder_one)
                .fallback(R.mipmap.placeholder_one);
    }

    private static final RequestOptions homeCategory5Option() {
        return new RequestOptions().transforms(new CenterCrop(),
                new RoundedCorners(ConvertUtils.dp2px(5))).placeholder(R.mipmap.placeholder_one).error(R.mipmap.placeholder_one)
                .fallback(R.mipmap.placeholder_one);
    }


    public static void setImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).apply(option).into(view);
    }

    public static void setRoundCornerImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).apply(roundOption).into(view);
    }

    public static void setRoundCorner8Image(Context context, String url, ImageView view) {
        Glide.with(context).load(url).apply(roundOption8).into(view);
    }

    /**
     * In the resource-id overload, defRes is itself the image, loaded with the same 4 dp rounding
     * and placeholders.
     */
    public static void setRoundCornerImage(Context context, int defRes, ImageView view) {
        Glide.with(context).load(defRes).apply(roundOption).into(view);
    }

    public static void setRoundCorner8Image(Context context, int defRes, ImageView view) {
        Glide.with(context).load(defRes).apply(roundOption8).into(view);
    }

    public static void setCircleImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).apply(circleOption).into(view);
    }

    public static void setHeadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).apply(headImagecircleOption).into(view);
    }

    public static void setCircleImage(Context context, int resourceId, ImageView view) {
        Glide.with(context).load(resourceId).apply(circleOption).into(view);
    }

    public static void setImage(Context context, int resourceId, ImageView view) {
        Glide.with(context).load(resourceId).apply(option).into(view);
    }

    /**
     * Applies center crop and 6 dp corners; defRes is given to the shared roundCustomerOption as
     * its error and fallback image before the load.
     */
    public static void setRoundImageWithDefault(Context context, String url, int defRes, ImageView view) {
        roundCustomerOption.error(defRes);
        roundCustomerOption.fallback(defRes);
        Glide.with(context).load(url).apply(roundCustomerOption).into(view);
    }

    public static void homeCategoryImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).apply(homeCategoryOption()).into(view);
    }

    public static void homeCategory5Image(Context context, String url, ImageView view) {
        Glide.with(context).load(url).apply(homeCategory5Option()).into(view);
    }

    public static void setBannerImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).apply(bannerOption).into(view);
    }


}
