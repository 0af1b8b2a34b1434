package com.netease.nim.yunduo.shop;

import android.app.Application;

import com.galsalor.lib_action.api.impl.AppValueServiceImpl;
import com.galsalor.lib_common.base.BaseApp;
import com.galsalor.lib_common.constants.ThridConstants;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.utils.ASimpleCacheUtils;
import com.jhzl.configer.AppValueService;

import io.github.prototypez.appjoint.AppJoint;

/**
 * The parts of the app's start (App.onCreate) the shop screens rest on: the shared HTTP client
 * (BaseApp, with the server redirect), the app's settings service (server addresses), the data
 * cache and the router.
 */
public class ShopTestApp extends BaseApp {

    @Override
    public void onCreate() {
        AppValueService appValueService = new AppValueServiceImpl();
        JGServiceFactory.getInstance().putService(AppValueService.class, appValueService);
        AppJoint.register(AppValueService.class, appValueService);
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
