package com.netease.nim.yunduo.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonUtil {
    private static final Gson gson = new Gson();

    private GsonUtil() {
    }

    public static String createGsonString(Object object) {
        return gson.toJson(object);
    }

    /** @return the bean, or null when the text is empty or not of that shape */
    public static <T> T changeGsonToBean(String gsonString, Class<T> cls) {
        if (gsonString == null || gsonString.isEmpty()) {
            return null;
        }
        try {
            return gson.fromJson(gsonString, cls);
        } catch (Exception e) {
            LogUtil.e("GsonUtil", "changeGsonToBean: " + e.getMessage());
            return null;
        }
    }

    /** @return the list, or null when the text is empty or not a JSON array of that shape */
    public static <T> List<T> changeGsonToList(String gsonString, Class<T> cls) {
        if (gsonString == null || gsonString.isEmpty()) {
            return null;
        }
        try {
            return gson.fromJson(gsonString, TypeToken.getParameterized(List.class, cls).getType());
        } catch (Exception e) {
            LogUtil.e("GsonUtil", "changeGsonToList: " + e.getMessage());
            return null;
        }
    }
}
