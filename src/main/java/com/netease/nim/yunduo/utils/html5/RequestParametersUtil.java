package com.netease.nim.yunduo.utils.html5;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Reads the query of the URLs a web page opens to talk to the app.
 */
public class RequestParametersUtil {
    private RequestParametersUtil() {
    }

    /** The URL-decoded value of key in the url's query; "" when the key is not there. */
    public static String getOneParameter(String url, String key) {
        if (url == null || key == null) {
            return "";
        }
        int q = url.indexOf('?');
        if (q < 0) {
            return "";
        }
        String query = url.substring(q + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            if (key.equals(name)) {
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    return URLDecoder.decode(value, "UTF-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    return value;
                }
            }
        }
        return "";
    }
}
