// Stand-in for the share SDK's UMImage: an image to share, from a URL or file path or a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final Context context;
    private final String path;
    private final int resId;
    private UMImage thumb;

    /** An image at a URL or a local file path. */
    public UMImage(Context context, String path) {
        this.context = context;
        this.path = path;
        this.resId = 0;
    }

    /** An image from the app's drawable/mipmap resources. */
    public UMImage(Context context, int resId) {
        this.context = context;
        this.path = null;
        this.resId = resId;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
