// Stand-in for the SuperPlayerKit demo's SuperPlayerDef: the player's states and modes.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerDef {

    public enum PlayerState {
        PLAYING, PAUSE, END
    }

    public enum PlayerMode {
        WINDOW, FULLSCREEN, FLOAT
    }

    /** Which controls the window shows: SINGLE is the bare inline player. */
    public enum PlayerCustomMode {
        NORMAL, SINGLE
    }
}
