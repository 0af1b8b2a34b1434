// Stand-in for AutoLayout's AutoLayoutConifg (the library's own spelling): the screen-size setting of its auto-scaling views.
package com.zhy.autolayout.config;

public class AutoLayoutConifg {

    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();

    private boolean useDeviceSize;

    private AutoLayoutConifg() {
    }

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    /** Scale against the whole device screen (status and navigation bars included). */
    public AutoLayoutConifg useDeviceSize() {
        useDeviceSize = true;
        return this;
    }
}
