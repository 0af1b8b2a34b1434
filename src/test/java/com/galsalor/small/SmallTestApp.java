package com.galsalor.small;

import android.app.Application;

import com.galsalor.lib_common.base.BaseApp;
import com.galsalor.lib_common.constants.ThridConstants;
import com.galsalor.lib_common.provider.AppConfig;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IMainService;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.ASimpleCacheUtils;
import com.netease.nim.yunduo.ApiMainServiceImpl;

/**
 * The parts of the app's start (com.netease.nim.yunduo.App.onCreate) the smaller news modules rest
 * on: the shared HTTP client (BaseApp), the data cache, the main service (ApiMainServiceImpl), every module app of
 * AppConfig.moduleApps in the build (SharedApp, BuyApp, ActionApp with the AppValueService...),
 * and the router.
 */
public class SmallTestApp extends BaseApp {

    @Override
    public void onCreate() {
        super.onCreate();
        ThridConstants.dataCache = new ASimpleCacheUtils(this);
        initModuleData(this);
        ARouter.getInstance().init(this);
    }

    @Override
    public void initModuleData(Application app) {
        JGServiceFactory.getInstance().putService(IMainService.class, new ApiMainServiceImpl());
        for (String name : AppConfig.moduleApps) {
            try {
                ((BaseApp) Class.forName(name).getDeclaredConstructor().newInstance()).initModuleData(app);
            } catch (ReflectiveOperationException | LinkageError e) {
                // that module is not in the build yet
            }
        }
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
