/*
 * Embeds a live video player in a layout: it inflates live_view, reads styled attributes for the
 * start-time text and background, and plays a pull URL through the shared MLVBLiveRoom instance
 * into its TXCloudVideoView. setMode stores the mode, URL and id and fetches the room detail over
 * HTTP. It then starts playback, shows the start time, or does nothing, depending on the mode.
 * Player and request failures post messages to a Handler that polls the live status again, and the
 * status then either schedules a replay or ends the loop. streamName is set only when a detail
 * request succeeds, so status polls sent before that post an empty name. Detaching clears pending
 * messages and stops playback, and attaching again resumes it.
 */
package com.galsalor.lib_common.view.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_common.R;
import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.net.bean.ResponseData;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.IMainService;
import com.galsalor.lib_common.utils.GsonUtil;
import com.galsalor.lib_common.utils.NetUtils;
import com.tencent.liteav.demo.lvb.liveroom.IMLVBLiveRoomListener;
import com.tencent.liteav.demo.lvb.liveroom.MLVBLiveRoom;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.AnchorInfo;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.AudienceInfo;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the room listener too: playLive registers this view and stopLive clears it, so the
 * onError below receives player events between those two calls.
 */
public class LiveView extends LinearLayout implements IMLVBLiveRoomListener {

    /**
     * Delay in milliseconds, 2 × 1000 = 2000, used for every message posted to the handler.
     */
    public static final long HEART_TIME = 2 * 1000;

    private BaseHttpRequest baseHttpRequest;
    private MLVBLiveRoom mLiveRoom;
    /**
     * Defaults to 1, so a view whose XML sets no liveMode passes playLive's mode check; init may
     * overwrite it from liveMode and setMode from its argument.
     */
    private int mode = 1;
    /**
     * Empty by default, which makes playLive return early until setMode supplies a URL.
     */
    private String pullUrl = "";
    private String uuid = "";
    /**
     * Filled from the detail response's live id and sent by requestLiveStatus; stays empty until a
     * detail request succeeds.
     */
    private String streamName = "";
    private TXCloudVideoView mTXCloudVideoView;
    private ImageView mBgImageView;
    private Context mContext;

    /**
     * Drives the retry loop. Message 0 tears down any current playback and starts it again;
     * message 1 polls the live status; message 2 loads the detail again. All are posted with a
     * HEART_TIME delay, so retries run every 2 s until status 6 or 8 arrives.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (mLiveRoom != null) {
                        stopLive();
                    }
                    playLive();
                    break;
                case 1:
                    requestLiveStatus();
                    break;
                case 2:
                    requestLiveDetail();
                    break;
            }
        }
    };
    /**
     * Null until the detail request succeeds; onAttachedToWindow uses that null to decide whether
     * to fetch again.
     */
    private VideoLiveInfoBean videoLiveInfoBean;
    private ImageView liveFullscreen;
    private TextView beginTimeText;
    private LiveStateBean liveStateBean;
    /**
     * Set by playLive after its early-return checks and cleared by stopLive; onDetachedFromWindow
     * copies it into mResume.
     */
    private boolean mPlaying;
    private boolean mResume;

    public LiveView(Context context) {
        this(context, null);
    }

    public LiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Runs once from the two-argument constructor; the views are looked up before the styled
     * values are applied to them, and the shared room instance is fetched here so playLive can
     * call it without a null check.
     */
    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        if (baseHttpRequest == null) {
            baseHttpRequest = new BaseHttpRequest();
        }
        LayoutInflater.from(context).inflate(R.layout.live_view, this);
        mTXCloudVideoView = this.findViewById(R.id.anchor_video_view);
        mBgImageView = this.findViewById(R.id.audience_background);
        liveFullscreen = this.findViewById(R.id.live_fullscreen);
        beginTimeText = this.findViewById(R.id.begin_time_text);
        // With the one-argument constructor attrs is null, so every read falls back to its
        // default: mode stays 1, src -1, text size 33 px, white, and null text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LiveView);
        //模式
        mode = typedArray.getInteger(R.styleable.LiveView_liveMode, mode);
        final int src = typedArray.getResourceId(R.styleable.LiveView_live_src, -1);
        final int size = typedArray.getDimensionPixelSize(R.styleable.LiveView_live_textSize, 33);
        final int color = typedArray.getColor(R.styleable.LiveView_live_textColor, Color.WHITE);
        final String text = typedArray.getString(R.styleable.LiveView_live_text);
        typedArray.recycle();
        // The pixel unit matches getDimensionPixelSize; the default unit would treat 33 as sp and
        // scale it a second time.
        beginTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        beginTimeText.setTextColor(color);
        beginTimeText.setText(text);
        // -1 means no live_src attribute was given, and setImageResource is skipped.
        if (src != -1) {
            mBgImageView.setImageResource(src);
        }

        mLiveRoom = MLVBLiveRoom.sharedInstance(mContext);
        mLiveRoom.setRenderMode(1);
    }



    /**
     * The detail request fires first in every mode, so streamName and the fullscreen click handler
     * get set; mode then plays (1), does nothing (2) or shows startTime (3). startTime is used
     * only for mode 3, and any other mode only fetches the detail.
     */
    public void setMode(int mode, String startTime, String pullPath, String videoId) {
        this.mode = mode;
        this.pullUrl = pullPath;
        this.uuid = videoId;
        //获取直播间数据
        requestLiveDetail();
        switch (mode) {
            case 1:
                Log.w("ftx", "1直播中");
                playLive();
                break;
            case 2:
                Log.w("ftx", "2录播/回放");
                break;
            case 3:
                Log.w("ftx", "3预约");
                //显示预约时间
                setBeginTime(startTime);
                break;
        }
    }

    /**
     * 设置开播时间
     *
     * @param text
     */
    public void setBeginTime(String text) {
        // Example: text "20:00" shows "20:00开播", a blank line, then "敬请期待…"; the video, background
        // and fullscreen button are hidden so only this text remains.
        beginTimeText.setText(text + "开播\n\n敬请期待…");
        beginTimeText.setVisibility(VISIBLE);
        mTXCloudVideoView.setVisibility(GONE);
        mBgImageView.setVisibility(GONE);
        liveFullscreen.setVisibility(GONE);
    }


    /**
     * 配置 mLiveRoom
     */
    public void playLive() {
        // Returns with no effect, leaving mPlaying unchanged, unless mode is 1 and pullUrl is
        // non-empty.
        if (mode != 1) {
            return;
        }
        if (TextUtils.isEmpty(pullUrl)) return;
        mTXCloudVideoView.setVisibility(VISIBLE);
        mBgImageView.setVisibility(GONE);
        mLiveRoom.setListener(this);
        // Set before the result is known, so a start that later fails still counts as playing for
        // the detach and reattach logic.
        mPlaying = true;
        Log.w("ftx", "pullUrl) = " + pullUrl);
        mLiveRoom.playLive(pullUrl, mTXCloudVideoView, new EnterRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                mBgImageView.setVisibility(VISIBLE);
                mBgImageView.setImageResource(R.drawable.pause_publish);
                Log.w("ftx", "mLiveRoom.onError() = ");
                // -2301 from the start callback polls the status instead of replaying directly;
                // setLiveState then decides whether to replay.
                if (errCode == -2301 && handler != null) {
                    handler.sendEmptyMessageDelayed(1, HEART_TIME);
                }
            }

            @Override
            public void onSuccess() {
                Log.w("ftx", "mLiveRoom.onSuccess() = ");
            }
        });
    }

    /**
     * 停止播放
     */
    public void stopLive() {
        // exitVideo's result is only logged; the listener is cleared right after the call without
        // waiting for that callback, and mPlaying goes false even when mLiveRoom is null.
        if (mLiveRoom != null) {
            mLiveRoom.exitVideo(new ExitRoomCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                    Log.w("ftx", "exit room error : " + errInfo);
                }

                @Override
                public void onSuccess() {
                    Log.w("ftx", "exit room success ");
                }
            });
            mLiveRoom.setListener(null);
        }
        mPlaying = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending messages are dropped first so none fires on a detached view; handler may already
        // be null once status 6 or 8 has arrived.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Captured before stopLive clears mPlaying; in the other order mResume would always be
        // false.
        mResume = mPlaying;
        if (mPlaying) {
            stopLive();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // What a detach stopped starts again when the view is shown again, e.g. a list row
        // scrolled back into view: the detail that had not loaded and the playback.
        if (handler != null && videoLiveInfoBean == null && !TextUtils.isEmpty(uuid)) {
            requestLiveDetail();
        }
        // Requires a non-null handler, so a view whose loop ended on status 6 or 8 does not
        // replay; resetting mResume afterwards lets each detach grant at most one resume.
        if (mResume && handler != null) {
            playLive();
        }
        mResume = false;
    }

    /**
     * 请求直播状态
     */
    public void requestLiveStatus() {
        // When offline it returns without rescheduling, so the poll chain stops until something
        // calls this method again.
        if (!NetUtils.isConnected(AppGlobals.getsApplication())) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("streamName", streamName);
        baseHttpRequest.sendPostData(CommonNet.MEDIA_V_0_LIVE_STATUS_APP, params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String message, String code) {
                // Only a "0" reply breaks the chain and hands the status to setLiveState; any
                // other code, or a failed request, posts message 1 and polls again in 2 s.
                if (code.equals("0")) {
                    liveStateBean = GsonUtil.changeGsonToBean(data.getData(), LiveStateBean.class);
                    setLiveState(liveStateBean.getStatus());
                } else if (handler != null) {
                    handler.sendEmptyMessageDelayed(1, HEART_TIME);
                }
            }

            @Override
            public void requestFail(String message, String code) {
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(1, HEART_TIME);
                }
            }
        });
    }

    /**
     * 请求直播间数据
     */
    public void requestLiveDetail() {
        if (!NetUtils.isConnected(AppGlobals.getsApplication())) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // uuid comes from setMode's videoId; an empty value is still sent.
        params.put("id", uuid);
        baseHttpRequest.sendPostData(CommonNet.C_TERMINAL_STUDIO_V_0_GET_LIVE_DATA_BY_ID_APP, params, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String message, String code) {
                if (code.equals("0")) {
                    // On success the bean and streamName are stored, and the fullscreen button
                    // gets a new click listener that replaces any earlier one.
                    videoLiveInfoBean = GsonUtil.changeGsonToBean(data.getData(), VideoLiveInfoBean.class);
                    streamName = videoLiveInfoBean.getLiveId();
                    liveFullscreen.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MethodInfo.onClickEventEnter(view, LiveView.class);
                            // Opens the full player with the detail's author, id, audience count,
                            // live id and pull URL, then stops and hides this inline player and
                            // reports type 0 to the listener.
                            JGServiceFactory.getInstance().getService(IMainService.class)
                                    .startLivePlayer(mContext, videoLiveInfoBean.getAuthorId(), videoLiveInfoBean.getId(),
                                            videoLiveInfoBean.getAudienceAmount(), videoLiveInfoBean.getLiveId(), videoLiveInfoBean.getRtmppullUrl(), "", "");
                            stopLive();
                            mTXCloudVideoView.setVisibility(GONE);
                            if (mOnViewChangeListener != null) mOnViewChangeListener.OnClick(0);
                            MethodInfo.onClickEventEnd();
                        }
                    });
                } else if (handler != null) {
                    // A non-"0" reply, like a failure, posts message 2 so the detail is loaded
                    // again in 2 s.
                    handler.sendEmptyMessageDelayed(2, HEART_TIME);
                }
            }

            @Override
            public void requestFail(String message, String code) {
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(2, HEART_TIME);
                }
            }
        });
    }

    /**
     * 设置直播状态
     *
     * @param type
     */
    public void setLiveState(int type) {
        // 7 posts message 0 (stop and replay in 2 s) and shows pause_publish; 6 and 8 show
        // icon_live_over and set handler to null. Every posting site checks handler for null and
        // nothing reassigns it, so no delayed retry runs again for this view. Other values change
        // nothing.
        switch (type) {
            case 7:
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(0, HEART_TIME);
                }
                mBgImageView.setVisibility(View.VISIBLE);
                mBgImageView.setImageResource(R.drawable.pause_publish);
                break;
            case 6:
            case 8:
                mBgImageView.setVisibility(View.VISIBLE);
                mBgImageView.setImageResource(R.mipmap.icon_live_over);
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                    handler = null;
                }
                break;
        }

    }

    /**
     * 事件回调
     *
     * @param code
     * @param msg
     * @param extraInfo
     */
    @Override
    public void onError(int code, String msg, Bundle extraInfo) {
        Log.d("ftx", "errorCode = " + code);
        Log.d("ftx", "errMsg = " + msg);
        // Player events arrive here, not only errors: 2004 (logged as playback start) hides the
        // background so the video shows, -7 and 2103 are ignored, -2301 (logged as pull failure)
        // shows pause_publish and polls in 2 s, and any other code polls the status at once.
        switch (code) {
            case -7:
                break;
            case 2004:
                Log.w("ftx", "视频播放开始.....");
                mBgImageView.setVisibility(GONE);
                break;
            case 2103:
                Log.w("ftx", "重连尝试.....");
                break;
            case -2301:
                Log.w("ftx", "拉流失败.....");
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(1,HEART_TIME);
                }
                mBgImageView.setImageResource(R.drawable.pause_publish);
                mBgImageView.setVisibility(VISIBLE);
                break;
            default:
                requestLiveStatus();
        }
    }

    /**
     * 接口定义
     */
    private OnViewChangeListener mOnViewChangeListener;

    /**
     * Only type 0 is ever sent, from the fullscreen click handler set after a successful detail
     * request.
     */
    public interface OnViewChangeListener {
        void OnClick(int type);
    }

    /**
     * Replaces any previous listener; null turns the callback off because the click path checks
     * for null.
     */
    public void setViewOnChangeListener(OnViewChangeListener mOnViewChangeListener) {
        this.mOnViewChangeListener = mOnViewChangeListener;
    }

    /**
     * The remaining room callbacks are empty, so anchor, audience, PK, message, warning, debug and
     * room-destroy events are ignored by this view.
     */
    @Override
    public void onAnchorEnter(AnchorInfo anchorInfo) {

    }

    @Override
    public void onAnchorExit(AnchorInfo anchorInfo) {

    }

    @Override
    public void onAudienceEnter(AudienceInfo audienceInfo) {

    }

    @Override
    public void onAudienceExit(AudienceInfo audienceInfo) {

    }

    @Override
    public void onRequestJoinAnchor(AnchorInfo anchorInfo, String s) {

    }

    @Override
    public void onKickoutJoinAnchor() {

    }

    @Override
    public void onRequestRoomPK(AnchorInfo anchorInfo) {

    }

    @Override
    public void onQuitRoomPK(AnchorInfo anchorInfo) {

    }

    @Override
    public void onRecvRoomTextMsg(String s, String s1, String s2, String s3, String s4) {

    }

    @Override
    public void onRecvRoomCustomMsg(String s, String s1, String s2, String s3, String s4, String s5) {

    }

    @Override
    public void onWarning(int i, String s, Bundle bundle) {

    }

    @Override
    public void onDebugLog(String s) {

    }

    @Override
    public void onRoomDestroy(String s) {

    }

}
