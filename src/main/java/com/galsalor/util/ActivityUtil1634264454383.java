/*
 * Implements IRouter by passing the route key "newsflash/list" and NewsFlashActivity to the shared
 * ARouter instance in putActivity.
 */
package com.galsalor.util;

import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.router.IRouter;
import com.galsalor.lib_news_flash.activity.NewsFlashActivity;

public class ActivityUtil1634264454383 implements IRouter {
    @Override
    public void putActivity() {
        ARouter.getInstance().addActivity("newsflash/list", NewsFlashActivity.class);

    }
}
