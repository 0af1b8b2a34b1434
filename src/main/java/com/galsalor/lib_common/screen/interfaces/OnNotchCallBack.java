package com.galsalor.lib_common.screen.interfaces;

import com.galsalor.lib_common.screen.NotchProperty;

/**
 * Told the screen cut-out of a window once NotchTools has laid it out full screen.
 */
public interface OnNotchCallBack {

    void onNotchPropertyCallback(NotchProperty notchProperty);
}
