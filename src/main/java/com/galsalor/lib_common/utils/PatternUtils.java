package com.galsalor.lib_common.utils;

import java.util.regex.Pattern;

/**
 * Format checks for values sent by the server.
 */
public class PatternUtils {

    private static final Pattern COLOR = Pattern.compile("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$");

    /**
     * True for "#RRGGBB" or "#AARRGGBB", the forms Color.parseColor takes from the server.
     */
    public static boolean isColor(String color) {
        return color != null && COLOR.matcher(color.trim()).matches();
    }
}
