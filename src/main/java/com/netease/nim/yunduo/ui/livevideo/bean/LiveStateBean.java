package com.netease.nim.yunduo.ui.livevideo.bean;

import java.io.Serializable;

/**
 * A live stream's status: 6 offline, 7 live, 8 ended, anything else not started.
 */
public class LiveStateBean implements Serializable {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
