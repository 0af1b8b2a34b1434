package com.netease.nim.yunduo.ui.livevideo;

import android.app.Application;

import com.galsalor.lib_common.base.BaseApp;
import com.galsalor.lib_common.constants.ThridConstants;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.ASimpleCacheUtils;

/**
 * The parts of the app's start (App.onCreate) the live and video screens rest on: the shared HTTP
 * client (BaseApp, with the server redirect), the data cache (the play mode switch) and the
 * router.
 */
public class LiveTestApp extends BaseApp {

    @Override
    public void onCreate() {
        super.onCreate();
        ThridConstants.dataCache = new ASimpleCacheUtils(this);
        ARouter.getInstance().init(this);
    }

    @Override
    public void initModuleData(Application app) {
    }

    @Override
    public void initModuleApp(Application app) {
    }

    @Override
    public void appTerminate() {
    }

    @Override
    public void appTrimMemory(int level) {
    }
}
