package com.netease.nim.yunduo.utils;

public class FormatUtil {
    private FormatUtil() {
    }

    /**
     * A new login password: 8 to 20 characters with no spaces, mixing at least two of letters,
     * digits and symbols.
     */
    public static boolean isPasswordNew(String pwd) {
        if (pwd == null || pwd.length() < 8 || pwd.length() > 20 || pwd.matches(".*\\s.*")) {
            return false;
        }
        int kinds = 0;
        if (pwd.matches(".*[A-Za-z].*")) {
            kinds++;
        }
        if (pwd.matches(".*[0-9].*")) {
            kinds++;
        }
        if (pwd.matches(".*[^A-Za-z0-9].*")) {
            kinds++;
        }
        return kinds >= 2;
    }
}
