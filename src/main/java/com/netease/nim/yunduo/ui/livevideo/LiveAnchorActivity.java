/*
 * Runs the anchor side of a live room: it previews the camera and publishes a stream, or enters a
 * chat-only room, then runs the room chat and shows live time and audience counts. The presenter
 * feeds in start info, anchor info and live status through the LiveStartContract.view callbacks;
 * setStartInfo picks video or chat mode, and setLiveState with status 7 either asks the presenter
 * to start the live or calls startPlay. startPush logs in and calls startPublish, whose createRoom
 * success calls onCreateRoomSuccess to open the IM group and start the timer. Room events come in
 * through the IMLVBLiveRoomListener methods, and custom messages are told apart by a numeric
 * command string used both when receiving and when sending. The pushIng field records why the
 * screen was left, so the lifecycle methods pause and resume the push only when the app was really
 * sent to the background.
 */
package com.netease.nim.yunduo.ui.livevideo;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ToastUtils;
import com.welvilio.agent.android.engine.external.ActivityInfo;
import com.welvilio.agent.android.engine.external.BitmapFactoryInstrumentation;
import com.welvilio.agent.android.engine.external.Instrumented;
import com.welvilio.agent.android.engine.external.JSONObjectInstrumentation;
import com.welvilio.agent.android.engine.external.MethodInfo;
import com.galsalor.lib_common.bean.SharedInfo;
import com.galsalor.lib_common.utils.ToastUtil;
import com.galsalor.lib_shared.dialog.SharedCommonDialog;
import com.kaopiz.kprogresshud.AlertViewUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.MessageEventEntity;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.constants.CommonEvent;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveAnchorBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveStartInfoBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveStartRoomBean;
import com.netease.nim.yunduo.ui.livevideo.mvp.start_anchor.LiveStartContract;
import com.netease.nim.yunduo.ui.livevideo.mvp.start_anchor.LiveStartPresenter;
import com.netease.nim.yunduo.ui.livevideo.util.SoftKeyBroadManager;
import com.netease.nim.yunduo.ui.livevideo.util.TcLoginMgrUtil;
import com.netease.nim.yunduo.ui.livevideo.util.URLEncoded;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.ImageUtils;
import com.netease.nim.yunduo.utils.LocationManager;
import com.netease.nim.yunduo.utils.LogUtil;
import com.netease.nim.yunduo.utils.SystemUtil;
import com.netease.nim.yunduo.utils.html5.GoToH5PageUtils;
import com.tencent.liteav.audiosettingkit.AudioEffectPanel;
import com.tencent.liteav.demo.beauty.BeautyParams;
import com.tencent.liteav.demo.beauty.model.BeautyInfo;
import com.tencent.liteav.demo.beauty.model.ItemInfo;
import com.tencent.liteav.demo.beauty.model.TabInfo;
import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.tencent.liteav.demo.lvb.liveroom.IMLVBLiveRoomListener;
import com.tencent.liteav.demo.lvb.liveroom.MLVBLiveRoom;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.AnchorInfo;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.AudienceInfo;
import com.tencent.qcloud.xiaozhibo.anchor.FinishDetailDialogFragment;
import com.tencent.qcloud.xiaozhibo.common.msg.TCChatEntity;
import com.tencent.qcloud.xiaozhibo.common.msg.TCChatMsgListAdapter;
import com.tencent.qcloud.xiaozhibo.common.msg.TCSimpleUserInfo;
import com.tencent.qcloud.xiaozhibo.common.report.TCELKReportMgr;
import com.tencent.qcloud.xiaozhibo.common.ui.ErrorDialogFragment;
import com.tencent.qcloud.xiaozhibo.common.utils.TCUtils;
import com.tencent.qcloud.xiaozhibo.common.widget.TCInputTextMsgDialog;
import com.tencent.qcloud.xiaozhibo.common.widget.TCSwipeAnimationController;
import com.tencent.qcloud.xiaozhibo.common.widget.TCUserAvatarListAdapter;
import com.tencent.qcloud.xiaozhibo.common.widget.danmaku.TCDanmuMgr;
import com.tencent.qcloud.xiaozhibo.common.widget.like.TCHeartLayout;
import com.tencent.qcloud.xiaozhibo.login.TCUserMgr;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.ui.widget.DanmakuView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class LiveAnchorActivity extends BaseActivity implements LiveStartContract.view, IMLVBLiveRoomListener, TCInputTextMsgDialog.OnTextSendListener {

    private static final String TAG = "ftx";
    /**
     * Request code for the coarse-location request in checkLocation; onRequestPermissionsResult
     * starts locating on this code without checking the grant results, while code 100 is handled
     * as the recording-permission branch.
     */
    private static final int REQUEST_CODE = 101;
    @BindView(R.id.anchor_video_view)
    TXCloudVideoView mTXCloudVideoView;
    @BindView(R.id.anchor_iv_head_icon)
    ImageView mIvAvatar;
    @BindView(R.id.anchor_tv_member_counts)
    TextView mMemberCount;
    @BindView(R.id.anchor_rv_avatar)
    RecyclerView mUserAvatarList;
    @BindView(R.id.heart_layout)
    TCHeartLayout mHeartLayout;
    @BindView(R.id.rl_message_input)
    RelativeLayout rlMessageInput;
    @BindView(R.id.anchor_iv_record_ball)
    ImageView mRecordBall;
    @BindView(R.id.anchor_tv_broadcasting_time)
    TextView mBroadcastTime;
    @BindView(R.id.im_msg_listview)
    ListView mLvMessage;
    @BindView(R.id.anchor_attention_img)
    ImageView anchorAttentionImg;
    @BindView(R.id.anchor_danmaku_view)
    DanmakuView anchorDanmakuView;
    @BindView(R.id.anchor_rl_controllLayer)
    RelativeLayout anchorRlControllLayer;
    @BindView(R.id.anchor_audio_control)
    AudioEffectPanel mPanelAudioControl;
    @BindView(R.id.beauty_panel)
    BeautyPanel mBeautyControl;
    @BindView(R.id.add_room_name_text)
    TextView addRoomNameText;
    @BindView(R.id.live_cancel_img)
    ImageView liveCancelImg;
    @BindView(R.id.live_title_text)
    TextView liveTitleText;
    @BindView(R.id.live_location_text)
    TextView liveLocationText;
    @BindView(R.id.layout_live_pusher_info)
    View layoutLivePusherInfo;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.live_beauty_text)
    TextView liveBeautyText;
    @BindView(R.id.live_turn_text)
    TextView liveTurnText;
    @BindView(R.id.layoutFaceBeauty)
    LinearLayout layoutFaceBeauty;
    @BindView(R.id.beauty_seekbar)
    SeekBar beautySeekbar;
    @BindView(R.id.start_live_text)
    TextView startLiveText;
    @BindView(R.id.live_info_ll)
    LinearLayout liveInfoLl;
    @BindView(R.id.live_head_img)
    ImageView liveHeadImg;
    @BindView(R.id.live_coupon_text)
    TextView liveCouponText;
    @BindView(R.id.live_product_text)
    TextView liveProductText;
    @BindView(R.id.live_share_text)
    TextView liveShareText;
    @BindView(R.id.live_setting_text)
    TextView liveSettingText;
    /**
     * Which camera startPreview opens. The turn button flips it each time it calls switchCamera,
     * so a preview restarted later, for example by the playFlag retry in onResume, opens the side
     * currently in use.
     */
    private boolean frontCamera = true;
    private ObjectAnimator mObjAnim;
    /**
     * Non-null only between startTimer and stopTimer; startTimer relies on this null check so a
     * second tap or callback cannot schedule a second timer.
     */
    private Timer mBroadcastTimer;
    private BroadcastTimerTask mBroadcastTimerTask;
    /**
     * Nothing is posted to this handler here; onDestroyView still removes all of its pending
     * callbacks and messages.
     */
    protected Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Seconds of live time, incremented once per second on the timer thread by BroadcastTimerTask;
     * it feeds both the on-screen clock and the time entry of the finish summary.
     */
    protected long mSecond = 0;
    private long mStartPushPts;
    private ErrorDialogFragment mErrDlgFragment;
    protected TCSwipeAnimationController mTCSwipeAnimationController;
    private TCUserAvatarListAdapter mAvatarListAdapter;
    private TCChatMsgListAdapter mChatMsgListAdapter;
    private ArrayList<TCChatEntity> mArrayListChatEntity;
    private TCDanmuMgr mDanmuMgr;
    /**
     * Counts every command-2 join message and is never decremented, so a viewer who joins twice
     * counts twice; it becomes totalMemberCount in the finish summary.
     */
    protected long mTotalMemberCount = 0;
    /**
     * Local audience count: up on command 2, down on command 3 but never below zero. The on-screen
     * count is not taken from it after start-up, because setMemberCount shows the server's member
     * number instead.
     */
    protected long mCurrentMemberCount = 0;
    /**
     * Incremented once per command-4 like message, then overwritten in setLiveLike with the
     * presenter's count just before the finish summary is shown.
     */
    protected long mHeartCount = 0;

    /**
     * Shared room instance from MLVBLiveRoom.sharedInstance; preview, publishing, IM groups,
     * beauty and audio managers all go through it, and listener registration on it is switched
     * between this activity and null.
     */
    protected MLVBLiveRoom mLiveRoom;
    private String mCoverPicUrl;
    private String mAvatarPicUrl;
    private String mTitle;
    private String mUserId;
    private String mNickName;
    /**
     * Sent as the location field of the room info JSON built in startIm and startPublish; it
     * starts as an empty string rather than null.
     */
    private String mLocation = "";
    /**
     * Mirror state chosen on the settings page and delivered by the LIVE_SEND_MIRROR event; it is
     * passed back to showSet so the page can show the current value.
     */
    private boolean isMirror = false;
    /**
     * Values 5 (settings page), 6 (share poster) and 7 (share dialog) are also used. onPause
     * pauses the push only at 1 and turns it into 2; onResume resumes the push only at 2, and
     * resets any value above 2 to 1 without resuming. Example: tapping products sets 3, onPause
     * leaves the stream running, and onResume just sets 1 again.
     */
    private int pushIng = 0;       //0 初始化状态 1默认推流状态  2APP切到后台时状态  3跳转商品页面状态  4跳转优惠券状态
    /**
     * Last status passed to setLiveState; it holds -1 until the first status arrives.
     */
    private int state = -1;         //直播状态
    LiveStartPresenter mPresenter;

    /**
     * Moves the message input bar out of the way while the keyboard is up and puts it back
     * afterwards; it is registered on rlRoot at the end of doBusiness.
     */
    SoftKeyBroadManager.SoftKeyboardStateListener softKeyboardStateListener = new SoftKeyBroadManager.SoftKeyboardStateListener() {

        @Override
        public void onSoftKeyboardOpened(int keyboardHeight) {
            // 软键盘打开时隐藏输入栏，并按软键盘高度设置顶部padding
            rlMessageInput.setVisibility(View.INVISIBLE);
            rlMessageInput.setPadding(0, keyboardHeight, 0, 0);
        }

        @Override
        public void onSoftKeyboardClosed() {
            // 软键盘关闭后恢复输入栏padding并显示
            int paddingSize = SystemUtil.dp2px(mContext, 18);
            rlMessageInput.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
            rlMessageInput.setVisibility(View.VISIBLE);
            // Closing the keyboard also closes the input dialog, and that dialog's dismiss
            // listener in initView shows the bar again.
            mInputTextMsgDialog.dismiss();
        }
    };

    /**
     * True once a room is entered (startPlay success) or created (onCreateRoomSuccess) and false
     * after stopPlay; the start button uses it to open the IM group directly instead of asking for
     * the live status again.
     */
    private boolean mPlaying = false;
    private TCInputTextMsgDialog mInputTextMsgDialog;

    /**
     * Filled from the start info in setStartInfo; the IM group calls, getGroupInfo and enterRoom
     * all use this id.
     */
    private String mGroupId = "";
    /**
     * Audience playback address from the start info; startPlay finishes the activity when it is
     * empty.
     */
    private String pullUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags and the no-title feature are set before super.onCreate, because the
        // platform rejects requestWindowFeature once content has been set on the window.
        ActivityInfo.startTraceActivity(getClass().getName());
        setTheme(R.style.BeautyTheme);

        // 点亮屏幕并保持常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_live_anchor;
    }

    @Override
    public void doBusiness(Context context) {

        // The HUD is created here because setShowShare shows it for share positions 1 and 2, and
        // onPause dismisses it.
        kProgressHUD = KProgressHUD.create(mContext);
        // Registers for userEventBus; onDestroyView unregisters, so the two must stay paired.
        EventBus.getDefault().register(this);
        mPresenter = new LiveStartPresenter(this);
        mArrayListChatEntity = new ArrayList<>();
        mErrDlgFragment = new ErrorDialogFragment();
        // The room must exist before the beauty panel below and the audio panel in initView ask it
        // for their managers.
        mLiveRoom = MLVBLiveRoom.sharedInstance(this);
        mPresenter = new LiveStartPresenter(this);
        // Reads the launching intent; the results come back through setStartInfo and
        // setAnchorInfo, which pick the live mode and fill in the title and avatar.
        mPresenter.initInfo(getIntent());

        // Connects the beauty panel to the room's beauty manager, then reapplies its default info
        // with the background color string replaced.
        mBeautyControl.setBeautyManager(mLiveRoom.getBeautyManager());
        BeautyInfo info = mBeautyControl.getDefaultBeautyInfo();
        info.setBeautyBg("#CC000000");
        mBeautyControl.setBeautyInfo(info);

        initView();

        // Keyboard open and close are detected from size changes of the root layout and reported
        // to softKeyboardStateListener.
        new SoftKeyBroadManager(rlRoot).addSoftKeyboardStateListener(softKeyboardStateListener);
    }

    private void initView() {

        // Touches on the root are passed to the swipe controller, which slides the control layer;
        // the controller is assigned a few lines below, before any touch can arrive.
        rlRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return mTCSwipeAnimationController.processEvent(motionEvent);
            }
        });
        anchorAttentionImg.setVisibility(View.GONE);
        layoutLivePusherInfo.setVisibility(View.GONE);
        // Initial clock text; BroadcastTimerTask replaces it once per second after the timer
        // starts.
        mBroadcastTime.setText(String.format(Locale.US, "%s", "00:00:00"));
        mTCSwipeAnimationController = new TCSwipeAnimationController(this);
        mTCSwipeAnimationController.setAnimationView(anchorRlControllLayer);
        mInputTextMsgDialog = new TCInputTextMsgDialog(this, R.style.InputDialog);
        // Sent text comes back through onTextSend; a dismissed dialog shows the input bar again.
        mInputTextMsgDialog.setmOnTextSendListener(this);
        mInputTextMsgDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                rlMessageInput.setVisibility(View.VISIBLE);
            }
        });

        // The adapter shares mArrayListChatEntity with notifyMsg, which trims and appends to that
        // list and then refreshes this adapter.
        mChatMsgListAdapter = new TCChatMsgListAdapter(LiveAnchorActivity.this, mLvMessage, mArrayListChatEntity);
        mLvMessage.setAdapter(mChatMsgListAdapter);

        IDanmakuView danmakuView = findViewById(R.id.anchor_danmaku_view);
        // Danmaku manager used for incoming command-5 messages and for the anchor's own messages
        // sent with danmaku switched on.
        mDanmuMgr = new TCDanmuMgr(this);
        mDanmuMgr.setDanmakuView(danmakuView);

        mTXCloudVideoView = findViewById(R.id.anchor_video_view);
        // Places the video view's log overlay 10, 10, 45 and 55 away from its edges.
        mTXCloudVideoView.setLogMargin(10, 10, 45, 55);

        // init user avatar list view
        mAvatarListAdapter = new TCUserAvatarListAdapter(LiveAnchorActivity.this, TCUserMgr.getInstance().getUserId());
        mUserAvatarList.setAdapter(mAvatarListAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mUserAvatarList.setLayoutManager(layoutManager);

        mUserAvatarList.setVisibility(View.GONE);
        // Audio effects go through the room's audio effect manager; closing the panel shows the
        // input bar again, and stopPublish releases the panel and clears this field.
        mPanelAudioControl.setAudioEffectManager(mLiveRoom.getAudioEffectManager());
        mPanelAudioControl.setBackgroundColor(getResources().getColor(R.color.audio_gray_color));
        mPanelAudioControl.setOnAudioEffectPanelHideListener(new AudioEffectPanel.OnAudioEffectPanelHideListener() {
            @Override
            public void onClosePanel() {
                mPanelAudioControl.setVisibility(View.GONE);
                rlMessageInput.setVisibility(View.VISIBLE);
            }
        });

        mBeautyControl = findViewById(R.id.beauty_panel);
        mBeautyControl.setOnBeautyListener(new BeautyPanel.OnBeautyListener() {
            @Override
            public boolean onClose() {
                mBeautyControl.setVisibility(View.GONE);
                // When the beauty panel closes, the controls shown depend on whether the live has
                // started: before start (pushIng 0) the start button and info card come back and
                // the input bar stays hidden, after start only the input bar comes back.
                rlMessageInput.setVisibility(pushIng == 0 ? View.INVISIBLE : View.VISIBLE);
                startLiveText.setVisibility(pushIng == 0 ? View.VISIBLE : View.INVISIBLE);
                liveInfoLl.setVisibility(pushIng == 0 ? View.VISIBLE : View.INVISIBLE);
                return true;
            }

            @Override
            public boolean onClick(TabInfo tabInfo, int tab, ItemInfo item, int position) {
                // Returning false here and in onLevelChanged leaves item clicks and level changes
                // to the panel's own handling.
                return false;
            }

            @Override
            public void onTabChange(TabInfo tabInfo, int tab) {

            }

            @Override
            public boolean onLevelChanged(TabInfo tabInfo, int tab, ItemInfo item, int position, int level) {
                return false;
            }
        });

        mLvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a chat message only logs its position, between the instrumentation enter
                // and end calls.
                MethodInfo.onItemClickEnter(view, position, LiveAnchorActivity.class);
                Log.e(TAG, "当前点击----------" + position);
                MethodInfo.onItemClickEnd();
            }
        });

    }

    /**
     * Dispatches every bottom-bar and header tap; several branches first set pushIng so that
     * leaving for an H5 page or a dialog does not pause the push.
     */
    @OnClick({R.id.live_cancel_img, R.id.start_live_text, R.id.live_location_text, R.id.live_product_text,
            R.id.live_share_text, R.id.live_coupon_text, R.id.live_setting_text, R.id.rl_message_input, R.id.live_beauty_text,
            R.id.live_turn_text})
    public void onUserClick(View view) {
        switch (view.getId()) {
            case R.id.live_cancel_img://窗口离开
                Log.w(TAG, "live_cancel_img");
                Log.e("LiveDebug", "当前直播状态----------" + pushIng);
                // Before the live starts (pushIng 0) the screen simply closes; after that, leaving
                // needs the confirmation dialog, which ends the live.
                if (pushIng == 0) {
                finish();
                    return;
                } else {
                    showExitInfoDialog("当前正在直播，是否退出直播？", false);
                }
                break;
            case R.id.start_live_text://开始聊天文本
                Log.w(TAG, "start_live_text");
                Log.e("LiveDebug", "当前状态----------" + mPlaying);
                // Once a room is entered or created, the start button only (re)opens the IM group;
                // otherwise it asks the presenter for the live status, which comes back through
                // setLiveState.
                if (mPlaying) {
                    mStartPushPts = System.currentTimeMillis();
                    startIm();
                } else {
                    mPresenter.requestLiveStatus();
                }
                break;
            case R.id.live_turn_text:
                if (mLiveRoom != null) {
                    mLiveRoom.switchCamera();
                    // Tracks the camera side so that a later startPreview opens the same camera
                    // the anchor switched to.
                    frontCamera = frontCamera == true ? false : true;
                    Log.w(TAG, " frontCamera = " + frontCamera);
                }
                break;
            case R.id.live_beauty_text:
                // Toggles the beauty panel; while it is open, the input bar, start button and info
                // card are hidden.
                if (mBeautyControl.isShown()) {
                    mBeautyControl.setVisibility(View.GONE);
                    rlMessageInput.setVisibility(pushIng == 0 ? View.INVISIBLE : View.VISIBLE);
                } else {
                    mBeautyControl.setVisibility(View.VISIBLE);
                    rlMessageInput.setVisibility(View.INVISIBLE);
                    startLiveText.setVisibility(View.INVISIBLE);
                    liveInfoLl.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.live_coupon_text://优惠券H5
                Log.w(TAG, "live_coupon_text");
                // Only a started live (pushIng not 0) is marked as being on the coupon page, so
                // onResume later resets it to 1 without resuming the push.
                if(pushIng != 0){
                    pushIng = 4;
                }
                mPresenter.showCoupon();
                break;
            case R.id.live_product_text://产品列表H5
                Log.w(TAG, "live_product_text");
                if(pushIng != 0){
                    pushIng = 3;
                }
                // Tells the presenter whether a push address exists: "1" once setStartInfo or
                // startPush has stored a non-empty pushUrl, else "0".
                mPresenter.showProduct(TextUtils.isEmpty(pushUrl) ? "0" : "1");
                break;
            case R.id.live_location_text:
                // While a lookup is running the label reads "定位中...", and taps are ignored so only
                // one location request is active; a failed lookup changes the label, which makes
                // it tappable again.
                if (liveLocationText.getText().toString().equals("定位中...")) {
                    return;
                }
                checkLocation();
                break;
            case R.id.live_share_text:
                // Sets the presenter's share state to 0 before asking for share info; the result
                // arrives in setShowShare.
                mPresenter.setState(0);
                mPresenter.requestShare("");
                break;
            case R.id.live_setting_text://设置
                // Marks the settings page (5) for a started live; the settings page receives the
                // current mirror flag.
                if(pushIng != 0){
                    pushIng = 5;
                }
                mPresenter.showSet(isMirror);
                break;
            case R.id.rl_message_input:
                // Opens the text input dialog; its result comes back in onTextSend.
                showInputMsgDialog();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Log.w(TAG, "onBackPressed");
        // Back follows the same rule as the close icon: free exit before start, confirmation while
        // live.
        if (pushIng == 0) {
            super.onBackPressed();
        } else {
            showExitInfoDialog("当前正在直播，是否退出直播？", false);
        }
    }

    private SharedCommonDialog dialog;

    private KProgressHUD kProgressHUD;

    /**
     * 初始化直播信息回调
     *
     * @param bean
     */
    @Override
    public void setStartInfo(LiveStartInfoBean bean) {

        // haveProduct 0 hides both the product and coupon entries; any other value shows them.
        if (bean.getHaveProduct() == 0) {
            liveProductText.setVisibility(View.GONE);
            liveCouponText.setVisibility(View.GONE);
        } else {
            liveProductText.setVisibility(View.VISIBLE);
            liveCouponText.setVisibility(View.VISIBLE);
        }
        mGroupId = bean.getGroupId();
        pullUrl = bean.getRtmppullUrl();//播放地址:用于观众
        Log.w(TAG, "info.getPushUrl() isEmpty = " + TextUtils.isEmpty(bean.getPushUrl()));
        // The push address arrives URL-encoded and is decoded before it is stored; whether it is
        // empty decides the product-page flag and whether startPublish creates a room.
        pushUrl = URLEncoded.toURLDecoded(bean.getPushUrl());//推流地址:主播使用
        Log.w(TAG, "ipushUrl isEmpty = " + TextUtils.isEmpty(pushUrl));
        // The room id starts out as the group id; startPush may overwrite it with the presenter's
        // value.
        roomId = bean.getGroupId();
        Log.e("LiveDebug", "当前值判断----" + bean.getPushType());//0 视频 1聊天
        // pushType "0" means video (beauty and camera buttons shown, camera preview started at
        // once); any other value means chat and fetches the live status immediately.
        if (bean.getPushType().equals("0")) {
            liveBeautyText.setVisibility(View.VISIBLE);
            liveTurnText.setVisibility(View.VISIBLE);
            startLiveText.setText("开始视频直播");
            startPreview();
        } else {
            liveBeautyText.setVisibility(View.GONE);
            liveTurnText.setVisibility(View.GONE);
            startLiveText.setText("开始聊天");
            mPresenter.requestLiveStatus();
        }

    }

    /**
     * 主播信息回调
     *
     * @param anchorBean
     */
    @Override
    public void setAnchorInfo(LiveAnchorBean anchorBean, LiveStartInfoBean startInfo) {

        // Title and cover come from the start info even when anchorBean is null, so the header
        // card is filled in either case.
        mUserId = startInfo.getUserSmallId();
        mTitle = startInfo.getTitle();
        mCoverPicUrl = startInfo.getThumbnailUrl();
        ImageUtils.setRoundCorner8Image(mContext, TextUtils.isEmpty(mCoverPicUrl) ? "" : mCoverPicUrl, liveHeadImg);
        liveTitleText.setText(!TextUtils.isEmpty(mTitle) ? mTitle : "");
        TCELKReportMgr.getInstance().reportELK("camera_push", TCUserMgr.getInstance().getUserId(), 0, "摄像头推流", null);

        // Shows the local counter, 0 at this point, as "0观看" until setMemberCount fetches the
        // server number.
        mMemberCount.setText(String.format(Locale.CHINA, "%d观看", mCurrentMemberCount));
        if (anchorBean == null) {
            return;
        }
        mAvatarPicUrl = anchorBean.getImageUrl();
        mNickName = anchorBean.getNickName();
        // An empty nickname falls back to the anchor's name; the chosen name and avatar become the
        // room profile that other members see on messages.
        if (TextUtils.isEmpty(mNickName)) {
            mNickName = anchorBean.getName();
        }
        mLiveRoom.setSelfProfile(mNickName, mAvatarPicUrl);
        ImageUtils.setHeadImage(mContext, anchorBean.getImageUrl(), mIvAvatar);
    }

    /**
     * 直播状态回调
     *
     * @param status -1 请求中  6已下线 7直播中 8已完成 其他未开始
     */
    @Override
    public void setLiveState(int status, LiveStartInfoBean bean) {
        // Status -1 only shows a waiting toast, 6 and 8 close the screen, 7 starts the live, and
        // any other value leaves the screen open with a not-yet-started toast.
        state = status;
        switch (status) {
            case -1:
                Log.w(TAG, "状态请求中....");
                ToastUtil.showToast("状态请求中....");
                break;
            case 6:
                Log.w(TAG, "已下线");
                ToastUtil.showToast("直播已被下线");
                finish();
                break;
            case 7:
                Log.w(TAG, "直播中");
                // In video mode the presenter is asked to start the live only when the recording
                // permission check passes; in chat mode the activity enters the room as a viewer
                // through startPlay.
                if (bean.getPushType().equals("0")) {
                    if (TCUtils.checkRecordPermission(this)) {
                        mPresenter.requestStartLive();
                    }
                } else {
                    startPlay();
                }
                break;
            case 8:
                Log.w(TAG, "已完成");
                ToastUtil.showToast("直播已结束");
                finish();
                break;
            default:
                Log.w(TAG, "未开始");
                ToastUtil.showToast("未到直播开始时间，请稍后尝试");
                break;
        }
    }

    @Override
    public void showProduct(String url) {
        // 商品
        GoToH5PageUtils.startBrowser(mContext, url);
    }

    @Override
    public void showCoupon(String url) {
        // 优惠券
        GoToH5PageUtils.startBrowser(mContext, url);
    }

    @Override
    public void setShowShare(SharedInfo bean) {
        // 分享
        if (bean == null) {
            // A null share payload is treated as a network failure and no dialog is created.
            ToastUtils.showShort("网络连接失败");
            return;
        }
        // Marks the share dialog (7) so that leaving the app through a share target does not pause
        // the push.
        if (pushIng != 0) {
            pushIng = 7;
        }
        dialog = new SharedCommonDialog(this, bean.getId(), bean.getToUrl(), bean.getTitleText(), bean.getTitleCon(), bean.getImgUrl(), bean.getAction(), bean.getToUrl());
        dialog.show();
        dialog.setViewOnChangeListener(new SharedCommonDialog.OnViewChangeListener() {
            @Override
            public void OnClick(String newsId, String posterUrl) {
                // 分享海报
                mPresenter.requestSharePoster(newsId, posterUrl);
            }

            // Position 0 returns pushIng to 1; positions 1 and 2 show the loading HUD, which
            // onPause dismisses once the share target opens.
            @Override
            public void OnClick(int position) {
                Log.w(TAG, "type = " + position);
                switch (position) {
                    case 0:
                        if (pushIng != 0) {
                            pushIng = 1;
                        }
                        break;
                    case 1:
                    case 2:
                        AlertViewUtils.loadingShow(kProgressHUD, "加载中...");
                        break;
                }
            }
        });

    }

    @Override
    public void setShowSharePoster(SharedInfo bean) {
        // Marks the poster (6) for a started live; the dialog field set in setShowShare must
        // already exist, since showPoster is called on it.
        if (pushIng != 0) {
            pushIng = 6;
        }
        dialog.showPoster(bean);
    }

    @Override
    public void showSet(String url) {
        // 设置
        GoToH5PageUtils.startBrowser(mContext, url);
    }

    /**
     * 登录后开始推流
     *
     * @param pushUrl 推流地址
     * @param roomId  房间号
     * @param extra   扩展字段
     */
    @Override
    public void startPush(String pushUrl, String roomId, String extra) {

        // Hides the info card before login so it cannot be tapped twice; it is shown again only if
        // login fails.
        liveInfoLl.setVisibility(View.GONE);

        layoutLivePusherInfo.setVisibility(View.GONE);
        // Stores the presenter's push address and room id for startPublish, replacing the values
        // taken from the start info.
        this.pushUrl = pushUrl;
        this.roomId = roomId;
        TcLoginMgrUtil.TcLogin(new TcLoginMgrUtil.Callback() {
            @Override
            public void onSuccess() {
                startPublish();
            }

            @Override
            public void onFailure(int code, String msg) {
                // Codes -10 and -1 show the login message itself; any other failure shows a
                // generic network message.
                if (code == -10 || code == -1) {
                    ToastUtil.showToast(msg + "，稍后尝试....");
                } else {
                    ToastUtil.showToast("网络链接异常，请稍后尝试....");
                }
                liveInfoLl.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * 刷新观看人数
     */
    private void setMemberCount() {
        // Asks the room for the group's member number and shows it as "N观看"; errors leave the old
        // text as it was.
        mLiveRoom.getGroupInfo(mGroupId, new IMLVBLiveRoomListener.GetGroupInfoCallback() {
            @Override
            public void onSuccess(String MemberNum) {
                mMemberCount.setText(String.format(Locale.CHINA, "%s观看", MemberNum));
            }

            @Override
            public void onError(int errCode, String errInfo) {

            }
        });
    }

    private String roomId;
    private String pushUrl;

    @Override
    public void endLive() {

    }

    /**
     * 点赞数量回调，随后显示直播结束详情
     *
     * @param likeCount
     */
    @Override
    public void setLiveLike(String likeCount) {

        // The server count replaces the local like counter; an empty string keeps the local count,
        // e.g. likeCount "12" sets mHeartCount to 12.
        if (!TextUtils.isEmpty(likeCount)) {
            mHeartCount = Integer.valueOf(likeCount);
        }
        showPublishFinishDetailsDialog();
    }

    /**
     * 加入房间
     *
     * @param bean
     * @param info
     * @param anchorBean
     */
    @Override
    public void goToRoom(LiveStartRoomBean bean, LiveStartInfoBean info, LiveAnchorBean anchorBean) {

    }


    /**
     * Runs on the main thread. Events from the product, coupon and settings pages are turned into
     * room custom messages with commands 6, 7 and 8, or into a mirror change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(MessageEventEntity event) {
        Log.w(TAG, "MessageEventEntity = " + GsonUtil.createGsonString(event));
        Log.w(TAG, "userEventBus");
        switch (event.getType()) {
            case CommonEvent.LIVE_EXPLAIN_PRODUCT:
                sendCustomMessage(event.getObject().toString(), 6);
                break;
            case CommonEvent.LIVE_CANCEL_PRODUCT:
                sendCustomMessage(event.getObject().toString(), 8);
                break;
            case CommonEvent.LIVE_SEND_COUPON:
                sendCustomMessage(event.getObject().toString(), 7);
                break;
            case CommonEvent.LIVE_SEND_MIRROR:
                // Boolean.valueOf is true only for the text "true" in any letter case; any other
                // payload turns mirroring off.
                isMirror = Boolean.valueOf(event.getObject().toString());
                if (mLiveRoom != null) {
                    mLiveRoom.switchMirror(isMirror);
                }
                break;
        }

    }

    /**
     * 发起互动播放
     */
    private void startPlay() {
        // Guard so a second status-7 callback does not enter the room twice.
        if (mPlaying) {
            return;
        }
        mLiveRoom.setSelfProfile(mNickName, mAvatarPicUrl);
        mLiveRoom.setListener(LiveAnchorActivity.this);

        // With no playback address there is nothing to enter, so the screen closes after the
        // toast.
        if (TextUtils.isEmpty(pullUrl)) {
            ToastUtil.showToast("pullUrl is error");
            finish();
        } else {
            mLiveRoom.enterRoom(mGroupId, pullUrl, mTXCloudVideoView, new IMLVBLiveRoomListener.EnterRoomCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                    LogUtil.d("加入房间失败，Error:" + errCode);
                    TCELKReportMgr.getInstance().reportELK("live_play", TCUserMgr.getInstance().getUserId(), -10001, "进入LiveRoom失败", null);
                }

                @Override
                public void onSuccess() {
                    Log.w(TAG, "mLiveRoom.isPlaying() = " + mLiveRoom.isPlaying());
                    // Success marks the room entered and the live as running, so later start taps
                    // go to startIm and onPause may pause the push.
                    mPlaying = true;
                    pushIng = 1;
                    TCELKReportMgr.getInstance().reportELK("live_play", TCUserMgr.getInstance().getUserId(), 10000, "进入LiveRoom成功", null);
                }
            });
        }

    }

    /**
     * 创建聊天房间 IM
     */
    private void startIm() {

        // The IM group info is a JSON object with title, cover and location; if JSON building
        // fails, the plain title is used.
        String info = null;
        try {
            JSONObject obj = new JSONObject().put("title", mTitle).put("frontcover", mCoverPicUrl).put("location", mLocation);
            info = JSONObjectInstrumentation.toString(obj);
        } catch (JSONException e) {
            info = mTitle;
        }

        // Creates the IM group for mGroupId; on any creation error the code falls back to joining
        // the existing group.
        mLiveRoom.createIMGroup(mGroupId, info, pushUrl, new IMLVBLiveRoomListener.CreateRoomCallback() {
            @Override
            public void onSuccess(String imGroupId) {
                setMemberCount();
                Log.w(TAG, String.format("创建直播群%s成功", imGroupId));
                rlMessageInput.setVisibility(View.VISIBLE);
                liveInfoLl.setVisibility(View.GONE);
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                Log.w(TAG, String.format("创建直播群错误, code=%s,error=%s", errorCode, errorInfo));

                // Creation failing (for example because the group already exists) falls through to
                // joinIMGroup with the same id.
                joinIm();
            }
        });
    }

    private void joinIm() {
        // On success it does the same UI work as a successful create: member count fetch, input
        // bar shown, info card hidden.
        mLiveRoom.joinIMGroup(mGroupId, new IMLVBLiveRoomListener.EnterRoomCallback() {
            @Override
            public void onSuccess() {
                setMemberCount();
                Log.w(TAG, String.format("创建直播群%s成功", roomId));
                rlMessageInput.setVisibility(View.VISIBLE);
                liveInfoLl.setVisibility(View.GONE);
            }

            @Override
            public void onError(int errCode, String errInfo) {
                LogUtil.d("加入房间失败，Error:" + errCode);
            }
        });
    }

    /**
     * 关闭播放互动
     */
    private void stopPlay() {
        // Only acts after a room was entered or created; the listener is cleared right away
        // without waiting for the exit callback.
        if (mPlaying) {
            if (mLiveRoom != null) {

                // Sends command 3 to the room first, the same command that onRecvRoomCustomMsg
                // treats as a member leaving.
                mLiveRoom.sendRoomCustomMsg(String.valueOf(3), "", null);
                mLiveRoom.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        LogUtil.d("exit room error : " + errorMsg);
                    }

                    @Override
                    public void onSuccess() {
                        LogUtil.d("exit room success ");
                    }
                });

                // mPlaying is reset before exitRoom reports back, so a start tap made meanwhile
                // asks for the live status again.
                mPlaying = false;
                mLiveRoom.setListener(null);
            }
        }
    }

    private void startPreview() {

        // Without the recording permission nothing starts here; the code-100 branch of
        // onRequestPermissionsResult calls this method again once every permission is granted.
        if (!TCUtils.checkRecordPermission(this)) {
            return;
        }

        mTXCloudVideoView.setVisibility(View.VISIBLE);
        mLiveRoom.startLocalPreview(frontCamera, mTXCloudVideoView);
        // Applies BeautyParams' default style and levels to the room's beauty manager each time
        // the preview starts.
        BeautyParams mBeautyParams = new BeautyParams();
        mLiveRoom.getBeautyManager().setBeautyStyle(mBeautyParams.mBeautyStyle);
        mLiveRoom.getBeautyManager().setBeautyLevel(mBeautyParams.mBeautyLevel);
        mLiveRoom.getBeautyManager().setWhitenessLevel(mBeautyParams.mWhiteLevel);
        mLiveRoom.getBeautyManager().setRuddyLevel(mBeautyParams.mRuddyLevel);
        mLiveRoom.getBeautyManager().setFaceSlimLevel(mBeautyParams.mFaceSlimLevel);
        mLiveRoom.getBeautyManager().setEyeScaleLevel(mBeautyParams.mBigEyeLevel);
        // The activity becomes the room listener here, before publishing, so room errors during
        // createRoom reach onError.
        mLiveRoom.setListener(this);

        // Hands the room a bitmap decoded from the pause_publish drawable through
        // setCameraMuteImage.
        mLiveRoom.setCameraMuteImage(BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.pause_publish));
    }

    protected void startPublish() {

        // The start time is set before the permission check, so a call that returns early still
        // updates it.
        mStartPushPts = System.currentTimeMillis();
        if (!TCUtils.checkRecordPermission(this)) {
            return;
        }

        // The plain title is the fallback when the JSON cannot be built; the JSON holds title,
        // cover and location as in startIm.
        String info = mTitle;
        try {
            JSONObject obj = new JSONObject().put("title", mTitle).put("frontcover", mCoverPicUrl).put("location", mLocation);
            info = JSONObjectInstrumentation.toString(obj);
        } catch (JSONException ignored) {

        }

        // No room is created without a push address, and in that case neither callback nor UI
        // change happens.
        if (!TextUtils.isEmpty(pushUrl)) {
            mLiveRoom.createRoom(roomId, info, pushUrl, new IMLVBLiveRoomListener.CreateRoomCallback() {
                @Override
                public void onSuccess(String roomId) {
                    onCreateRoomSuccess();
                    Log.w(TAG, String.format("创建直播间%s成功", roomId));
                }

                @Override
                public void onError(int errorCode, String errorInfo) {
                    Log.w(TAG, String.format("直播间错误, code=%s,error=%s", errorCode, errorInfo));
                    Log.w(TAG, "xxxxxxxx");
                    Log.w(TAG, "playFlag1 = " + playFlag);
                    // Marks the failure so onResume retries preview and publish when the screen
                    // comes back.
                    playFlag = -1;
                    Log.w(TAG, "playFlag2 = " + playFlag);
                    showErrorAndQuit(errorCode, "由于网络断开推流失败，请点击确定退出在重新进入连接");
                }
            });
        }
    }

    /**
     * 1 normally; -1 after createRoom failed, which makes onResume restart the preview and publish
     * once and set it back to 1.
     */
    private int playFlag = 1;

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        // State 2 means onPause or onStop really paused the push, so only that case resumes it;
        // states 3 to 7 mean the stream kept running and only the UI is restored.
        if (pushIng == 2) {
            pushIng = 1;
            mLiveRoom.resumePush();
            liveInfoLl.setVisibility(View.GONE);
            rlMessageInput.setVisibility(View.VISIBLE);
        } else if (pushIng > 2) {
            pushIng = 1;
            liveInfoLl.setVisibility(View.GONE);
            rlMessageInput.setVisibility(View.VISIBLE);
        }

        // Retry after a failed createRoom: the listener is set again, because showErrorAndQuit's
        // stopPublish cleared it, and preview and publish run once more.
        if (playFlag == -1) {
            Log.w(TAG, "playFlag3= " + playFlag);
            playFlag = 1;
            Log.w(TAG, "playFlag4 = " + playFlag);
            mLiveRoom.setListener(this);
            startPreview();
            startPublish();
        }
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onPause() {

        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        // Only a running push (1) is paused and marked 2; states 3 to 7 keep the stream live while
        // an H5 page or share target is in front.
        if (pushIng == 1) {
            pushIng = 2;
            mLiveRoom.pausePush();
        }
        // Closes the loading HUD that share positions 1 and 2 opened.
        AlertViewUtils.loadingDismiss(kProgressHUD);
        ActivityInfo.endPauseActivity(getClass().getName());
    }

    @Override
    protected void onStop() {
        ActivityInfo.stopActivity();
        super.onStop();
        // Same rule as onPause; if onPause already set 2, nothing happens here.
        if (pushIng == 1) {
            pushIng = 2;
            mLiveRoom.pausePush();
        }

    }

    /**
     * Order matters: startIm opens the chat group, mPlaying makes later start taps go to startIm,
     * and pushIng 1 lets onPause pause the push from now on.
     */
    protected void onCreateRoomSuccess() {
        startIm();
        mPlaying = true;
        //显示直播信息栏
        layoutLivePusherInfo.setVisibility(View.VISIBLE);
        //开启动画
        startRecordAnimation();
        mPresenter.requestInitLive();
        pushIng = 1;
        //开启计时器
        startTimer();
    }

    /**
     * A room that was entered or created leaves through stopPlay, which also sends command 3;
     * otherwise exitRoom is called directly.
     */
    protected void stopPublish() {

        if (mPlaying) {
            stopPlay();
        } else {
            mLiveRoom.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
                @Override
                public void onSuccess() {
                    Log.i(TAG, "exitRoom Success");
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    Log.e(TAG, "exitRoom failed, errorCode = " + errorCode + " errMessage = " + errorMessage);
                }
            });
        }
        // Clears the listener in both branches so late room events no longer reach this activity.
        mLiveRoom.setListener(null);

        // The audio panel is released once and the field cleared; dispatchTouchEvent checks for
        // null for this reason.
        if (mPanelAudioControl != null) {
            mPanelAudioControl.unInit();
            mPanelAudioControl = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the blinking dot, the live timer and pending handler work, and unregisters from
        // EventBus, undoing what doBusiness and onCreateRoomSuccess started.
        stopRecordAnimation();
        stopTimer();
        if (mMainHandler != null) {
            mMainHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch whose raw Y lies above the open audio panel's top closes the panel and shows the
        // input bar; the touch is still dispatched normally afterwards.
        if (mPanelAudioControl != null && mPanelAudioControl.getVisibility() != View.GONE &&
                ev.getRawY() < mPanelAudioControl.getTop()) {
            mPanelAudioControl.setVisibility(View.GONE);
            mPanelAudioControl.hideAudioPanel();
            rlMessageInput.setVisibility(View.VISIBLE);
        }

        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void onRecvRoomTextMsg(String roomid, String userId, String userName, String userAvatar, String msg) {
        // Plain room text messages are shown in the chat list with the sender's name and avatar.
        handleTextMsg(new TCSimpleUserInfo(userId, userName, userAvatar), msg);
    }

    @Override
    public void onRecvRoomCustomMsg(String roomid, String userId, String userName, String userAvatar, String cmd, String message) {
        TCSimpleUserInfo userInfo = new TCSimpleUserInfo(userId, userName, userAvatar);
        int command;
        try {
            // Commands are decimal strings; anything that does not parse is logged and dropped.
            command = Integer.parseInt(cmd);
        } catch (NumberFormatException e) {
            Log.w(TAG, "unknown custom msg cmd: " + cmd);
            return;
        }
        // Incoming commands: 1 text, 2 join, 3 leave, 4 like, 5 danmaku, 9 purchase; any other
        // number, including 6 to 8 that this screen sends, is ignored.
        switch (command) {
            case 1:
                handleTextMsg(userInfo, message);
                break;
            case 2:
                handleMemberJoinMsg(userInfo);
                // A join shows "<name> 进入直播间", slides it in and fades its alpha from 1 to 0 over
                // 1500 ms, so each new join restarts the banner at full opacity.
                addRoomNameText.setText(String.format("%s 进入直播间", userName));
                addRoomNameText.setVisibility(View.VISIBLE);
                addRoomNameText.setAlpha(1);
                addRoomNameText.setAnimation(AnimationUtils.makeInAnimation(this.mContext, true));
                ObjectAnimator animator = ObjectAnimator.ofFloat(addRoomNameText, "alpha", 1, 0);
                animator.setDuration(1500);
                animator.start();
                break;
            case 3:
                handleMemberQuitMsg(userInfo);
                break;
            case 4:
                handlePraiseMsg(userInfo);
                break;
            case 5:
                handleDanmuMsg(userInfo, message);
                break;
            case 9:
                handleBuyMsg(userInfo, message);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRoomDestroy(String roomid) {
        // Shows the info card again so the anchor can start over after the room is gone.
        TXLog.w(TAG, "room closed");
        ToastUtil.showToast("房间已解散,请重新发起群聊");
        liveInfoLl.setVisibility(View.VISIBLE);

    }

    @Override
    public void onError(int errorCode, String errorMsg, Bundle extraInfo) {
        // -7 stops publishing and closes the screen; 2004 and 2103 are only logged; -2301 leaves
        // the room and closes; all other codes are ignored.
        if (errorCode == -7) {
            ToastUtil.showToast("您的账号在异地登录，请及时查看");
            stopPublish();
            finish();
        } else if (errorCode == 2004) {
            Log.w(TAG, "视频播放开始.....");
        } else if (errorCode == 2103) {
            Log.w(TAG, "重连尝试.....");
        } else if (errorCode == -2301) {
            Log.w(TAG, "拉流失败.....");
            ToastUtil.showToast("直播视频获取失败，请稍后再来");
            stopPlay();
            finish();
        }

    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {

    }

    @Override
    public void onDebugLog(String line) {
        // Forwards the room's debug lines to logcat under this class's tag.
        Log.d(TAG, line);
    }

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
    public void onError(String errorMsg) {

    }

    @Override
    public void onKickoutJoinAnchor() {

    }

    @Override
    public void onQuitRoomPK(AnchorInfo anchorInfo) {

    }

    @Override
    public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason) {

    }

    @Override
    public void onRequestRoomPK(AnchorInfo anchorInfo) {

    }

    /**
     * 收到文本消息
     */
    protected void handleTextMsg(TCSimpleUserInfo userInfo, String text) {
        // Text entries use type 0 and carry the sender's avatar and id, like the anchor's own
        // messages in onTextSend.
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(userInfo.nickname);
        entity.setContent(text);
        entity.setType(0);


        entity.setGuestHead(userInfo.avatar);
        entity.setGrpSendName(userInfo.nickname);
        entity.setGuestId(userInfo.userid);
        notifyMsg(entity);
    }

    /**
     * 收到成员加入消息
     */
    protected void handleMemberJoinMsg(TCSimpleUserInfo userInfo) {

        // Both counters rise, but the display is refreshed from the server through setMemberCount
        // rather than from these values.
        mTotalMemberCount++;
        mCurrentMemberCount++;

        setMemberCount();

    }

    /**
     * 收到成员退出消息
     */
    protected void handleMemberQuitMsg(TCSimpleUserInfo userInfo) {
        // Duplicate leave messages cannot push the local count below zero; the extra one is only
        // logged.
        if (mCurrentMemberCount > 0) {
            mCurrentMemberCount--;
        } else {
            Log.d(TAG, "接受多次退出请求，目前人数为负数");
        }

        setMemberCount();

    }

    /**
     * 收到点赞消息
     */
    protected void handlePraiseMsg(TCSimpleUserInfo userInfo) {

        // Each like adds one floating heart and one to the local counter.
        mHeartLayout.addFavor();
        mHeartCount++;
    }

    /**
     * Purchase messages appear as chat text "购买了 " followed by the payload, with no avatar or
     * sender id set.
     */
    public void handleBuyMsg(TCSimpleUserInfo userInfo, String buyMsgName) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(userInfo.nickname);
        entity.setContent("购买了 " + buyMsgName);
        entity.setType(0);
        notifyMsg(entity);
    }

    /**
     * 收到弹幕消息
     */
    protected void handleDanmuMsg(TCSimpleUserInfo userInfo, String text) {
        // A danmaku message goes into the chat list like a text message and, when the manager
        // exists, also flies across the danmaku view.
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(userInfo.nickname);
        entity.setContent(text);
        entity.setType(0);

        entity.setGuestHead(userInfo.avatar);
        entity.setGrpSendName(userInfo.nickname);
        entity.setGuestId(userInfo.userid);
        notifyMsg(entity);


        if (mDanmuMgr != null) {
            mDanmuMgr.addDanmu(userInfo.avatar, userInfo.nickname, text);
        }
    }

    /**
     * 显示输入框
     */
    private void showInputMsgDialog() {
        // The dialog is stretched to the full display width and asks for the keyboard to be shown
        // when it opens.
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.setCancelable(true);
        mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mInputTextMsgDialog.show();
    }

    @Override
    public void onTextSend(String msg, boolean danmuOpen) {
        // Empty text is dropped; longer text is measured in UTF-8 bytes and rejected above 160,
        // e.g. 53 Chinese characters (159 bytes) pass while 54 (162 bytes) do not.
        if (msg.length() == 0) {
            return;
        }
        try {
            int length = msg.getBytes("utf8").length;
            if (length > 160) {
                Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }
        TCChatEntity entity = new TCChatEntity();
        // The anchor's own message is added locally with the sender shown as "我" before it is
        // sent, so it appears whether or not sending succeeds.
        entity.setSenderName("我");
        entity.setContent(msg);
        entity.setType(0);
        entity.setGuestHead(mAvatarPicUrl);
        entity.setGrpSendName("我");
        entity.setGuestId(mUserId);
        notifyMsg(entity);

        // With danmaku on, the text is shown in the danmaku view and sent as custom command 5;
        // otherwise it goes out as a plain room text message.
        if (danmuOpen) {
            //弹幕消息
            if (mDanmuMgr != null) {
                mDanmuMgr.addDanmu(TCUserMgr.getInstance().getAvatar(), TCUserMgr.getInstance().getNickname(), msg);
            }
            mLiveRoom.sendRoomCustomMsg(String.valueOf(5), msg, new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
                @Override
                public void onSuccess() {
                    Log.d(TAG, "sendRoomDanmuMsg success");
                }

                @Override
                public void onError(int errorCode, String errorInfo) {
                    Log.w(TAG, "sendRoomDanmuMsg error: " + errorInfo);
                }
            });
        } else {
            //文本消息
            mLiveRoom.sendRoomTextMsg(msg, new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
                @Override
                public void onSuccess() {
                    Log.d(TAG, "sendRoomTextMsg success:");
                }

                @Override
                public void onError(int errorCode, String errorInfo) {
                    Log.d(TAG, "sendRoomTextMsg error:");
                }
            });
        }
    }

    /**
     * Sends payload msg with the command number as a decimal string, e.g. type 6 becomes "6";
     * results are only printed.
     */
    public void sendCustomMessage(String msg, int type) {
        mLiveRoom.sendRoomCustomMsg(type + "", msg, new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
            @Override
            public void onSuccess() {
                System.out.println("----------------------onSuccess--------------");
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                System.out.println("----------------------onError--------------");

            }
        });
    }

    /**
     * 刷新消息列表
     *
     * @param entity 消息实体
     */
    private void notifyMsg(final TCChatEntity entity) {
        // Changes to the list and adapter happen on the UI thread because room callbacks may
        // arrive on other threads.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Once the list passes 1000 entries the oldest are dropped down to 900, e.g. 1001
                // entries become 900, then the new one makes 901; at exactly 1000 nothing is
                // trimmed.
                if (mArrayListChatEntity.size() > 1000) {
                    while (mArrayListChatEntity.size() > 900) {
                        mArrayListChatEntity.remove(0);
                    }
                }
                Log.e("LiveDebug", "当前状态---" + entity.getType());
                // A type-2 entry is inserted before the last entry, e.g. [a, b, c] becomes [a, b,
                // x, c]; the entries built in this class all use type 0 and go at the end.
                if (entity.getType() == 2) {
                    mArrayListChatEntity.add(mArrayListChatEntity.size() - 1, entity);
                } else {
                    mArrayListChatEntity.add(entity);
                }
                mChatMsgListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 显示直播结束详情
     */
    protected void showPublishFinishDetailsDialog() {
        // Passes the formatted live time, like count and total join count to the summary fragment,
        // which cannot be cancelled.
        FinishDetailDialogFragment dialogFragment = new FinishDetailDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("time", TCUtils.formattedTime(mSecond));
        bundle.putString("heartCount", String.format(Locale.CHINA, "%d", mHeartCount));
        bundle.putString("totalMemberCount", String.format(Locale.CHINA, "%d", mTotalMemberCount));
        dialogFragment.setArguments(bundle);
        dialogFragment.setCancelable(false);
        if (dialogFragment.isAdded()) {
            dialogFragment.dismiss();
        } else {
            dialogFragment.show(getFragmentManager(), "");
        }

    }

    /**
     * With isFinishEnable false, confirming ends the live on the server, stops publishing and asks
     * for the like count, whose setLiveLike callback shows the summary. With true, publishing
     * stops at once and confirming shows the summary directly.
     */
    public void showExitInfoDialog(String title, Boolean isFinishEnable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ConfirmDialogStyle);
        builder.setCancelable(true);
        builder.setTitle(title);
        if (!isFinishEnable) {
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    mPresenter.requestEndLive();
                    stopPublish();
                    mPresenter.likeLikeGet();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            // In this branch publishing stops as soon as the dialog is built, before the user
            // confirms.
            stopPublish();
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    showPublishFinishDetailsDialog();
                }
            });
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        // Taps outside the dialog do not close it; the back key still can, since
        // setCancelable(true) was set on the builder.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 显示错误信息
     *
     * @param errorMsg
     */
    protected void showErrorAndQuit(int errorCode, String errorMsg) {
        // Timer and publishing stop first, so they stop even when the error dialog is not shown.
        stopTimer();
        stopPublish();

        // The error dialog is shown only once per instance and never while finishing, so repeated
        // errors do not stack dialogs.
        if (mErrDlgFragment.isAdded() || isFinishing()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("errorCode", errorCode);
        bundle.putString("errorMsg", errorMsg);
        mErrDlgFragment.setArguments(bundle);
        mErrDlgFragment.setCancelable(false);

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.add(mErrDlgFragment, "loading");
        // commitAllowingStateLoss lets the dialog be added from room callbacks that may run after
        // the activity state was saved.
        fragmentTransaction.commitAllowingStateLoss();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                // Any single denied permission under code 100 shows the error dialog with -1314;
                // only when all are granted does the preview start.
                for (int ret : grantResults) {
                    if (PackageManager.PERMISSION_GRANTED != ret) {
                        showErrorAndQuit(-1314, "获取权限失败");
                        return;
                    }

                }
                // 权限全部通过后开始预览
                startPreview();
                break;
            case REQUEST_CODE:
                // The location lookup starts under this code without checking the grant results;
                // the listener's error path then shows the failure text.
                LocationManager.getInstance().startLocation(aMapLocationListener);
                break;
        }
    }

    /**
     * 开始录屏动画
     */
    private void startRecordAnimation() {
        mRecordBall.setVisibility(View.VISIBLE);
        // The record dot fades 1 → 0 → 1 every second, repeating until stopRecordAnimation cancels
        // it in onDestroyView.
        mObjAnim = ObjectAnimator.ofFloat(mRecordBall, "alpha", 1f, 0f, 1f);
        mObjAnim.setDuration(1000);
        mObjAnim.setRepeatCount(ValueAnimator.INFINITE);
        mObjAnim.start();
    }

    /**
     * 停止录屏动画
     */
    private void stopRecordAnimation() {
        if (mObjAnim != null) {
            mObjAnim.cancel();
        }
    }

    /**
     * 直播时间
     *
     * @param second
     */
    private void onBroadcasterTimeUpdate(long second) {
        // The clock text is not updated while the control layer is being swiped; the next tick
        // after the swipe shows the current time.
        if (!mTCSwipeAnimationController.isMoving()) {
            mBroadcastTime.setText(TCUtils.formattedTime(second));
        }
    }

    /**
     * 开启计时器
     */
    private void startTimer() {
        if (mBroadcastTimer == null) {
            // A daemon timer, so it does not keep the process alive; the first tick comes after
            // one second and then every second.
            mBroadcastTimer = new Timer(true);
            mBroadcastTimerTask = new BroadcastTimerTask();
            mBroadcastTimer.schedule(mBroadcastTimerTask, /*延时*/1000, /*周期*/1000);
        }
    }

    /**
     * 关闭计时器
     */
    private void stopTimer() {
        // The task and the timer thread are both cancelled, and the timer is cleared so a later
        // startTimer can schedule a new one.
        if (mBroadcastTimer != null) {
            mBroadcastTimerTask.cancel();
            mBroadcastTimer.cancel();
            mBroadcastTimer = null;
        }
    }

    /**
     * 定义定时任务
     */
    private class BroadcastTimerTask extends TimerTask {
        @Override
        public void run() {
            // The counter is changed on the timer thread, and only the label update is posted to
            // the UI thread.
            mSecond++;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //更新直播时长
                    onBroadcasterTimeUpdate(mSecond);
                }
            });
        }
    }

    private AMapLocationListener aMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Error code 0 means success: longitude and latitude go to the presenter as strings,
            // are uploaded, and the address replaces the label.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                mPresenter.setLocation(aMapLocation.getLongitude() + "", aMapLocation.getLatitude() + "");
                mPresenter.requestUploadLocation();
                liveLocationText.setText(aMapLocation.getAddress());
                liveLocationText.setTextColor(getResources().getColor(R.color.white));
            } else {
                if (aMapLocation == null) {
                    Log.w(TAG, "aMapLocation==null");
                } else {
                    Log.w(TAG, "aMapLocation.getErrorCode()== " + aMapLocation.getErrorCode());
                }
                // On failure the label stops reading "定位中...", so the next tap on it runs
                // checkLocation again.
                liveLocationText.setText("定位失败，重新定位");
            }
        }
    };

    /**
     * 检查地址
     */
    private void checkLocation() {
        // Runtime permission checks exist only from Android 6.0 on; on older versions the lookup
        // starts immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(LiveAnchorActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Without the permission, the lookup starts later from onRequestPermissionsResult
                // under REQUEST_CODE, and the label is not set to "定位中..." in that path.
                ActivityCompat.requestPermissions(LiveAnchorActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE);
            } else {
                liveLocationText.setText("定位中...");
                liveLocationText.setTextColor(getResources().getColor(R.color.white));
                LocationManager.getInstance().startLocation(aMapLocationListener);
            }
        } else {
            liveLocationText.setText("定位中...");
            liveLocationText.setTextColor(getResources().getColor(R.color.white));
            LocationManager.getInstance().startLocation(aMapLocationListener);
        }
    }

}
