package com.galsalor.lib_buy.api;

import android.app.Application;

import com.galsalor.lib_buy.api.impl.ApiBuyServiceImpl;
import com.galsalor.lib_common.base.BaseApp;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IBuyService;

/**
 * Module entry point of the buy module, named in AppConfig.moduleApps. Only data setup does any
 * work; the other lifecycle hooks are empty.
 */
public class BuyApp extends BaseApp {
    @Override
    public void initModuleData(Application application) {
        // Registers the order and subscription screens so other modules can open them through
        // IBuyService.
        JGServiceFactory.getInstance().putService(IBuyService.class, new ApiBuyServiceImpl());
    }

    @Override
    public void initModuleApp(Application application) {

    }

    @Override
    public void appTerminate() {

    }

    @Override
    public void appTrimMemory(int level) {

    }
}
