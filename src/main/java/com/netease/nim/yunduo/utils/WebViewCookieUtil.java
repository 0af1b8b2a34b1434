package com.netease.nim.yunduo.utils;

import android.webkit.CookieManager;

/**
 * Hands the signed-in session (sp_user) to the web pages the app opens, as cookies, and takes it
 * back on logout.
 */
public class WebViewCookieUtil {
    /**
     * The hosts of the pages the in-app browser shows (CommonNet.BASE_URL_MVVM and BASE_URL_BACKSTAGE,
     * and the mall host whose pages MineFragment opens).
     */
    private static final String[] H5_URLS = {"https://h5.vendor.example/", "https://bh5.vendor.example/", "https://mall.example/"};

    private WebViewCookieUtil() {
    }

    public static void insertCookie() {
        SPUtils sp = SPUtils.getInstance("sp_user");
        String customerUuid = sp.getString("sp_NOWcustomerUuid");
        if (StringUtil.isNull(customerUuid)) {
            customerUuid = sp.getString("sp_customerUuid");
        }
        String sessionId = sp.getString("sp_NOWsessionId");
        if (StringUtil.isNull(sessionId)) {
            sessionId = sp.getString("sp_sessionId");
        }
        String tokenId = sp.getString("sp_NOWtokenId");
        if (StringUtil.isNull(tokenId)) {
            tokenId = sp.getString("sp_tokenId");
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (String url : H5_URLS) {
            cookieManager.setCookie(url, "customerUuid=" + customerUuid);
            cookieManager.setCookie(url, "sessionId=" + sessionId);
            cookieManager.setCookie(url, "tokenId=" + tokenId);
        }
        cookieManager.flush();
    }

    public static void clearCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }
}
