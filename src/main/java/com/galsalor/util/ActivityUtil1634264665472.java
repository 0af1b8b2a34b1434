/*
 * Implements IRouter by passing four route keys to the shared ARouter instance, each paired with
 * an activity from the yunduo ui packages. They cover live audience, product details, video player
 * and poster sharing; three keys use the "main/" prefix and product details uses "product/".
 */
package com.galsalor.util;

import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.router.IRouter;
import com.netease.nim.yunduo.ui.livevideo.LiveAudienceActivity;
import com.netease.nim.yunduo.ui.livevideo.VideoPlayerActivity;
import com.netease.nim.yunduo.ui.product.ProductDetailActivity;
import com.netease.nim.yunduo.ui.share.Poster2ShareActivity;

public class ActivityUtil1634264665472 implements IRouter {
    @Override
    public void putActivity() {
        ARouter.getInstance().addActivity("main/live_audience", LiveAudienceActivity.class);
        ARouter.getInstance().addActivity("product/details", ProductDetailActivity.class);
        ARouter.getInstance().addActivity("main/video_player", VideoPlayerActivity.class);
        ARouter.getInstance().addActivity("main/poster", Poster2ShareActivity.class);

    }
}
