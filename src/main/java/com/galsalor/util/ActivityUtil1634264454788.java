/*
 * Implements IRouter by passing the route key "author/details" with AuthorDetailsActivity to the
 * shared ARouter instance in putActivity.
 */
package com.galsalor.util;

import com.galsalor.lib_author.activity.AuthorDetailsActivity;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.router.IRouter;

public class ActivityUtil1634264454788 implements IRouter {
    @Override
    public void putActivity() {
        ARouter.getInstance().addActivity("author/details", AuthorDetailsActivity.class);

    }
}
