/*
 * Reports whether the active network is connected, and answers false rather than failing when the
 * context, the connectivity service or the active network is missing.
 */
package com.galsalor.lib_common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state.
 */
public class NetUtils {

    /**
     * True when a network connection is up (needs ACCESS_NETWORK_STATE).
     */
    @SuppressWarnings("deprecation")
    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network can be active without being connected yet, and only a connected one counts.
        return info != null && info.isConnected();
    }
}
