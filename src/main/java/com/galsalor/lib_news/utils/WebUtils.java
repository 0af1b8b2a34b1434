package com.galsalor.lib_news.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galsalor.lib_common.constants.AppGlobals;

/**
 * Holds the one WebView of the ESG web row, so the page it shows survives the row being rebound
 * or recycled. Made on first use with the application context.
 */
public class WebUtils {

    private static WebUtils instance;

    private WebView webView;

    private WebUtils() {
    }

    public static synchronized WebUtils getInstance() {
        if (instance == null) {
            instance = new WebUtils();
        }
        return instance;
    }

    public WebView getWebView() {
        if (webView == null) {
            webView = new WebView(AppGlobals.getsApplication());
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            webView.setWebViewClient(new WebViewClient());
        }
        return webView;
    }
}
