// Stand-in for the LiteAV SDK's TXLiveConstants: the push and play event codes its listeners receive.
package com.tencent.rtmp;

public final class TXLiveConstants {

    private TXLiveConstants() {
    }

    /** Push: connected to the server and sending. */
    public static final int PUSH_EVT_PUSH_BEGIN = 1002;
    /** Push: the URL can't be pushed to (not an rtmp/trtc address). */
    public static final int PUSH_ERR_INVALID_ADDRESS = -5;

    /** Play: connected to the server. */
    public static final int PLAY_EVT_CONNECT_SUCC = 2001;
    /** Play: the first frame is on screen. */
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    /** Play: the stream ended. */
    public static final int PLAY_EVT_PLAY_END = 2006;
    /** Play: the network dropped and reconnecting gave up. */
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;

    /** Play types startPlay takes. */
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_TYPE_VOD_HLS = 3;
    public static final int PLAY_TYPE_LIVE_RTMP_ACC = 5;

    /** Render modes. */
    public static final int RENDER_MODE_FULL_FILL_SCREEN = 0;
    public static final int RENDER_MODE_ADJUST_RESOLUTION = 1;

    public static final String EVT_DESCRIPTION = "EVT_MSG";
}
