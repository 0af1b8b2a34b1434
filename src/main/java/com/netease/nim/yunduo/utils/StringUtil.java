package com.netease.nim.yunduo.utils;

import com.galsalor.lib_common.BuildConfig;

import java.util.Locale;

public class StringUtil {
    private StringUtil() {
    }

    /** True for text with content: not null, not blank and not the literal "null". */
    public static boolean isNotNull(String str) {
        return str != null && str.trim().length() > 0 && !"null".equalsIgnoreCase(str.trim());
    }

    public static boolean isNull(String str) {
        return !isNotNull(str);
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** Prefix of the push alias, one per app flavour (e.g. "jmg_"). */
    public static String getAliasPrefix() {
        return BuildConfig.FLAVOR.toLowerCase(Locale.ROOT) + "_";
    }

    /** The IM account id: the customer uuid the IM login uses. */
    public static String getYunXinAccid() {
        return SPUtils.getInstance("sp_user").getString("sp_customerUuid");
    }
}
