// Stand-in for the share SDK's ShareAction: one share to one platform, reported through UMShareListener.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private Object media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Shares through the platform's app. The platform's open-platform service is not reachable from
     * this build, so the listener gets onStart and then onError with the reason ("没有安装应用" when the
     * platform's app is not on the device). A share never reports success here.
     */
    public void share() {
        final UMShareListener listener = callback;
        final SHARE_MEDIA target = platform;
        final Throwable reason = media == null
                ? new IllegalArgumentException("nothing to share: withMedia was not called")
                : UMShareAPI.unavailable(activity, target);
        if (listener == null) {
            return;
        }
        listener.onStart(target);
        UMShareAPI.postToMain(new Runnable() {
            @Override
            public void run() {
                listener.onError(target, reason);
            }
        });
    }
}
