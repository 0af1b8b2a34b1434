package com.kaopiz.kprogresshud;

/**
 * The app's own helper around the progress HUD: shows it with a label while a request runs and
 * dismisses it when the answer comes. Both tolerate a null HUD.
 */
public class AlertViewUtils {

    public static void loadingShow(KProgressHUD hud, String label) {
        if (hud == null) {
            return;
        }
        hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setLabel(label).setCancellable(true).show();
    }

    public static void loadingDismiss(KProgressHUD hud) {
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }
}
