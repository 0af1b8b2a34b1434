/*
 * Supplies fixed configuration values through AppValueService: a base API address and a publish
 * channel code. The app type, video and licence settings, and the author fragment all return zero
 * or null.
 */
package com.galsalor.lib_topic.api.impl;

import androidx.fragment.app.Fragment;

import com.jhzl.configer.AppValueService;

public class AppValueServiceImpl implements AppValueService {
    @Override
    public String BASE_PROTOCO_URL() {
        // Null or zero from these methods means this module provides no value for that setting,
        // and callers receive it as-is.
        return null;
    }

    @Override
    public String getBaseUrl() {
        return "https://news.example/api/";
    }

    @Override
    public String getPublishChannel() {
        return "LB";
    }

    @Override
    public int getAppType() {
        return 0;
    }

    @Override
    public int getTencentVideoPlayId() {
        return 0;
    }

    @Override
    public String TENCENT_LICENCE_URL() {
        return null;
    }

    @Override
    public String TENCENT_LICENCE_KEY() {
        return null;
    }

    @Override
    public int TENCENT_SDKAPPID() {
        return 0;
    }

    @Override
    public String TENCENT_SECRETKEY() {
        return null;
    }

    @Override
    public Fragment getAuthorFragment(String userId, String channel) {
        // Returns no author fragment for any user or channel.
        return null;
    }
}
