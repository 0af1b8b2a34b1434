// Stand-in for the SuperPlayerKit demo's SuperPlayerVideoId: which VOD file to play.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerVideoId {

    public String fileId;
    /** The app's own record id of the video, carried with the file id. */
    public String uuid;
}
