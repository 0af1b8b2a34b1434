// Stand-in for the SuperPlayerKit demo's SuperPlayerModel: what the player is asked to play.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerModel {

    public int appId;
    public SuperPlayerVideoId videoId;
    public int playDefaultIndex;
}
