/*
 * Answers the AppValueService contract with fixed values: a base URL and a protocol URL, the
 * publish channel "LB", zero for every int setting, and null from the remaining string getters and
 * from the fragment method. Nothing is read from build config or storage, so every call returns
 * the same value.
 */
package com.galsalor.lib_action.api.impl;

import androidx.fragment.app.Fragment;

import com.jhzl.configer.AppValueService;

public class AppValueServiceImpl implements AppValueService {
    @Override
    public String getBaseUrl() {
        return "https://app.example/api/";
    }

    @Override
    public int getAppType () {
        return 0;
    }

    @Override
    public String getPublishChannel() {
        return "LB";
    }

    @Override
    public int getTencentVideoPlayId() {
        return 0;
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
    public String TENCENT_LICENCE_URL() {
        return null;
    }

    @Override
    public String TENCENT_LICENCE_KEY() {
        return null;
    }

    @Override
    public Fragment getAuthorFragment(String bizId, String faceGetTicketUrl) {
        return null;
    }

    @Override
    public String BASE_PROTOCO_URL() {
        return "https://app.example/";
    }
}
