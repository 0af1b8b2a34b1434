/*
 * Opens web pages from the app by building an Intent and starting it at once from the given
 * Context. gotoBrowserPage hands the URL to whatever app handles ACTION_VIEW, and the other
 * methods open BrowserActivity with the URL in the "param_url" extra. Most entry points first
 * append a query parameter (referer or isFrom) unless the URL already contains that parameter's
 * name. They join it with "&" when the URL has a "?" and with "?" otherwise. The methods are
 * static and keep no state.
 */
package com.netease.nim.yunduo.utils.html5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class GoToH5PageUtils {

    /**
     *  调用系统浏览器跳转H5页面
     */
    public static void gotoBrowserPage(Context context, String urlStr){
         // Uri.parse plus ACTION_VIEW leaves the choice of handler to the system; if no installed
         // app can handle the URL, startActivity throws ActivityNotFoundException.
         Intent intent=new Intent();
         intent.setData(Uri.parse(urlStr));
         intent.setAction(Intent.ACTION_VIEW);
        Log.w("ftx","urlStr = "+urlStr);
         context.startActivity(intent);
    }

    /**
     * 跳转H5页面，新任务栈启动，referer=1
     */
    public static void gotoPushPage(Context context, String  urlStr) {
        if (!urlStr.contains("referer")) {
            if (urlStr.contains("?")) {
                urlStr = urlStr + "&referer=1";
            } else {
                urlStr = urlStr + "?referer=1";
            }
        }
        Intent startIntent = new Intent(context, BrowserActivity.class);
        startIntent.putExtra("param_url", urlStr);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity Context such as the
        // application context; without it Android throws when starting an activity from such a
        // context.
        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Log.w("ftx","urlStr = "+urlStr);
        context.startActivity(startIntent);
    }

    /**
     *  跳转H5页面
     */
    public static void startBrowser(Context context, String urlStr){
        Log.w("ftx","urlStr = "+urlStr);
        // Unlike the other BrowserActivity entry points, the URL is passed through unchanged with
        // no parameter appended.
        Intent startIntent = new Intent(context, BrowserActivity.class);
        startIntent.putExtra("param_url", urlStr);
        context.startActivity(startIntent);
    }

    /**
     * 跳转H5页面，附加isFrom=app
     */
    public static void startIsFromBrowser(Context context, String urlStr) {
           if (!urlStr.contains("isFrom")){
               if (urlStr.contains("?")){
                   urlStr = urlStr +"&isFrom=app";
               } else {
                   urlStr = urlStr +"?isFrom=app";
               }
           }
           Log.w("ftx", "urlStr = "+urlStr);
           Intent startIntent = new Intent(context, BrowserActivity.class);
           startIntent.putExtra("param_url", urlStr);
           context.startActivity(startIntent);
    }


    /**
     * 跳转H5页面，附加isFrom=app，并传入标题和isBack
     */
    public static void startIsFromBrowser(Context context, String urlStr , String title ,boolean isBack) {
        if (!urlStr.contains("isFrom")){
            if (urlStr.contains("?")){
                urlStr = urlStr +"&isFrom=app";
            } else {
                urlStr = urlStr +"?isFrom=app";
            }
        }
        Log.w("ftx", "urlStr = "+urlStr);
        Intent startIntent = new Intent(context, BrowserActivity.class);
        startIntent.putExtra("param_url", urlStr);
        // The "isBack" and "title" extras travel alongside "param_url" for BrowserActivity to
        // read.
        startIntent.putExtra("isBack", isBack);
        startIntent.putExtra("title", title);
        context.startActivity(startIntent);
    }

    /**
     *  跳转H5页面，附加referer=2并传入flag
     */
    public static void startWithFlag(Context context, String urlStr, String flag) {
        // The Intent is created before the URL is edited, which is harmless because the edited URL
        // is only put into the extras afterwards.
        Intent intent = new Intent(context, BrowserActivity.class);
        if (!urlStr.contains("referer")) {
            if (urlStr.contains("?")) {
                urlStr = urlStr + "&referer=2";
            } else {
                urlStr = urlStr + "?referer=2";
            }
        }
        // The caller's flag string is passed as the "flag" extra, next to a URL tagged with
        // referer=2.
        intent.putExtra("flag",flag);
        Log.w("ftx", "urlStr = "+urlStr);
        intent.putExtra("param_url", urlStr);
        context.startActivity(intent);
    }


    /**
     *  跳转H5页面，附加referer=2
     */
    public static void start(Context context, String urlStr) {
        Intent intent = new Intent(context, BrowserActivity.class);
        if (!urlStr.contains("referer")) {
            if (urlStr.contains("?")) {
                urlStr = urlStr + "&referer=2";
            } else {
                urlStr = urlStr + "?referer=2";
            }
        }
        Log.w("ftx", "urlStr = "+urlStr);
        intent.putExtra("param_url", urlStr);
        context.startActivity(intent);
    }

    /**
     * 跳转H5页面，附加指定的referer
     */
    public static void startWithReferer(Context context, String urlStr, String referer) {
        Intent intent = new Intent(context, BrowserActivity.class);
        if (!urlStr.contains("referer")) {
            if (urlStr.contains("?")) {
                urlStr = urlStr + "&referer=" + referer;
            } else {
                urlStr = urlStr + "?referer=" + referer;
            }
        }
        Log.w("ftx", "urlStr = "+urlStr);
        intent.putExtra("param_url", urlStr);
        context.startActivity(intent);
    }


    /**
     * Same tagging as start(Context, String), but the page is started for a result. The result is
     * delivered to the activity's onActivityResult with REQUEST_CAMERA as the request code.
     */
    public static void start(Activity activity, String urlStr, int REQUEST_CAMERA) {
        Intent intent = new Intent(activity, BrowserActivity.class);
        if (!urlStr.contains("referer")) {
            if (urlStr.contains("?")) {
                urlStr = urlStr + "&referer=2";
            } else {
                urlStr = urlStr + "?referer=2";
            }
        }
        Log.w("ftx", "urlStr = "+urlStr);
        intent.putExtra("param_url", urlStr);
        activity.startActivityForResult(intent,REQUEST_CAMERA);
    }
}
