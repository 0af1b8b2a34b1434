/*
 * Keeps one shared player view and the model it plays from, reached through the getInstance
 * singleton. The constructor reads the app id once. init then builds the view and a model that
 * carries that id and the default index. The play_mv overloads fill in the model's video id and
 * hand the model to the view. Pause, resume, release and status calls pass through to the view;
 * before init has built it they do nothing, and status reports END.
 */
package com.galsalor.lib_common.view.video;

import android.content.Context;

import com.galsalor.lib_common.provider.JGServiceFactory;
import com.jhzl.configer.AppValueService;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public class VideoUtil {
    /**
     * Volatile so that the double-checked creation in getInstance hands other threads a fully
     * built instance.
     */
    private static volatile VideoUtil util;
    private int playDefaultIndex = 1;
    private int appId;
    private SuperPlayerModel model;
    private SuperPlayerView msuperPlayerView;

    public static VideoUtil getInstance(){
        if (util==null){
            synchronized (VideoUtil.class){
                // Checked again under the lock, because another thread may have created the
                // instance between the first check and entering the block.
                if (util==null){
                    util=new VideoUtil();
                }
            }
        }
        return util;
    }
    public VideoUtil(){
        // The app id is read only here, so every model that init builds carries the value read
        // when the instance was constructed.
        appId = JGServiceFactory.getInstance().getService(AppValueService.class).getTencentVideoPlayId();

    }
    /**
     * Must run before play_mv, because model and msuperPlayerView stay null until then. Each call
     * replaces both, so a view taken earlier from getMsuperPlayerView is no longer the one that
     * plays.
     */
    public void init(final Context context){
        msuperPlayerView = new SuperPlayerView(context);
        model = new SuperPlayerModel();
        model.appId = appId;
        model.videoId = new SuperPlayerVideoId();
        model.playDefaultIndex= playDefaultIndex;
    }
    /**
     * 视频播放
     * @param fileId 视频唯一标识符
     */
    public void play_mv(String fileId) {
        // The video id is rebuilt, so a uuid set by an earlier two-argument call is not sent here.
        model.videoId = new SuperPlayerVideoId();
        model.videoId.fileId = fileId;
        msuperPlayerView.playWithModel(model);
    }
    /**
     * 视频播放
     * @param fileId 文件id
     * @param uuid uuid
     */
    public void play_mv(String fileId,String uuid) {
        // Both fields are written into the current video id object rather than a new one, and the
        // same model is then passed to the view again.
        model.videoId.fileId = fileId;
        model.videoId.uuid=uuid;
        msuperPlayerView.playWithModel(model);
    }
    public SuperPlayerView getMsuperPlayerView(){return msuperPlayerView;}
    public void play_release_mv(){
        // The callback is cleared after release. msuperPlayerView stays assigned, so
        // getMsuperPlayerView still returns the released view.
        if(msuperPlayerView!=null){
            msuperPlayerView.release();
            msuperPlayerView.setPlayerViewCallback(null);
        }
    }
    public void play_pause_mv(){
        if(msuperPlayerView!=null){
            msuperPlayerView.onPause();
        }
    }
    public void play_resume_mv(){
        if(msuperPlayerView!=null){
            msuperPlayerView.onResume();
        }
    }
    public SuperPlayerDef.PlayerState play_status_mv(){
        // With no view yet, END is reported instead of a state from the player.
        if(msuperPlayerView==null){
            return SuperPlayerDef.PlayerState.END;
        }
        return msuperPlayerView.getPlayerState();
    }
    public SuperPlayerModel getModel(){return model;}
}
