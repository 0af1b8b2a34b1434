/*
 * Converts text to and from UTF-8 URL-encoded form with two static helpers that follow one policy:
 * null or empty input gives an empty string, and a failed conversion is logged at debug level and
 * returns the input unchanged instead of throwing.
 */
package com.netease.nim.yunduo.ui.livevideo.util;

import android.text.TextUtils;

import com.netease.nim.yunduo.utils.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * UTF-8 URL encoding. An empty or null text gives ""; text that can't be decoded is handed back
 * as it came.
 */
public class URLEncoded {

    public static String toURLEncoded(String paramString) {
        if (TextUtils.isEmpty(paramString)) {
            return "";
        }
        try {
            return URLEncoder.encode(paramString, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtil.d("URLEncoded", "toURLEncoded error: " + paramString);
            return paramString;
        }
    }

    public static String toURLDecoded(String paramString) {
        if (TextUtils.isEmpty(paramString)) {
            return "";
        }
        try {
            return URLDecoder.decode(paramString, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            LogUtil.d("URLEncoded", "toURLDecoded error: " + paramString);
            return paramString;
        }
    }
}
