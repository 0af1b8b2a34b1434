package com.galsalor.lib_common.view.live;

/**
 * State of a live stream (liveStatus reply): 6 and 8 over, 7 paused.
 */
public class LiveStateBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
