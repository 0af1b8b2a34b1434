// Stand-in for the TV cast SDK's TCLOnlineVideoPlayerProxy: the cast channel for online videos (by URL); no TV is connected here.
package com.tcl.tcastsdk.mediacontroller;

public final class TCLOnlineVideoPlayerProxy {

    private static final TCLOnlineVideoPlayerProxy INSTANCE = new TCLOnlineVideoPlayerProxy();

    private TCLOnlineVideoPlayerProxy() {
    }

    public static TCLOnlineVideoPlayerProxy getInstance() {
        return INSTANCE;
    }
}
