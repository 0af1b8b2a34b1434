/*
 * Module hook for the share library: module data initialization registers ApiSharedServiceImpl as
 * the ISharedService in the service factory, so other modules can fetch it there. The other three
 * lifecycle hooks do nothing.
 */
package com.galsalor.lib_shared.api;

import android.app.Application;

import com.galsalor.lib_common.base.BaseApp;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.ISharedService;

public class SharedApp extends BaseApp {
    @Override
    public void initModuleData(Application application) {
        JGServiceFactory.getInstance().putService(ISharedService.class, new ApiSharedServiceImpl());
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
