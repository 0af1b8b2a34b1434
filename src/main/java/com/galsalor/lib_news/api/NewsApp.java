package com.galsalor.lib_news.api;

import android.app.Application;

import com.galsalor.lib_common.base.BaseApp;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.INewsService;

/**
 * Module entry point of the news home. Only data setup does any work: it registers INewsService,
 * through which the main screen gets the news tab.
 */
public class NewsApp extends BaseApp {
    @Override
    public void initModuleData(Application application) {
        JGServiceFactory.getInstance().putService(INewsService.class, new ApiNewsServiceImpl());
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
