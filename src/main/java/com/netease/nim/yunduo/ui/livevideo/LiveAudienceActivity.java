package com.netease.nim.yunduo.ui.livevideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.welvilio.agent.android.engine.external.ActivityInfo;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.livevideo.adapter.RecyclerItemNormaMvlHolder;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoLiveInfoBean;

/**
 * One live room, watched as a viewer: the live room page of the swipe screen, for the room the
 * extras name (pusher_id, room_id, member_count, group_id, pull_url, and Begin_time for a room
 * not started yet). The page's back button hands back member_count, heart_count and pusher_id.
 */
public class LiveAudienceActivity extends BaseActivity {

    private RecyclerItemNormaMvlHolder holder;
    private boolean paused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void doBusiness(Context context) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        View page = getLayoutInflater().inflate(R.layout.item_live_smooth, null);
        setContentView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MoveSmoothActivity.state_ln = null;
        holder = new RecyclerItemNormaMvlHolder(this, page);
        holder.onBind(0, roomOf(getIntent()));
    }

    /**
     * The room the extras describe; a Begin_time makes it an appointment (not started yet).
     */
    static VideoLiveInfoBean roomOf(Intent intent) {
        VideoLiveInfoBean bean = new VideoLiveInfoBean();
        bean.setAuthorId(intent.getStringExtra("pusher_id"));
        bean.setId(intent.getStringExtra("room_id"));
        String members = intent.getStringExtra("member_count");
        bean.setAudienceAmount(TextUtils.isEmpty(members) ? "0" : members);
        bean.setLiveId(intent.getStringExtra("group_id"));
        bean.setRtmppullUrl(intent.getStringExtra("pull_url"));
        String beginTime = intent.getStringExtra("Begin_time");
        bean.setBeginTime(beginTime);
        bean.setLiveType(beginTime != null ? 1 : 0);
        return bean;
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        // The first resume follows onBind, which already entered the room.
        if (holder != null && paused) {
            paused = false;
            holder.onResume();
        }
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        // A screen that is closing leaves its room in onDestroy, announcing the exit.
        if (holder != null && !paused && !isFinishing()) {
            paused = true;
            holder.onPause();
        }
        ActivityInfo.endPauseActivity(getClass().getName());
    }

    @Override
    public void onBackPressed() {
        // The same as the page's back button: the counts go back to the caller and the room is
        // left.
        View back = findViewById(R.id.btn_back);
        if (back != null) {
            back.performClick();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroyView() {
        if (holder != null) {
            holder.onDestroy();
            holder = null;
        }
    }
}
