package com.welvilio.agent.util;

/**
 * String helpers of the agent.
 */
public final class StringUtils2 {

    private StringUtils2() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * The simple name of a class name: "com.x.MainActivity" gives "MainActivity"; null stays null.
     */
    public static String shortClassName(String className) {
        if (className == null) {
            return null;
        }
        int dot = className.lastIndexOf('.');
        return dot < 0 ? className : className.substring(dot + 1);
    }

    public static String simplifyClassName(String className) {
        return shortClassName(className);
    }

    public static String getSimpleName(String className) {
        return shortClassName(className);
    }
}
