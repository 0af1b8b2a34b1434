package com.galsalor.lib_common.screen;

/**
 * What NotchTools found out about the screen cut-out of a window.
 */
public class NotchProperty {

    private final int notchHeight;

    public NotchProperty(int notchHeight) {
        this.notchHeight = notchHeight;
    }

    /**
     * Height in px the cut-out takes at the top of the window, 0 without one.
     */
    public int getNotchHeight() {
        return notchHeight;
    }
}
