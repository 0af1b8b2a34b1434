package com.galsalor.lib_common.screen;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.galsalor.lib_common.screen.interfaces.OnNotchCallBack;

/**
 * Full-screen layout on screens with a cut-out (notch): the content may draw into the cut-out
 * area, and the screen learns how high it is to keep its controls clear of it.
 */
public class NotchTools {

    private static final NotchTools INSTANCE = new NotchTools();

    private final NotchScreenSupport notchScreenSupport = new NotchScreenSupport();

    public static NotchTools getInstance() {
        return INSTANCE;
    }

    /**
     * Lays the activity out full screen, under a transparent status bar and into the cut-out,
     * then tells {@code callBack} the cut-out height once the window is attached.
     */
    public void fullScreenUseNotch(Activity activity, OnNotchCallBack callBack) {
        final Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        final View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (callBack != null) {
            decor.post(() -> callBack.onNotchPropertyCallback(new NotchProperty(notchScreenSupport.getNotchHeight(window))));
        }
    }

    /**
     * Nothing to prepare: the cut-out is read from the window each time it is asked for.
     */
    public void checkNotch() {
    }

    public NotchScreenSupport getNotchScreenSupport() {
        return notchScreenSupport;
    }

    /**
     * Reads the cut-out of a window.
     */
    public static class NotchScreenSupport {

        /**
         * Height in px of the cut-out at the top of {@code window}; 0 without one, before the
         * window is attached, or before Android 9.
         */
        public int getNotchHeight(Window window) {
            if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                return 0;
            }
            WindowInsets insets = window.getDecorView().getRootWindowInsets();
            if (insets == null) {
                return 0;
            }
            DisplayCutout cutout = insets.getDisplayCutout();
            return cutout == null ? 0 : cutout.getSafeInsetTop();
        }
    }
}
