/*
 * Builds the SDKOptions the IM SDK starts with. These hold the app key read from the manifest
 * meta-data and a status-bar notification that opens MainActivity with the logo icon. They also
 * hold a storage folder "nim" under the external cache directory, set only when that directory
 * exists.
 */
package com.netease.nim.yunduo.nim.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.ui.mymain.MainActivity;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * 云信SDK的启动参数：应用的app key(清单 meta-data com.netease.nim.appKey)、通知栏提醒(点击进入主页，
 * 由主页打开会话)、SDK文件目录。
 */
public class NimSDKOptionConfig {

    public static SDKOptions getSDKOptions(Context context) {
        SDKOptions options = new SDKOptions();
        // This is null when the package lookup fails, or when the meta-data bundle or the key is
        // missing.
        options.appKey = readAppKey(context);

        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = MainActivity.class;
        config.notificationSmallIconId = R.mipmap.icon_logo;
        options.statusBarNotificationConfig = config;

        // getExternalCacheDir returns null when shared storage is unavailable, and
        // sdkStorageRootPath is then left at its default.
        if (context.getExternalCacheDir() != null) {
            options.sdkStorageRootPath = context.getExternalCacheDir().getAbsolutePath() + "/nim";
        }
        return options;
    }

    private static String readAppKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.getString("com.netease.nim.appKey");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
