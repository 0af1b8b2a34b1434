// Stand-in for the TV cast SDK's TCLDeviceManager: holds the cast channels the app adds; no TV is found on the network.
package com.tcl.tcastsdk.mediacontroller;

import java.util.ArrayList;
import java.util.List;

public final class TCLDeviceManager {

    private static final TCLDeviceManager INSTANCE = new TCLDeviceManager();

    private final List<Object> proxies = new ArrayList<>();

    private TCLDeviceManager() {
    }

    public static TCLDeviceManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addProxy(TCLOnlineVideoPlayerProxy proxy) {
        add(proxy);
    }

    public synchronized void addProxy(TCLVideoPlayerProxy proxy) {
        add(proxy);
    }

    public synchronized void addProxy(TCLRemoteControlProxy proxy) {
        add(proxy);
    }

    private void add(Object proxy) {
        if (proxy != null && !proxies.contains(proxy)) {
            proxies.add(proxy);
        }
    }
}
