// Stand-in for the SuperPlayerKit demo's SuperPlayerView (a VOD player with its controls): keeps the player's state for the file it is given and reports it through the app's callbacks; no video is fetched or drawn.
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A model with a file id starts playing (state PLAYING, a first progress report follows on the
 * main thread); without one the player stays at END. The position counts the time spent PLAYING.
 * The length of a file is not known here, so playback never reaches its end by itself and
 * {@link OnSuperPlayerCallback#onPlayStop()} is not called.
 * <p>
 * Two controls: the play button (tag {@link #TAG_PLAY}) tells {@link OnSuperPlayerCallback#onStartPlayer()}
 * first and then, when the app did not change the state, pauses a playing video or plays a
 * paused/ended one; the full-screen button (tag {@link #TAG_FULLSCREEN}, shown while
 * {@link #setFullScreen(boolean)} allows it) switches to FULLSCREEN.
 */
public class SuperPlayerView extends FrameLayout {

    public static final String TAG_PLAY = "superplayer_play";
    public static final String TAG_FULLSCREEN = "superplayer_fullscreen";

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();
    }

    public interface OnSuperPlayerCallback {
        /** The play control was pressed. */
        void onStartPlayer();

        void onPlayProgress(long current, long duration);

        /** Playback reached the end of the file. */
        void onPlayStop();
    }

    /** The model last played; null before the first playWithModel. */
    public SuperPlayerModel model;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final TextView playButton;
    private final TextView fullScreenButton;
    private SuperPlayerDef.PlayerState state = SuperPlayerDef.PlayerState.END;
    private SuperPlayerDef.PlayerMode mode = SuperPlayerDef.PlayerMode.WINDOW;
    private SuperPlayerDef.PlayerCustomMode customMode = SuperPlayerDef.PlayerCustomMode.NORMAL;
    private OnSuperPlayerViewCallback viewCallback;
    private OnSuperPlayerCallback playerCallback;
    private String playingFile;
    private long playedMs;
    private long playingSince;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        playButton = new TextView(context);
        playButton.setTag(TAG_PLAY);
        playButton.setTextColor(Color.WHITE);
        playButton.setGravity(Gravity.CENTER);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pressPlay();
            }
        });
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        fullScreenButton = new TextView(context);
        fullScreenButton.setTag(TAG_FULLSCREEN);
        fullScreenButton.setText("\u2922");
        fullScreenButton.setTextColor(Color.WHITE);
        fullScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPlayMode(SuperPlayerDef.PlayerMode.FULLSCREEN);
            }
        });
        addView(fullScreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        showState();
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        viewCallback = callback;
    }

    public void setPlayerCallback(OnSuperPlayerCallback callback) {
        playerCallback = callback;
    }

    public void playWithModel(SuperPlayerModel model) {
        this.model = model;
        String file = model == null || model.videoId == null ? null : model.videoId.fileId;
        if (TextUtils.isEmpty(file)) {
            playingFile = null;
            state = SuperPlayerDef.PlayerState.END;
            showState();
            return;
        }
        playingFile = file;
        playedMs = 0;
        startClock();
    }

    /** Plays the current file again from its start. */
    public void reStart() {
        if (playingFile == null && model != null && model.videoId != null && !TextUtils.isEmpty(model.videoId.fileId)) {
            playingFile = model.videoId.fileId;
        }
        if (playingFile == null) {
            return;
        }
        playedMs = 0;
        startClock();
    }

    public void onPause() {
        if (state == SuperPlayerDef.PlayerState.PLAYING) {
            playedMs += SystemClock.elapsedRealtime() - playingSince;
            state = SuperPlayerDef.PlayerState.PAUSE;
            showState();
        }
    }

    public void onResume() {
        if (state == SuperPlayerDef.PlayerState.PAUSE) {
            startClock();
        }
    }

    /** Stops playing; the model stays, so reStart plays it again. */
    public void stopPlay() {
        if (state == SuperPlayerDef.PlayerState.PLAYING) {
            playedMs += SystemClock.elapsedRealtime() - playingSince;
        }
        state = SuperPlayerDef.PlayerState.END;
        showState();
    }

    public void release() {
        stopPlay();
        playingFile = null;
        playedMs = 0;
        mode = SuperPlayerDef.PlayerMode.WINDOW;
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return state;
    }

    public SuperPlayerDef.PlayerMode getPlayerMode() {
        return mode;
    }

    public void switchPlayMode(SuperPlayerDef.PlayerMode newMode) {
        if (newMode == null || newMode == mode) {
            return;
        }
        SuperPlayerDef.PlayerMode old = mode;
        mode = newMode;
        if (viewCallback == null) {
            return;
        }
        if (old == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            viewCallback.onStopFullScreenPlay();
        }
        if (newMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            viewCallback.onStartFullScreenPlay();
        } else if (newMode == SuperPlayerDef.PlayerMode.FLOAT) {
            viewCallback.onStartFloatWindowPlay();
        }
    }

    public void switchPlayCustomMode(SuperPlayerDef.PlayerCustomMode customMode) {
        this.customMode = customMode;
    }

    public SuperPlayerDef.PlayerCustomMode getPlayCustomMode() {
        return customMode;
    }

    /** Whether the full-screen control is offered. */
    public void setFullScreen(boolean allowed) {
        fullScreenButton.setVisibility(allowed ? VISIBLE : GONE);
    }

    /** Milliseconds played of the current file. */
    public long getCurrentPosition() {
        return state == SuperPlayerDef.PlayerState.PLAYING
                ? playedMs + SystemClock.elapsedRealtime() - playingSince : playedMs;
    }

    private void startClock() {
        state = SuperPlayerDef.PlayerState.PLAYING;
        playingSince = SystemClock.elapsedRealtime();
        showState();
        final String file = playingFile;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (state == SuperPlayerDef.PlayerState.PLAYING && file.equals(playingFile) && playerCallback != null) {
                    playerCallback.onPlayProgress(getCurrentPosition() / 1000, 0);
                }
            }
        });
    }

    private void pressPlay() {
        SuperPlayerDef.PlayerState before = state;
        if (playerCallback != null) {
            playerCallback.onStartPlayer();
        }
        if (state != before) {
            return;
        }
        if (state == SuperPlayerDef.PlayerState.PLAYING) {
            onPause();
        } else if (state == SuperPlayerDef.PlayerState.PAUSE) {
            onResume();
        } else {
            reStart();
        }
    }

    private void showState() {
        playButton.setText(state == SuperPlayerDef.PlayerState.PLAYING ? "\u275A\u275A" : "\u25B6");
    }
}
