/*
 * Screen that plays one courseware video. doBusiness reads the type, doctorId and serviceId extras
 * and creates the presenter. Each onResume asks the presenter for the video details, using the
 * expert request when type is "2" and the family doctor one otherwise. Either result callback
 * copies url, date and title and starts playback. onPause releases all players, so every return to
 * the foreground requests and starts the video again.
 */
package com.netease.nim.yunduo.ui.family_doctor;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvilio.agent.android.engine.external.ActivityInfo;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.FamilyDoctorVideoBean;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.utils.GlideImageLoader;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class VideoPlayActivity extends BaseActivity implements FamilyDoctorContract.view {

    @BindView(R.id.img_head_left)
    ImageView imgHeadLeft;
    @BindView(R.id.tv_head_center)
    TextView tvHeadCenter;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.mvideo_player)
    JCVideoPlayerStandard mvideoPlayer;
    @BindView(R.id.tv_video_date)
    TextView tvTime;
    /**
     * The "2" default is replaced in doBusiness by the "type" extra.
     */
    private String typeIndex="2";
    private String videoUrl;
    private String timeStr;
    private String title;
    FamilyDoctorPresenter mPresenter;
    private String doctorIdStr;
    private String serviceIdStr;

    @Override
    public void doBusiness(Context context) {
        typeIndex = getIntent().getStringExtra("type");
        doctorIdStr = getIntent().getStringExtra("doctorId");
        serviceIdStr = getIntent().getStringExtra("serviceId");
        imgHeadLeft.setVisibility(View.VISIBLE);
        tvHeadCenter.setText("我的课件");
        mPresenter = new FamilyDoctorPresenter(this);
        // onCreate has to run here, before onResume issues its first request, because it creates
        // the presenter's request object.
        mPresenter.onCreate();
    }


    /**
     * Called only from the two result callbacks, after videoUrl, title and timeStr have been set
     * from the bean.
     */
    private void playInit() {
        mvideoPlayer.setUp(videoUrl, 0, title);
        mvideoPlayer.startVideo();
        GlideImageLoader imageLoader = new GlideImageLoader();
        imageLoader.displayImage(this, "", mvideoPlayer.thumbImageView);
        tvTime.setText("上传时间:" + timeStr);
    }
    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        // Type "2" selects the expert courseware request; every other value falls through to the
        // family doctor request.
        if(typeIndex.equals("2")){
            mPresenter.requestZhuanJiaKeJianVideo(serviceIdStr,doctorIdStr);
        }else{
            mPresenter.requestKeJianVideo(serviceIdStr,doctorIdStr);
        }


        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        // Releasing here is what makes onResume fetch and restart the video each time the screen
        // returns.
        JCVideoPlayerStandard.releaseAllVideos();
        ActivityInfo.endPauseActivity(getClass().getName());
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the activity stays open.
        if (JCVideoPlayerStandard.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick({R.id.img_head_left, R.id.tv_head_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_head_left:
                finish();
                break;
            case R.id.tv_head_right:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 6 with result 2 closes this screen, passing result 1 back to its
        // caller.
        if (requestCode == 6 && resultCode == 2) {
            setResult(1);
            finish();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_work_courseplay;
    }

    @Override
    public void resultFail(String message) {

    }

    @Override
    public void resultFamilyDoctorVideoData(Object data) {
        // The presenter passes a FamilyDoctorVideoBean here, so the cast matches.
        FamilyDoctorVideoBean bean = (FamilyDoctorVideoBean) data;
        videoUrl = bean.getUrl();
        timeStr = bean.getDate();
        title = bean.getTitle();
        playInit();
    }

    @Override
    public void resultZhuanJiaVideoData(Object data) {
        // Same handling as the family doctor result; the two callbacks differ only in which
        // request produced the bean.
        FamilyDoctorVideoBean bean = (FamilyDoctorVideoBean) data;
        videoUrl = bean.getUrl();
        timeStr = bean.getDate();
        title = bean.getTitle();
        playInit();
    }

    @Override
    public void onDestroyView() {

    }
}
