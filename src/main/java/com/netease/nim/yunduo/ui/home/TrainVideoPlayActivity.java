/*
 * Plays a single training video passed in as a bean and forwards the activity's life cycle to the
 * player view. doBusiness checks the bean before it touches the player, and without a file id it
 * shows a toast and finishes. Otherwise it fills in the title and introduction, builds a
 * SuperPlayerModel from the file id and uuid, starts playback, and then marks the result OK.
 */
package com.netease.nim.yunduo.ui.home;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.galsalor.lib_common.utils.ToastUtil;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.TrainHomeBean;
import com.netease.nim.yunduo.base.BaseActivity;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

/**
 * Plays one training (extra "model", a TrainHomeBean): its video, title and introduction. A
 * training without a video file tells so and closes. Leaving hands RESULT_OK back.
 */
public class TrainVideoPlayActivity extends BaseActivity {

    private SuperPlayerView playerView;

    @Override
    public int bindLayout() {
        return R.layout.activity_train_video_play;
    }

    @Override
    public void doBusiness(Context context) {
        // Keeps the screen awake during playback for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        playerView = findViewById(R.id.train_player_view);
        findViewById(R.id.train_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TrainHomeBean bean = (TrainHomeBean) getIntent().getSerializableExtra("model");
        if (bean == null || TextUtils.isEmpty(bean.getFileId())) {
            ToastUtil.showToast("暂无培训视频");
            finish();
            // Returning here skips setResult, so the caller sees the default RESULT_CANCELED for a
            // training without a video.
            return;
        }
        ((TextView) findViewById(R.id.train_title_text)).setText(TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
        ((TextView) findViewById(R.id.train_introduce_text)).setText(TextUtils.isEmpty(bean.getIntroduce()) ? "" : bean.getIntroduce());
        SuperPlayerModel model = new SuperPlayerModel();
        model.videoId = new SuperPlayerVideoId();
        model.videoId.fileId = bean.getFileId();
        model.videoId.uuid = bean.getUuid();
        model.playDefaultIndex = 1;
        playerView.playWithModel(model);
        // The result is set as soon as playback is requested, so any later exit reports RESULT_OK.
        setResult(Activity.RESULT_OK);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (playerView != null) {
            playerView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playerView != null) {
            playerView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        if (playerView != null) {
            // The player is released once the view is torn down, while onPause only pauses it.
            playerView.release();
        }
    }
}
