package com.galsalor.lib_author.api;

import android.app.Application;

import com.galsalor.lib_common.base.BaseApp;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IAuthorService;

/**
 * Module entry point of the author module, named in AppConfig.moduleApps: registers
 * IAuthorService so other modules open the author list and details through JGServiceFactory.
 */
public class AuthorApp extends BaseApp {
    @Override
    public void initModuleData(Application application) {
        JGServiceFactory.getInstance().putService(IAuthorService.class, new ApiAuthorServiceImpl());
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
