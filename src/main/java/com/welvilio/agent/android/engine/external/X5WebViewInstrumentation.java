/*
 * Static hooks that the app calls from its X5 web view callbacks. When a page finishes loading,
 * PAGE_TIMING_SCRIPT runs in the page, and its result is unwrapped from JSON and dispatched
 * through WebMessageTracker as a WebSocketMessage. The error, HTTP error, SSL error and progress
 * hooks only write to AgentLog and change nothing in the web view. None of them throws for a null
 * web view, except setsetWebViewClient.
 */
package com.welvilio.agent.android.engine.external;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.welvilio.agent.android.engine.network.websocket.WebMessageTracker;
import com.welvilio.agent.android.engine.network.websocket.WebSocketMessage;
import com.welvilio.agent.log.AgentLog;

/**
 * Hooks of the X5 web view. A finished page has its timing read by script and handed to the agent
 * as a web message; load errors go to the agent's log.
 */
public final class X5WebViewInstrumentation {

    /**
     * The page's URL, navigation start (epoch ms) and load event end (ms after it). When the load
     * event has not ended yet, the latest point reached stands in for it.
     */
    static final String PAGE_TIMING_SCRIPT = "(function(){var t=window.performance&&window.performance.timing;"
            + "if(!t){return null;}var e=t.loadEventEnd||t.loadEventStart||t.domComplete||Date.now();"
            + "return JSON.stringify({PD:{url:location.href,ns:t.navigationStart,lee:e-t.navigationStart}});})()";

    private X5WebViewInstrumentation() {
    }

    /**
     * Without a web view there is nothing to run the script in, so no timing is sent.
     */
    public static void webViewPageFinished(WebView webView, String url) {
        if (webView == null) {
            return;
        }
        // The whole call is guarded, so a failing script call is logged and never thrown into the
        // app's page-finished callback.
        try {
            webView.evaluateJavascript(PAGE_TIMING_SCRIPT, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    // The result arrives later through this callback, not as the return of
                    // evaluateJavascript.
                    onPageTiming(value);
                }
            });
        } catch (Throwable t) {
            AgentLog.getInstance().error("X5WebViewInstrumentation page timing of " + url, t);
        }
    }

    /**
     * value is the script's result as JSON, so the timing text arrives quoted.
     */
    static void onPageTiming(String value) {
        try {
            // The script's string comes back JSON-encoded. For example, the value "{\"PD\":{...}}"
            // with its outer quotes decodes to {"PD":{...}}. When the script returns null, the
            // text null decodes to null as well.
            String data = value == null ? null : new Gson().fromJson(value, String.class);
            // Null and empty results are dropped, so no message is dispatched without timing.
            if (data != null && !data.isEmpty()) {
                WebMessageTracker.getInstance().dispatch(new WebSocketMessage(data));
            }
        } catch (JsonParseException e) {
            // Unreadable text is logged at debug and otherwise ignored.
            AgentLog.getInstance().debug("X5WebViewInstrumentation page timing unreadable %s", value);
        }
    }

    /**
     * The overload with a code and URL. The one below takes request and error objects and logs 0
     * and null for the parts it lacks.
     */
    public static void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        AgentLog.getInstance().info("X5WebView error %s %s at %s", errorCode, description, failingUrl);
    }

    public static void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        AgentLog.getInstance().info("X5WebView error %s %s at %s", error == null ? 0 : error.getErrorCode(),
                error == null ? null : error.getDescription(), request == null ? null : request.getUrl());
    }

    public static void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse response) {
        AgentLog.getInstance().info("X5WebView http error %s at %s", response == null ? 0 : response.getStatusCode(),
                request == null ? null : request.getUrl());
    }

    /**
     * Only the primary error and the URL are logged; the handler is not used here.
     */
    public static void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        AgentLog.getInstance().info("X5WebView ssl error %s at %s", error == null ? 0 : error.getPrimaryError(),
                error == null ? null : error.getUrl());
    }

    /**
     * Sets the client as given, with no wrapping.
     */
    public static void setsetWebViewClient(WebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public static void setProgressChanged(WebView webView, int progress) {
        AgentLog.getInstance().debug("X5WebView %s progress %s", webView == null ? null : webView.getUrl(), progress);
    }
}
