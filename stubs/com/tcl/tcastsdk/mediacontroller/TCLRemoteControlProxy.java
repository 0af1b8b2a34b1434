// Stand-in for the TV cast SDK's TCLRemoteControlProxy: the cast channel for remote-control keys; no TV is connected here.
package com.tcl.tcastsdk.mediacontroller;

public final class TCLRemoteControlProxy {

    private static final TCLRemoteControlProxy INSTANCE = new TCLRemoteControlProxy();

    private TCLRemoteControlProxy() {
    }

    public static TCLRemoteControlProxy getInstance() {
        return INSTANCE;
    }
}
