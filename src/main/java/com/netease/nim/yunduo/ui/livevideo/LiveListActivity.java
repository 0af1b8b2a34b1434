/*
 * Hosts the live section fragment inside a screen with a title and a back arrow that finishes the
 * activity.
 */
package com.netease.nim.yunduo.ui.livevideo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.livevideo.video.fragment.VideoLiveFragment;

/**
 * The live section as a screen of its own (from the home page's live entrance): title "直播", back,
 * and the live section (banner, 直播中/预约/回放).
 */
public class LiveListActivity extends BaseActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_video_list;
    }

    @Override
    public void doBusiness(Context context) {
        ((TextView) findViewById(R.id.tv_nav_centre_text)).setText("直播");
        ImageView back = findViewById(R.id.imgv_nav_left_icon);
        back.setImageResource(R.mipmap.icon_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // After a recreation the fragment manager already holds the restored fragment in the
        // container. Adding only when the container is empty avoids stacking a second copy on top.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, VideoLiveFragment.createVideoListFragment()).commit();
        }
    }

    /**
     * There is nothing to release here, because the fragment belongs to the fragment manager,
     * which ends it along with the activity.
     */
    @Override
    public void onDestroyView() {
    }
}
