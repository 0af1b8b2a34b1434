/*
 * Shows a video list screen: the nav title and back icon are set in doBusiness, the body is a
 * VideoListFragment created with "all" and added to fragment_container, and the back icon finishes
 * the activity.
 */
package com.netease.nim.yunduo.ui.livevideo;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.livevideo.video.fragment.VideoListFragment;

public class VideoListActivity extends BaseActivity {
    @BindView(R.id.tv_nav_centre_text)
    TextView tvNavCentreText;
    @BindView(R.id.imgv_nav_left_icon)
    ImageView imgvNavLeftIcon;

    @Override
    public int bindLayout() {
        return R.layout.activity_video_list;
    }

    @Override
    public void onDestroyView() {}

    @Override
    public void doBusiness(Context mContext) {
        tvNavCentreText.setText("视频");
        imgvNavLeftIcon.setImageResource(R.mipmap.icon_back);

        VideoListFragment fragment = VideoListFragment.createVideoListFragment("all");

        // add() puts a new fragment into the container on each doBusiness call. commit() is
        // asynchronous, so the fragment is attached only after the transaction runs.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();

    }


    @OnClick(R.id.imgv_nav_left_icon)
    public void onClick() {
        finish();
    }
}
