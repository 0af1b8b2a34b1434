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
     * @param newsCode
     * @param newsPaperName
     */
    void startOrderNewspaperActivity(Context context, String newsCode, String newsPaperName);

    /** 开启购买最新界面
     * @param context
     * @param date
     * @param newsCode
     * @param newsPaperName
     * @param price
     * @param week
     * @param code
     */
    void startOrderNewspaperActivity(Context context, String date, String newsCode, String newsPaperName, String price, String week, String code);

}
