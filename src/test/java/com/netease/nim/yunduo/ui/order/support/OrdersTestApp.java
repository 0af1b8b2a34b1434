package com.netease.nim.yunduo.ui.order.support;

import android.app.Application;

import com.galsalor.lib_common.base.BaseApp;
import com.galsalor.lib_common.constants.ThridConstants;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.ASimpleCacheUtils;
import com.netease.nim.yunduo.App;

/**
 * The parts of the app's start (App.onCreate) the order, address, Mine and message screens rest
 * on: the shared HTTP client with the server redirect (BaseApp), the data cache, the router, and
 * App.app.
 */
public class OrdersTestApp extends BaseApp {

    @Override
    public void onCreate() {
        super.onCreate();
        App.app = this;
        App.orderListReload = false;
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
