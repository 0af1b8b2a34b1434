package com.galsalor.lib_common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galsalor.lib_common.constants.AppGlobals;

/**
 * One named preferences file (e.g. "sp_user", written at sign-in), read by key.
 */
public class SPUtils {

    private final String name;

    private SPUtils(String name) {
        this.name = name;
    }

    public static SPUtils getInstance(String name) {
        return new SPUtils(name);
    }

    private SharedPreferences prefs() {
        return AppGlobals.getsApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The text under {@code key}, "" when there is none.
     */
    public String getString(String key) {
        try {
            return prefs().getString(key, "");
        } catch (ClassCastException e) {
            return "";
        }
    }
}
