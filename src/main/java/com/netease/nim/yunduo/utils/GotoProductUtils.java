/*
 * Routes a link either to the native product detail screen or to a web page. toOpen ignores empty
 * URLs and first lets analysisShare decode an encoded share link into an AnalysisShareBean. It
 * then falls back to a product UUID taken from a "front/product/toProduct/" path or a
 * "productUuid=" parameter. Anything else opens through GoToH5PageUtils with the referer "1".
 * fromType reaches ProductDetailActivity unchanged, and the two-argument form passes 0.
 */
package com.netease.nim.yunduo.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.yunduo.entity.AnalysisShareBean;
import com.netease.nim.yunduo.ui.product.ProductDetailActivity;
import com.netease.nim.yunduo.utils.html5.GoToH5PageUtils;

import java.io.UnsupportedEncodingException;

/**
 * 分享
 */
public class GotoProductUtils {

    public static void toOpen(Context ctx, String url) {
        toOpen(ctx, url, 0);
    }

    public static void toOpen(Context ctx, String url, int fromType) {
        Log.w("ftx", "url = " + url);
        if (!TextUtils.isEmpty(url)) {
            AnalysisShareBean analysisShareBean = analysisShare(url);
            if (analysisShareBean != null) {
                ProductDetailActivity.startProductDetailActivity(ctx, analysisShareBean.getProductUuid(), analysisShareBean, fromType);
            } else {
                if (url.contains("front/product/toProduct/")) {
                    String productUuid;
                    if (url.contains("?")) {
                        // With a query, the UUID is the segment between the last '/' before '?'
                        // and the '?' itself: "…/toProduct/123?a=1" yields "123".
                        productUuid = url.substring(url.lastIndexOf("/", url.indexOf("?")) + 1, url.indexOf("?"));
                    } else {
                        productUuid = url.substring(url.lastIndexOf("/") + 1);
                    }
                    ProductDetailActivity.startProductDetailActivity(ctx, productUuid, fromType);
                } else if (url.contains("productUuid=")) {//productUuid=264280 这种格式
                    // Takes the value of productUuid up to the next '&'. For example, "...?productUuid=264280"
                    // gives "264280".
                    String productUuid = url.substring(url.indexOf("productUuid=") + "productUuid=".length());
                    if (productUuid.contains("&")) {
                        productUuid = productUuid.substring(0, productUuid.indexOf("&"));
                    }
                    ProductDetailActivity.startProductDetailActivity(ctx, productUuid, fromType);
                } else {
                    GoToH5PageUtils.startWithReferer(ctx, url, "1");
                }
            }
        }
    }

    public static AnalysisShareBean analysisShare(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("/front/")) {
                // The link must contain "/front/" at least twice for the split to give three or
                // more pieces. The Base64 payload is the piece between the first two, so
                // "h/front/P/front/x" gives P.
                String[] urlArr = url.split("/front/");
                if (urlArr.length >= 3) {
                    try {
                        Log.w("ftx", "urlArr[1] 1 = " + urlArr[1]);
                        byte[] share = Base64.decode(urlArr[1], 0);
                        JSONObject jsonObject = JSONObject.parseObject(new String(share, "UTF-8"));
                        // The JSON counts as a share link only when it carries a "v3.0" key, whose
                        // string value is parsed again as the bean. Otherwise the method returns
                        // null and toOpen tries the plain URL forms.
                        if (jsonObject.containsKey("v3.0")) {
                            String v30 = jsonObject.getString("v3.0");
                            AnalysisShareBean shareBean = JSONObject.parseObject(v30, AnalysisShareBean.class);
                            Log.w("ftx", "AnalysisShareBean = " + shareBean.getProductUuid());
                            return shareBean;
                        }
                    } catch (UnsupportedEncodingException | RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

}
