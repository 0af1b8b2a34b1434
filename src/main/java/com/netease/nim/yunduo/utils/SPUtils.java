package com.netease.nim.yunduo.utils;

/**
 * Named SharedPreferences ("sp_user" and others). Hands on to blankj's SPUtils, so both read and
 * write the same file for a name.
 */
public class SPUtils {
    private final com.blankj.utilcode.util.SPUtils sp;

    private SPUtils(String spName) {
        sp = com.blankj.utilcode.util.SPUtils.getInstance(spName);
    }

    public static SPUtils getInstance(String spName) {
        return new SPUtils(spName);
    }

    /** @return the value, or "" when absent */
    public String getString(String key) {
        return sp.getString(key);
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public void put(String key, String value) {
        sp.put(key, value);
    }

    public void remove(String key) {
        sp.remove(key);
    }

    public void clear() {
        sp.clear();
    }
}
