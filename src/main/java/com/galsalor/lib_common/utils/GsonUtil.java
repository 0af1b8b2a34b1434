package com.galsalor.lib_common.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON text to beans, for the data field of API replies.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * The bean read from {@code json}; null for null or empty text. Malformed JSON throws
     * JsonSyntaxException.
     */
    public static <T> T changeGsonToBean(String json, Class<T> cls) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return GSON.fromJson(json, cls);
    }

    /**
     * The list read from a JSON array of {@code cls}; null for null or empty text.
     */
    public static <T> List<T> changeGsonToList(String json, Class<T> cls) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }
}
