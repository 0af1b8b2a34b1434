package com.netease.nim.yunduo.utils;

import android.icu.text.Transliterator;

public class PinyinUtils {
    private static Transliterator hanToLatin;

    private PinyinUtils() {
    }

    /**
     * The pinyin of a text, without tones or spaces ("张三" gives "zhangsan"); other characters
     * stay as they are. Null or empty text gives "".
     */
    public static synchronized String getPingYin(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        if (hanToLatin == null) {
            hanToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return hanToLatin.transliterate(text).replace(" ", "");
    }
}
