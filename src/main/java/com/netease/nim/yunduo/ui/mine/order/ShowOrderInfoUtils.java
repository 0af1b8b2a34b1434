package com.netease.nim.yunduo.ui.mine.order;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/** Helpers for the label arrays ("key-label" entries) and the beans whose fields they name. */
public class ShowOrderInfoUtils {

    /** key -> label for entries written "key-label" (the first "-" splits them). */
    public static Map<String, String> convertMapData(String[] entries) {
        Map<String, String> map = new LinkedHashMap<>();
        if (entries == null) {
            return map;
        }
        for (String entry : entries) {
            int dash = entry.indexOf('-');
            if (dash < 0) {
                map.put(entry, entry);
            } else {
                map.put(entry.substring(0, dash), entry.substring(dash + 1));
            }
        }
        return map;
    }

    /** Field name -> value as text of every instance field the bean's class declares; null values stay null. */
    public static Map<String, String> reflectFields(Object bean) {
        Map<String, String> map = new LinkedHashMap<>();
        if (bean == null) {
            return map;
        }
        for (Field field : bean.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            try {
                field.setAccessible(true);
                Object value = field.get(bean);
                map.put(field.getName(), value == null ? null : String.valueOf(value));
            } catch (IllegalAccessException e) {
                map.put(field.getName(), null);
            }
        }
        return map;
    }
}
