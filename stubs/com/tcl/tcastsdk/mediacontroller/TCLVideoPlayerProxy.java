// Stand-in for the TV cast SDK's TCLVideoPlayerProxy: the cast channel for local videos; no TV is connected here.
package com.tcl.tcastsdk.mediacontroller;

public final class TCLVideoPlayerProxy {

    private static final TCLVideoPlayerProxy INSTANCE = new TCLVideoPlayerProxy();

    private TCLVideoPlayerProxy() {
    }

    public static TCLVideoPlayerProxy getInstance() {
        return INSTANCE;
    }
}
