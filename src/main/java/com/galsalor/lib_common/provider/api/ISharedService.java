package com.galsalor.lib_common.provider.api;

import android.content.Context;

/**
 * Opens the share board.
 */
public interface ISharedService {

    /**
     * 开启分享dialog
     * @param context
     * @param newsId
     * @param url
     * @param title
     * @param content
     * @param imageUrl
     * @param action
     * @param posterUrl
     */
    void showSharedBoard(Context context, String newsId, String url, String title, String content, String imageUrl, String action, String posterUrl);
}
