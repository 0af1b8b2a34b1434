/*
 * Implements the shared-service interface by building a new SharedDialog from the given news and
 * share data and showing it at once, once per call.
 */
package com.galsalor.lib_shared.api;

import android.content.Context;

import com.galsalor.lib_common.provider.api.ISharedService;
import com.galsalor.lib_shared.dialog.SharedDialog;

public class ApiSharedServiceImpl implements ISharedService {
    @Override
    public void showSharedBoard(Context activity, String newsId, String url, String title, String content, String imageUrl, String action, String posterUrl) {
        new SharedDialog(activity, newsId, url, title, content, imageUrl, action, posterUrl).show();
    }
}
