package com.galsalor.lib_details.api;

import android.app.Application;

import com.galsalor.lib_common.base.BaseApp;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IDetailsService;

/**
 * Module entry point of the article details. Only data setup does any work: it registers
 * IDetailsService, through which other modules open an article.
 */
public class DetailsApp extends BaseApp {
    @Override
    public void initModuleData(Application application) {
        JGServiceFactory.getInstance().putService(IDetailsService.class, new ApiDetailsServiceImpl());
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
