// Stand-in for the LiteAV SDK's TXLivePlayer (decoder and renderer): keeps the player's state and reports play events for the URL it is given; no stream is fetched.
package com.tencent.rtmp;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * startPlay checks the address against the play type: RTMP types take {@code rtmp://}, FLV takes
 * {@code http(s)://...flv}, HLS takes {@code http(s)://...m3u8}; a mismatch answers -2, an empty or
 * host-less address -1. An accepted address answers 0 and is followed on the main thread by
 * {@link TXLiveConstants#PLAY_EVT_CONNECT_SUCC} and {@link TXLiveConstants#PLAY_EVT_PLAY_BEGIN}.
 */
public class TXLivePlayer {

    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private TXCloudVideoView view;
    private int renderMode = TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION;
    private String url;
    private int session;

    public TXLivePlayer(Context context) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public int getRenderMode() {
        return renderMode;
    }

    public int startPlay(String playUrl, int playType) {
        int check = check(playUrl, playType);
        if (check != 0) {
            return check;
        }
        url = playUrl;
        final int mine = ++session;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (mine != session || url == null) {
                    return;
                }
                event(TXLiveConstants.PLAY_EVT_CONNECT_SUCC, "connected " + url);
                if (mine == session && url != null) {
                    event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, "play begin");
                }
            }
        });
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        url = null;
        session++;
        return 0;
    }

    public boolean isPlaying() {
        return url != null;
    }

    public String getPlayUrl() {
        return url;
    }

    private void event(int code, String msg) {
        if (listener != null) {
            Bundle b = new Bundle();
            b.putString(TXLiveConstants.EVT_DESCRIPTION, msg);
            listener.onPlayEvent(code, b);
        }
    }

    /** The play type an address calls for, or -1 when it can't be played. */
    public static int playTypeOf(String playUrl) {
        if (TextUtils.isEmpty(playUrl)) {
            return -1;
        }
        Uri u = Uri.parse(playUrl.trim());
        String scheme = u.getScheme();
        String path = u.getPath() == null ? "" : u.getPath().toLowerCase();
        if ("rtmp".equalsIgnoreCase(scheme)) {
            return TXLiveConstants.PLAY_TYPE_LIVE_RTMP;
        }
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            if (path.endsWith(".flv")) {
                return TXLiveConstants.PLAY_TYPE_LIVE_FLV;
            }
            if (path.endsWith(".m3u8")) {
                return TXLiveConstants.PLAY_TYPE_VOD_HLS;
            }
        }
        return -1;
    }

    private static int check(String playUrl, int playType) {
        if (TextUtils.isEmpty(playUrl) || TextUtils.isEmpty(Uri.parse(playUrl.trim()).getHost())) {
            return -1;
        }
        int wanted = playTypeOf(playUrl);
        boolean rtmpType = playType == TXLiveConstants.PLAY_TYPE_LIVE_RTMP || playType == TXLiveConstants.PLAY_TYPE_LIVE_RTMP_ACC;
        if (wanted == TXLiveConstants.PLAY_TYPE_LIVE_RTMP ? !rtmpType : wanted != playType) {
            return -2;
        }
        return 0;
    }
}
