/*
 * Implements IRouter by passing two route keys to the shared ARouter instance: "details/main" with
 * DetailsMainActivity and "details/comment" with ChildCommentActivity.
 */
package com.galsalor.util;

import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.router.IRouter;
import com.galsalor.lib_details.activity.ChildCommentActivity;
import com.galsalor.lib_details.activity.DetailsMainActivity;

public class ActivityUtil1634264456167 implements IRouter {
    @Override
    public void putActivity() {
        ARouter.getInstance().addActivity("details/main", DetailsMainActivity.class);
        ARouter.getInstance().addActivity("details/comment", ChildCommentActivity.class);

    }
}
