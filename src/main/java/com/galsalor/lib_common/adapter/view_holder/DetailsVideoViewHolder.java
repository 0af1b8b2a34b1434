/*
 * Binds one row that shows either a live stream through LiveView or a video through a single
 * player view shared by all rows. The item's payload is read by reflection: ReflectUtils turns it
 * into a map, and each value is fetched by getter name. The type and status choose among a
 * begin-time notice, the live view, a replay notice or the video player, and a tap on the start
 * button starts that mode. Because there is one player, it is detached from whatever parent holds
 * it and added to this row. This row's player callbacks go onto it only while it sits here or
 * after a tap.
 */
package com.galsalor.lib_common.adapter.view_holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.databinding.ItemDetailsVideoBinding;
import com.galsalor.lib_common.utils.DensityUtil;
import com.galsalor.lib_common.utils.ImageUtils;
import com.galsalor.lib_common.utils.ReflectUtils;
import com.galsalor.lib_common.view.live.LiveView;
import com.galsalor.lib_common.view.video.VideoUtil;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import java.util.Map;

public class DetailsVideoViewHolder extends BaseViewHolder<ItemDetailsVideoBinding> {

    /**
     * Holds the same binding as the base class's dataBinding, and the code uses both names for it.
     */
    ItemDetailsVideoBinding mBinging;

    /**
     * Recreated on each init call and handed to the shared player either from init or from the
     * start tap.
     */
    private SuperPlayerView.OnSuperPlayerCallback mPlayerCallback;

    private SuperPlayerView.OnSuperPlayerViewCallback mViewCallback;

    public DetailsVideoViewHolder(ItemDetailsVideoBinding dataBinding) {
        super(dataBinding);
        mBinging=dataBinding;
    }

    public ItemDetailsVideoBinding getmBinging() {
        return dataBinding;
    }


    @Override
    public void init(Context mContext, ItemBean itemBean, int position) {
        // A null payload hides the row, so a recycled holder does not show its previous
        // content.
        if(itemBean.getObject()==null){
            mBinging.getRoot().setVisibility(View.GONE);
            return;
        }

        // A payload that ReflectUtils cannot turn into a map hides the row the same way a null
        // payload does.
        Map<String,Object> map= ReflectUtils.beanToMap(itemBean.getObject());
        if(map==null){
            mBinging.getRoot().setVisibility(View.GONE);
            return;
        }

        // Shows the row again in case an earlier bind of this recycled holder hid it.
        if(mBinging.getRoot().getVisibility()==View.GONE){
            mBinging.getRoot().setVisibility(View.VISIBLE);
        }
        // Each getter is looked up in the map by name and invoked on the payload. The type must be
        // non-null and the status an Integer, since the type is compared with equals and the
        // status is unboxed to int.
        String getFileId=(String)ReflectUtils.invoke("getFileId",map,itemBean.getObject());//视频地址
        String getUuid=(String)ReflectUtils.invoke("getUuid",map,itemBean.getObject());//直播id
        String getVidUrl =(String)ReflectUtils.invoke("getVidUrl",map,itemBean.getObject());//直播地址
        String getBeginTime =(String)ReflectUtils.invoke("getBeginTime",map,itemBean.getObject());//直播时间
        String getType =(String)ReflectUtils.invoke("getType",map,itemBean.getObject());//视频类型
        int getStatus=(Integer)ReflectUtils.invoke("getStatus",map,itemBean.getObject());//视频状态

        // Resets the overlays to the plain video state before the branches below adjust them, so
        // nothing carries over from the previous item.
        mBinging.ivStart.setVisibility(View.VISIBLE);
        mBinging.ivCover.setVisibility(View.VISIBLE);
        mBinging.replayText.setVisibility(View.GONE);
        mBinging.beginTimeLl.setVisibility(View.GONE);
         // Live items with any status but 2 use the live layout. Status 3 shows the begin time and
         // hides the start button; any other status shows the LiveView. For example, type live
         // with status 2 falls to the video branch.
         if(getType.equals("live")&&getStatus!=2){//直播且状态不为2
             if(getStatus==3){
                 mBinging.beginTimeLl.setVisibility(View.VISIBLE);
                 mBinging.beginTimeShowText.setText(getBeginTime+"开播");
                 mBinging.liveView.setVisibility(View.GONE);
                 mBinging.ivStart.setVisibility(View.GONE);
             }else {
                 //有直播
                 mBinging.liveView.setVisibility(View.VISIBLE);
                 // Stops whatever the reused LiveView was playing; the live mode is set up again
                 // only from the start tap.
                 mBinging.liveView.stopLive();
             }
        }else {
             mBinging.liveView.setVisibility(View.GONE);
             mBinging.beginTimeLl.setVisibility(View.GONE);
            // With no file id and status 2 there is nothing to play, so the start button gives way
            // to the replay notice.
            if(TextUtils.isEmpty(getFileId)&&getStatus==2){//直播已经结束状态
                mBinging.ivStart.setVisibility(View.GONE);
                mBinging.replayText.setVisibility(View.VISIBLE);
            }else {
                // A view can have only one parent, so the shared player is added here only while
                // it is detached, placed first in llVideo at 160dp tall. When it already has a
                // parent, in this row or another, it is only paused.
                if( VideoUtil.getInstance().getMsuperPlayerView().getParent()==null){
                    //播放器未添加时动态添加到布局
                    FrameLayout.LayoutParams playerParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            DensityUtil.dip2px(mContext,160));
                    playerParams.gravity = Gravity.CENTER_HORIZONTAL;
                    VideoUtil.getInstance().getMsuperPlayerView().setBackgroundColor(Color.parseColor("#000000"));
                    dataBinding.llVideo.addView( VideoUtil.getInstance().getMsuperPlayerView(),0,playerParams);
                    VideoUtil.getInstance().getMsuperPlayerView().setVisibility(View.VISIBLE);
                    VideoUtil.getInstance().getMsuperPlayerView().switchPlayCustomMode( SuperPlayerDef.PlayerCustomMode.SINGLE);
                }else {
                        VideoUtil.getInstance().getMsuperPlayerView().onPause();
                }
            }

        }


        // The cover is loaded in every branch, including the live ones.
        String getImage=(String) ReflectUtils.invoke("getImage",map,itemBean.getObject());
        ImageUtils.homeCategoryImage(mContext,getImage,mBinging.ivCover);
        mBinging.ivStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, DetailsVideoViewHolder.class);
                // The tap hides every overlay first. In the live branch, the cover and start
                // button come back when LiveView reports a click through its listener.
                mBinging.ivCover.setVisibility(View.GONE);
                mBinging.ivStart.setVisibility(View.GONE);
                mBinging.replayText.setVisibility(View.GONE);
                mBinging.beginTimeLl.setVisibility(View.GONE);
                if(getType.equals("live")&&getStatus!=2){//直播且状态不为2
                    dataBinding.liveView.setMode(getStatus,getBeginTime,getVidUrl,getUuid);
                    dataBinding.liveView.setViewOnChangeListener(new LiveView.OnViewChangeListener() {
                        @Override
                        public void OnClick(int position) {
                            mBinging.ivCover.setVisibility(View.VISIBLE);
                            mBinging.ivStart.setVisibility(View.VISIBLE);
                        }
                    });
                }else{
                    // The player is moved here only when llVideo holds exactly five children. It
                    // is removed from its current parent, that parent's ImageView children are
                    // shown again, and it is inserted at index 0.
                    if(dataBinding.llVideo.getChildCount()==5 ){
                        if( VideoUtil.getInstance().getMsuperPlayerView().getParent()!=null){
                            ViewGroup viewGroup=(ViewGroup) VideoUtil.getInstance().getMsuperPlayerView().getParent();
                            viewGroup.removeView(VideoUtil.getInstance().getMsuperPlayerView());
                                //恢复原父布局中ImageView的显示
                                for(int i=0;i<viewGroup.getChildCount();i++){
                                    // Matches on the class name text, so ImageView subclasses such
                                    // as AppCompatImageView are shown too.
                                    if(viewGroup.getChildAt(i).getClass().toString().contains("ImageView")){
                                        viewGroup.getChildAt(i).setVisibility(View.VISIBLE);
                                    }
                                }

                        }
                      FrameLayout.LayoutParams  playerParams = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                DensityUtil.dip2px(mContext,160));
                        playerParams.gravity = Gravity.CENTER_HORIZONTAL;
                        VideoUtil.getInstance().getMsuperPlayerView().setBackgroundColor(Color.parseColor("#000000"));
                        dataBinding.llVideo.addView( VideoUtil.getInstance().getMsuperPlayerView(),0,playerParams);
                        VideoUtil.getInstance().getMsuperPlayerView().setVisibility(View.VISIBLE);
                        VideoUtil.getInstance().getMsuperPlayerView().switchPlayCustomMode( SuperPlayerDef.PlayerCustomMode.SINGLE);
                    }
                    // Replaces the callbacks of whichever row last used the shared player.
                    VideoUtil.getInstance().getMsuperPlayerView().setPlayerCallback(mPlayerCallback);
                    VideoUtil.getInstance().getMsuperPlayerView().setPlayerViewCallback(mViewCallback);
                    // With no file id the player is stopped and the model's file id cleared, so
                    // the next tap on a row that has a file id calls play_mv.
                    if(TextUtils.isEmpty(getFileId)){
                        VideoUtil.getInstance().getMsuperPlayerView().stopPlay();
                        VideoUtil.getInstance().getModel().videoId.fileId=null;
                        MethodInfo.onClickEventEnd();
                        return;
                    }
                    // play_mv is skipped when the model already holds this file id, so tapping the
                    // same row again does not call it a second time.
                    if(VideoUtil.getInstance().getModel().videoId.fileId==null||(!getFileId.equals(VideoUtil.getInstance().getModel().videoId.fileId))){
                        VideoUtil.getInstance().play_mv(getFileId,getUuid);
                    }
                }
                MethodInfo.onClickEventEnd();
            }
        });

        // These callbacks capture this row's item and map and are set on the shared player only
        // while it sits in this row.
        mPlayerCallback = new SuperPlayerView.OnSuperPlayerCallback() {
            // Chooses by player state: END restarts when the model holds a file id, PAUSE resumes,
            // and PLAYING only logs.
            @Override
            public void onStartPlayer() {
                Log.e("VideoHolder", "-------------点击后反应");
                Log.e("VideoHolder", "-------------点击后反应"+VideoUtil.getInstance().getModel().videoId.fileId+VideoUtil.getInstance().getMsuperPlayerView().getPlayerState());
                VideoUtil.getInstance().getMsuperPlayerView().setVisibility(View.VISIBLE);
                if(VideoUtil.getInstance().getMsuperPlayerView().getPlayerState()== SuperPlayerDef.PlayerState.END){
                    if(!TextUtils.isEmpty(VideoUtil.getInstance().getModel().videoId.fileId)){
                        VideoUtil.getInstance().getMsuperPlayerView().reStart();
                    }
                }else if(VideoUtil.getInstance().getMsuperPlayerView().getPlayerState()== SuperPlayerDef.PlayerState.PAUSE){
                    VideoUtil.getInstance().getMsuperPlayerView().onResume();
                }else if(VideoUtil.getInstance().getMsuperPlayerView().getPlayerState()== SuperPlayerDef.PlayerState.PLAYING) {
                    Log.e("VideoHolder", "-------PLAYING------要暂停");
                }

            }

            @Override
            public void onPlayProgress(long current, long duration) {

            }

            @Override
            public void onPlayStop() {

            }
        };

        mViewCallback = new SuperPlayerView.OnSuperPlayerViewCallback() {
            @Override
            public void onStartFullScreenPlay() {
                Log.w("FullScreen", "onStartFullScreenPlay");
                // Detaches the player from its current parent and shows that parent's ImageViews
                // again before playback moves to a separate activity.
                ViewGroup viewGroup=(ViewGroup) VideoUtil.getInstance().getMsuperPlayerView().getParent();
                viewGroup.removeView(VideoUtil.getInstance().getMsuperPlayerView());
                //恢复原父布局中ImageView的显示
                for(int i=0;i<viewGroup.getChildCount();i++){
                    if(viewGroup.getChildAt(i).getClass().toString().contains("ImageView")){
                        viewGroup.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                }

                Class c = null;
                try {
                    // The activity class is looked up by name at run time.
                    c = Class.forName("com.netease.nim.yunduo.ui.livevideo.VideoPlayerActivity");
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(mContext, c);
                // The UUID and room extras both come from getId. The member count and comment
                // count are fixed at "0", and the comment count is sent as the double 0.0.
                String id=(String)ReflectUtils.invoke("getFileId",map,itemBean.getObject());
                String uuid=(String)ReflectUtils.invoke("getId",map,itemBean.getObject());
                String authId =(String)ReflectUtils.invoke("getAuthorId",map,itemBean.getObject());
                String room =(String)ReflectUtils.invoke("getId",map,itemBean.getObject());
                String title =(String)ReflectUtils.invoke("getTitle",map,itemBean.getObject());
                String file_id =id;
                String member_count =  "0";
                String comment ="0";
               Integer praise=(Integer) ReflectUtils.invoke("getPraiseAmount",map,itemBean.getObject());
                Integer isPraise=(Integer) ReflectUtils.invoke("getPraiseState",map,itemBean.getObject());
                intent.putExtra("UUID",uuid);
                intent.putExtra("pusher_id", authId);
                intent.putExtra("room_id", room);
                intent.putExtra("title_name", title);
                intent.putExtra("file_id", file_id);
                intent.putExtra("member_count", member_count);
                intent.putExtra("comment", Double.parseDouble(comment));
                // The player reads the counts as numbers (a double count, an int state); a missing
                // getter sends 0.
                intent.putExtra("praise", praise == null ? 0d : praise.doubleValue());
                intent.putExtra("isPraise", isPraise == null ? 0 : isPraise.intValue());
                intent.putExtra("isSynchronized",true);
                mContext.startActivity(intent);
                Log.e("VideoHolder", "----房间ID---"+((String)ReflectUtils.invoke("getId",map,itemBean.getObject())));
            }

            // Restores the cover and start button that the start tap hid.
            @Override
            public void onStopFullScreenPlay() {
                Log.e("VideoHolder", "-------PLAYING------结束全屏");
                mBinging.ivCover.setVisibility(View.VISIBLE);
                mBinging.ivStart.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickFloatCloseBtn() {

            }

            @Override
            public void onClickSmallReturnBtn() {

            }

            @Override
            public void onStartFloatWindowPlay() {

            }
        };
        // The new callbacks reach the player at once only when it already sits in this row.
        // Otherwise the row holding it keeps its own callbacks until this row's start button is
        // tapped.
        if(VideoUtil.getInstance().getMsuperPlayerView().getParent()==dataBinding.llVideo){
            VideoUtil.getInstance().getMsuperPlayerView().setPlayerCallback(mPlayerCallback);
            VideoUtil.getInstance().getMsuperPlayerView().setPlayerViewCallback(mViewCallback);
        }
    }
}
