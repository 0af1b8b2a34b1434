package com.netease.nim.yunduo.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * Pairs an array of drawables with an array of keys: the key at index i names the drawable at
 * index i.
 */
public class LocalResourceUtils {

    public static Map<String, Drawable> getImageMap(Context context, int drawableArray, int keyArray) {
        Map<String, Drawable> map = new HashMap<>();
        String[] keys = context.getResources().getStringArray(keyArray);
        TypedArray images = context.getResources().obtainTypedArray(drawableArray);
        try {
            for (int i = 0; i < keys.length && i < images.length(); i++) {
                map.put(keys[i], images.getDrawable(i));
            }
        } finally {
            images.recycle();
        }
        return map;
    }
}
