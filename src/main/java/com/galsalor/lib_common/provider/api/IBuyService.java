package com.galsalor.lib_common.provider.api;

import android.content.Context;

/**
 * Opens newspaper subscription and ordering pages. All values are passed as strings.
 */
public interface IBuyService {
    /**
     * 开启报纸订阅界面
     * @param context
     * @param newsPaperCode
     * @param newsPaperName
     * @param type
     */
    void startSubscriptionNewspaperActivity(Context context, String newsPaperCode, String newsPaperName, String type);

    /** 开启购买过刊界面
     * @param context
     * @param productId
     * @param publicationType
     */
    void startOrderNewspaperActivity(Context context, String productId, String publicationType);

    /** 开启购买最新界面
     * @param context
     * @param productId
     * @param publicationType
     * @param channelId
     * @param channelType
     * @param store
     * @param storeType
     */
    void startOrderNewspaperActivity(Context context, String productId, String publicationType, String channelId, String channelType, String store, String storeType);

}
