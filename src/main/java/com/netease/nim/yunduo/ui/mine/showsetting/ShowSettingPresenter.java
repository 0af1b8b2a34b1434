/*
 * Loads and saves the account display settings by posting to two server endpoints and passing the
 * results back through the view's callbacks. onCreate must run before either request, because it
 * creates the HTTP helper, which starts out null. onDestroy drops both the helper and the view.
 * Every callback returns early once the view is gone, so replies that arrive after onDestroy are
 * ignored.
 */
package com.netease.nim.yunduo.ui.mine.showsetting;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.ui.mine.showsetting.module.SettingList;

import java.util.HashMap;
import java.util.Map;

public class ShowSettingPresenter implements ShowSettingContract.presenter {

    private BaseHttpRequest baseHttpRequest;


    private ShowSettingContract.view settingView;

    public ShowSettingPresenter(ShowSettingContract.view view) {
        this.settingView = view;
    }

    @Override
    public void accountSettingRequest() {

        // The fetch sends an empty parameter map; the server is asked for the settings with no
        // filters.
        Map<String, Object> map = new HashMap<>();

        String url = "https://api.app-server.example/prdapi/user/center/v0/toAccountSetting/app";

        baseHttpRequest.sendPostData(url, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String state) {
                if (settingView == null) {
                    return;
                }
                // The data string is parsed by fastjson into a SettingList before the view sees
                // it, so a change to the server's JSON shape must be matched in SettingList.
                SettingList list = JSONObject.parseObject(responseData.getData(), SettingList.class);

                settingView.accountSettingData(list);
            }

            @Override
            public void requestFail(String msg, String state) {
                if (settingView == null) {
                    return;
                }
                settingView.requestFail(msg, state);
            }
        });
    }

    @Override
    public void accountSettingSaveRequest(Map<String, Object> map) {

        String url = "https://api.app-server.example/prdapi/user/center/v0/saveAccountSetting/app";

        baseHttpRequest.sendPostData(url, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String state) {

                if (settingView == null) {
                    return;
                }
                // The save reply is passed on as the raw data string, unparsed, for the view to
                // interpret.
                settingView.accountSettingSave(responseData.getData());
            }

            @Override
            public void requestFail(String msg, String state) {
                if (settingView == null) {
                    return;
                }
                settingView.requestFail(msg, state);
            }
        });
    }

    @Override
    public void onCreate() {
        // The guard keeps the existing helper if onCreate runs more than once.
        if (baseHttpRequest == null){
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    @Override
    public void onDestroy() {
        // After this, any new request fails until onCreate runs again.
        if (baseHttpRequest != null){
            baseHttpRequest = null;
        }
        if (settingView != null) {
            settingView = null;
        }

    }
}
