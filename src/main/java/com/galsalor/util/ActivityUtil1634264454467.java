/*
 * Implements IRouter by giving the shared ARouter the key "lib_search/new_search" with
 * NewSearchActivity; AuthorFragment's search bar jumps with this same key.
 */
package com.galsalor.util;

import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.router.IRouter;
import com.galsalor.lib_search.activity.NewSearchActivity;

public class ActivityUtil1634264454467 implements IRouter {
    @Override
    public void putActivity() {
        ARouter.getInstance().addActivity("lib_search/new_search", NewSearchActivity.class);

    }
}
