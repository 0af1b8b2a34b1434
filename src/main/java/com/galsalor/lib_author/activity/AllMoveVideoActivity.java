/*
 * Shows a paged list of video items passed in through the launching Intent. Once a page is
 * selected, it hands that item to another screen and closes. onCreate reads the extras through
 * setData, builds ViewPagerAllAdapter over the list and the state extra, and jumps without
 * animation to the starting index. Each page selection calls startPlay_smooth, which routes on the
 * item's video state: "2" goes to a player screen, and any other state goes to a live audience
 * screen, each via ARouter with a Bundle of the item's fields. Lifecycle overrides wrap the
 * superclass calls in paired ActivityInfo trace calls.
 */
package com.galsalor.lib_author.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

import com.welvilio.agent.android.engine.external.ActivityInfo;
import com.welvilio.agent.android.engine.external.Instrumented;
import com.galsalor.lib_author.R;
import com.galsalor.lib_author.adapter.ViewPagerAllAdapter;
import com.galsalor.lib_author.bean.AllVideoBean;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.SPUtils;

import java.util.List;

@Instrumented
public class AllMoveVideoActivity extends Activity{
    Context context;
    List<AllVideoBean> list_vider;
    AllVideoBean bean;
    ViewPager2 viewPager2;
    ViewPagerAllAdapter viewPagerAllAdapter;
    private String id_ln,state_ln,position_ln;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The trace starts before super.onCreate, and the matching end call closes onCreate, so
        // the whole setup is measured.
        ActivityInfo.startTraceActivity(getClass().getName());super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_move_video);
        context=this;
        // Must run before the adapter is built, since list_vider and state_ln are read there.
        setData();
        viewPager2=(ViewPager2)findViewById(R.id.view_pagerall);
        viewPagerAllAdapter=new ViewPagerAllAdapter(AllMoveVideoActivity.this,list_vider,state_ln);
        viewPager2.setAdapter(viewPagerAllAdapter);
        // The index arrives as a string extra. A missing or non-numeric value makes parseInt throw
        // and stops onCreate here.
        viewPager2.setCurrentItem(Integer.parseInt(position_ln),false);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            Log.w("ftx","position = "+position);
            startPlay_smooth(position);
            }
        });

        ActivityInfo.endTraceActivity(getClass().getName());}
    private void setData() {

        Intent intent = getIntent();
        // Unchecked cast of the serialized list; startPlay_smooth later indexes it by page
        // position.
        list_vider = (List<AllVideoBean>) intent.getSerializableExtra("LIST");
        id_ln=intent.getStringExtra("id_new");
        state_ln=intent.getStringExtra("state_new");
        position_ln=intent.getStringExtra("index_new");
    }
    private void startPlay_smooth(int index){
        Log.e("KaiLun","当前直播数据滑动--"+index+list_vider.size()+list_vider);
        // The index comes from the pager, so it lies within the adapter's items. A null state from
        // the bean would throw at the comparison below.
        String state=list_vider.get(index).getVideoState();
        AllVideoBean bean = list_vider.get(index);
        Log.e("KaiLun","当前直播数据具体--"+state+bean);
        // Recorded video: the player screen gets the file id and play count.
        if (state.equalsIgnoreCase("2")){
            Bundle bundle =new Bundle();
            bundle.putString("pusher_id",bean.getAuthorId());
            bundle.putString("room_id",bean.getId());
            bundle.putString("file_id",bean.getFileId());
            bundle.putString("member_count",bean.getPlayAmount()+"");
            bundle.putString("title_name",bean.getTitle());
            ARouter.getInstance().jumpActivity("com.netease.nim.yunduo.ui.livevideo.VideoPlayerActivity", bundle);
            // Closing after the jump means returning from the opened screen does not come back to
            // this pager.
            finish();
        }else{
            Bundle bundle =new Bundle();
            bundle.putString("user_id", SPUtils.getInstance("sp_user").getString("sp_customerUuid"));
            bundle.putString("pusher_id",bean.getAuthorId());
            bundle.putString("room_id",bean.getId());
            // An empty or null audience amount is sent as "0" so member_count is never blank.
            bundle.putString("member_count",TextUtils.isEmpty(bean.getAudienceAmount())?"0":bean.getAudienceAmount());
            bundle.putString("group_id",bean.getLiveId());
            bundle.putString("pull_url",bean.getRtmppullUrl());
            // Only state "3" items carry a begin time; other live states omit Begin_time.
            if (bean.getVideoState().equals("3")){
                bundle.putString("Begin_time",bean.getBeginTime());
            }
            ARouter.getInstance().jumpActivity("com.netease.nim.yunduo.ui.livevideo.LiveAudienceActivity", bundle);
            finish();
        }
    }

    @Override
    public void finish() {
        // The close is reported to ActivityInfo after the superclass finish, for both routing
        // branches and any other caller.
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }
    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        ActivityInfo.endPauseActivity(getClass().getName());
    }
    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(getClass().getName());super.onRestart();
        ActivityInfo.endReStartTrace(getClass().getName());
    }
    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }
    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(getClass().getName());super.onStart();
        ActivityInfo.endStartTrace(getClass().getName());
    }
    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
