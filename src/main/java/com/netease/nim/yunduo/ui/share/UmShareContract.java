package com.netease.nim.yunduo.ui.share;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.yunduo.base.BaseInf;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The product share sheet: the presenter asks the share service for a product's share link or
 * poster, and the view shares what comes back.
 */
public class UmShareContract {

    public interface View extends BaseInf.BaseView {
        /** The poster reply: {productUrl, posterImgPath}. */
        void getPostInfo(JSONObject result);

        /** The share link reply, for the chosen platform. */
        void getProductInfo(JSONObject result, SHARE_MEDIA shareMedia);
    }

    public interface presenter extends BaseInf.BasePresenter {
        void getPostInfo(String productUuid, String productUrl, String shareType, Context context);

        void getProductInfo(String productUuid, String productUrl, String shareType, SHARE_MEDIA shareMedia, Context context);
    }
}
