package com.galsalor.lib_common.view;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.galsalor.lib_common.constants.AppGlobals;

/**
 * One WebView for article bodies, made once on the application context and moved into whichever
 * row shows the article (a view has one parent at a time: the row takes it from the previous one).
 */
public class WebViewUtils {

    private static final WebViewUtils INSTANCE = new WebViewUtils();

    private WebView mWebView;

    public static WebViewUtils getInstance() {
        return INSTANCE;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public synchronized WebView getmWebView() {
        if (mWebView == null) {
            mWebView = new WebView(AppGlobals.getsApplication());
            WebSettings settings = mWebView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(false);
            mWebView.setVerticalScrollBarEnabled(false);
            mWebView.setHorizontalScrollBarEnabled(false);
        }
        return mWebView;
    }
}
