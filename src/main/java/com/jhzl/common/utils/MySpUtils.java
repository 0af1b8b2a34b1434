package com.jhzl.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Text settings of the customer-service chat (the card waiting to be sent), in the preferences
 * file "jhzl_config".
 */
public class MySpUtils {

    private static final String FILE_NAME = "jhzl_config";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getPrefString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void setPrefString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
