package com.galsalor.lib_character.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galsalor.lib_common.R;

/**
 * Pictures of the character screens.
 */
public class ImageUtil {

    /**
     * The header picture of the list, cropped to fill; an empty url shows the placeholder.
     */
    public static void setCharacterImage(Context context, String url, ImageView view) {
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(R.drawable.common_placeholder);
            return;
        }
        Glide.with(context).load(url).placeholder(R.drawable.common_placeholder).centerCrop().into(view);
    }
}
