package com.galsalor.lib_common.utils;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * Plays one audio file (a url or a path) with MediaPlayer and reports each change of state with
 * the track length to the listener.
 */
public class AudioRecordPlayerUtil {

    private static final String TAG = "AudioRecordPlayerUtil";

    /**
     * Player states: nothing loaded or stopped, playing, paused, played to the end.
     */
    public static final int RECORD_OR_PLAY_NO = 0;
    public static final int RECORD_OR_PLAY_ING = 1;
    public static final int RECORD_OR_PLAY_PAUSE = 2;
    public static final int RECORD_OR_PLAY_COMPLETE = 3;

    private String playPath;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean startWhenPrepared;
    private int playerStatus = RECORD_OR_PLAY_NO;
    private OnRerocdAndPlayTimeChange onRerocdAndPlayTimeChange;

    public interface OnRerocdAndPlayTimeChange {
        void onRerocdTimeChange(int status, long currentTime);

        void onPlayTimeChange(int status, long totalTime);
    }

    public void setPlayPath(String playPath) {
        this.playPath = playPath;
    }

    public void setOnRerocdAndPlayTimeChange(OnRerocdAndPlayTimeChange listener) {
        this.onRerocdAndPlayTimeChange = listener;
    }

    public int getPlayerStatus() {
        return playerStatus;
    }

    /**
     * Loads the file set by setPlayPath into a new player (the previous one is released).
     */
    public void initMediaplayer() {
        release();
        if (playPath == null) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA).build());
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (startWhenPrepared) {
                startWhenPrepared = false;
                start();
            }
        });
        player.setOnCompletionListener(mp -> changeStatus(RECORD_OR_PLAY_COMPLETE));
        player.setOnErrorListener((mp, what, extra) -> {
            Log.w(TAG, "playback error " + what + "/" + extra + " for " + playPath);
            release();
            changeStatus(RECORD_OR_PLAY_NO);
            return true;
        });
        try {
            player.setDataSource(playPath);
            mediaPlayer = player;
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot load " + playPath, e);
            player.release();
        }
    }

    /**
     * Plays from the start, from the pause or again after the end; starts as soon as the file is
     * loaded when it is still loading.
     */
    public void startPlayer() {
        if (mediaPlayer == null) {
            initMediaplayer();
            if (mediaPlayer == null) {
                return;
            }
        }
        if (!prepared) {
            startWhenPrepared = true;
            return;
        }
        start();
    }

    private void start() {
        mediaPlayer.start();
        changeStatus(RECORD_OR_PLAY_ING);
    }

    public void pausePlayer() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            changeStatus(RECORD_OR_PLAY_PAUSE);
        }
    }

    /**
     * Stops and unloads the file; startPlayer loads it again.
     */
    public void stopPlayer() {
        release();
        changeStatus(RECORD_OR_PLAY_NO);
    }

    private void release() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
            } catch (RuntimeException ignored) {
                // already released
            }
        }
        mediaPlayer = null;
        prepared = false;
        startWhenPrepared = false;
    }

    private void changeStatus(int status) {
        playerStatus = status;
        if (onRerocdAndPlayTimeChange != null) {
            long duration = mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0;
            onRerocdAndPlayTimeChange.onPlayTimeChange(status, duration);
        }
    }
}
