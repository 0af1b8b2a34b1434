package com.galsalor.lib_action.api;

import android.app.Application;

import com.galsalor.lib_action.api.impl.ApiActionService;
import com.galsalor.lib_action.api.impl.AppValueServiceImpl;
import com.galsalor.lib_common.base.BaseApp;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IActionService;
import com.jhzl.configer.AppValueService;

import io.github.prototypez.appjoint.AppJoint;

/**
 * Module entry point of the activity (活动) module, named in AppConfig.moduleApps. Registers
 * IActionService, and this module's AppValueService (server addresses and channel of the news
 * modules) for both look-ups the code uses, JGServiceFactory and AppJoint.
 */
public class ActionApp extends BaseApp {
    @Override
    public void initModuleData(Application application) {
        JGServiceFactory.getInstance().putService(IActionService.class, new ApiActionService());
        AppValueService appValueService = new AppValueServiceImpl();
        JGServiceFactory.getInstance().putService(AppValueService.class, appValueService);
        AppJoint.register(AppValueService.class, appValueService);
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
