package com.galsalor.lib_common.utils;

/**
 * Emptiness checks for text.
 */
public class StringUtil {

    /**
     * True for null, empty or blank text.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }

    /**
     * True for null, empty or blank text, and for the text "null" that a concatenated null
     * leaves behind.
     */
    public static boolean isNull(String text) {
        return isEmpty(text) || "null".equalsIgnoreCase(text.trim());
    }
}
