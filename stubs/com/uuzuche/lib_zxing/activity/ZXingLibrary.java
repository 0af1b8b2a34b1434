// Stand-in for ZXingLibrary's set-up call: records the screen's display metrics for a scan screen.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ZXingLibrary {

    static float density;
    static int densityDpi;
    static int screenWidthPx;
    static int screenHeightPx;
    static int screenWidthDp;
    static int screenHeightDp;

    private ZXingLibrary() {
    }

    /** Reads the display metrics of the given context's screen (size in px and dp, density). */
    public static void initDisplayOpinion(Context context) {
        if (context == null) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        densityDpi = dm.densityDpi;
        screenWidthPx = dm.widthPixels;
        screenHeightPx = dm.heightPixels;
        screenWidthDp = Math.round(dm.widthPixels / dm.density);
        screenHeightDp = Math.round(dm.heightPixels / dm.density);
    }
}
