package com.galsalor.lib_common.provider.api;

import android.content.Context;

/**
 * Opens the share board. Id and isLive are passed as strings as well.
 */
public interface ISharedService {

    /**
     * 开启分享dialog
     * @param context
     * @param title
     * @param content
     * @param imgurl
     * @param typeid
     * @param url
     */
    void showSharedBoard(Context context, String title, String content, String imgurl, String typeid, String url, String id, String isLive);
}
