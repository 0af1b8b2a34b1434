// Stand-in for the LiteAV SDK's TXLivePusher (camera and encoder): keeps the pusher's state and reports push events for the URL it is given; no camera or media server.
package com.tencent.rtmp;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * A push URL is accepted when it is an {@code rtmp://} or {@code trtc://} address with a host and
 * a stream path; startPusher then answers 0 and {@link TXLiveConstants#PUSH_EVT_PUSH_BEGIN} follows
 * on the main thread. Anything else answers {@link TXLiveConstants#PUSH_ERR_INVALID_ADDRESS}.
 */
public class TXLivePusher {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager();
    private ITXLivePushListener listener;
    private TXCloudVideoView previewView;
    private boolean frontCamera = true;
    private boolean mirror;
    private String url;
    private boolean paused;

    public TXLivePusher(Context context) {
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        previewView = view;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        previewView = null;
    }

    public boolean isPreviewing() {
        return previewView != null;
    }

    /** Turns to the other camera; true when the front one is in use afterwards. */
    public boolean switchCamera() {
        frontCamera = !frontCamera;
        return frontCamera;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public boolean isMirror() {
        return mirror;
    }

    public int startPusher(String pushUrl) {
        if (!isPushAddress(pushUrl)) {
            return TXLiveConstants.PUSH_ERR_INVALID_ADDRESS;
        }
        url = pushUrl;
        paused = false;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && url != null) {
                    Bundle b = new Bundle();
                    b.putString(TXLiveConstants.EVT_DESCRIPTION, "push begin " + url);
                    listener.onPushEvent(TXLiveConstants.PUSH_EVT_PUSH_BEGIN, b);
                }
            }
        });
        return 0;
    }

    public void stopPusher() {
        url = null;
        paused = false;
    }

    public void pausePusher() {
        if (url != null) {
            paused = true;
        }
    }

    public void resumePusher() {
        paused = false;
    }

    public boolean isPushing() {
        return url != null;
    }

    public boolean isPaused() {
        return paused;
    }

    public String getPushUrl() {
        return url;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    static boolean isPushAddress(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri u = Uri.parse(url.trim());
        String scheme = u.getScheme();
        return ("rtmp".equalsIgnoreCase(scheme) || "trtc".equalsIgnoreCase(scheme))
                && !TextUtils.isEmpty(u.getHost()) && u.getPath() != null && u.getPath().length() > 1;
    }
}
