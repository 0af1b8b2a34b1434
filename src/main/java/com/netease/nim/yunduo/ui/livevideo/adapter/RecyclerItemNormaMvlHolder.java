/*
 * Runs one page of a swipeable live-stream viewer. Once bound to a VideoLiveInfoBean, the holder
 * loads anchor, product and like data through LiveAudiencePresenter, joins the room's IM group and
 * pulls the RTMP stream through the shared MLVBLiveRoom. The presenter fills the UI through the
 * LiveAudienceContract.view callbacks, and room events arrive through the IMLVBLiveRoomListener
 * callbacks, where custom messages are numbered commands 1 to 9. A Handler retries failed steps
 * after HEART_TIME ms: message 0 restarts playback, 1 re-queries the live status and 2 rejoins IM.
 * The host calls onBind, then onResume and onPause as the page shows or hides, and onDestroy to
 * tear down.
 */
package com.netease.nim.yunduo.ui.livevideo.adapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.galsalor.lib_common.bean.SharedInfo;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.SharedPreferencesUtil;
import com.galsalor.lib_common.utils.ToastUtil;
import com.galsalor.lib_common.utils.cache.LocalCacheUtils;
import com.galsalor.lib_shared.dialog.SharedCommonDialog;
import com.kaopiz.kprogresshud.AlertViewUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.MessageEventEntity;
import com.netease.nim.yunduo.constants.CommonEvent;
import com.netease.nim.yunduo.ui.livevideo.MoveSmoothActivity;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveAnchorBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LivePopupBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveStartAudienceBean;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoInfoBean;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoLiveInfoBean;
import com.netease.nim.yunduo.ui.livevideo.mvp.audience.LiveAudienceContract;
import com.netease.nim.yunduo.ui.livevideo.mvp.audience.LiveAudiencePresenter;
import com.netease.nim.yunduo.ui.livevideo.util.SoftKeyBroadManager;
import com.netease.nim.yunduo.ui.livevideo.util.TcLoginMgrUtil;
import com.netease.nim.yunduo.ui.livevideo.widget.dialog.AnchorInfoDialog;
import com.netease.nim.yunduo.ui.livevideo.widget.dialog.CouponDialog;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.ImageUtils;
import com.netease.nim.yunduo.utils.LogUtil;
import com.netease.nim.yunduo.utils.SystemUtil;
import com.tencent.liteav.demo.lvb.liveroom.IMLVBLiveRoomListener;
import com.tencent.liteav.demo.lvb.liveroom.MLVBLiveRoom;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.AnchorInfo;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.AudienceInfo;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.MLVBCommonDef;
import com.tencent.qcloud.xiaozhibo.audience.TCFrequeControl;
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

import master.flame.danmaku.ui.widget.DanmakuView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The holder is its own presenter view, chat-input listener and live-room listener, so one
 * instance receives presenter results, typed messages and stream or IM events. The last two come
 * in through the room listener, which startPlay installs.
 */
public class RecyclerItemNormaMvlHolder extends RecyclerItemBaseHolder implements LiveAudienceContract.view, TCInputTextMsgDialog.OnTextSendListener, IMLVBLiveRoomListener {
    @BindView(R.id.audience_play_root)
    RelativeLayout audiencePlayRoot;
    /**
     * Delay in milliseconds for every retry scheduled on handler: a restart after pause state 7, a
     * status re-check after a pull failure, and an IM rejoin after a failed join.
     */
    public static final long HEART_TIME = 2000;
    public static final String TAG = "ftx";
    /**
     * Bound to the main looper. notifyMsg posts through it, so the chat list and its adapter
     * change on the UI thread whatever thread a room callback arrives on.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    protected Context mContext;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.anchor_tv_broadcasting_time)
    TextView mTvPusherName;
    @BindView(R.id.anchor_tv_member_counts)
    TextView mMemberCount;
    @BindView(R.id.anchor_iv_head_icon)
    ImageView mIvAvatar;
    @BindView(R.id.anchor_rv_avatar)
    RecyclerView mUserAvatarList;
    @BindView(R.id.heart_layout)
    TCHeartLayout mHeartLayout;
    @BindView(R.id.btn_message_input)
    ImageView btnMessageInput;
    @BindView(R.id.im_msg_listview)
    ListView mListViewMsg;
    @BindView(R.id.anchor_iv_record_ball)
    ImageView anchorIvRecordBall;
    @BindView(R.id.btn_like)
    ImageView btnLike;
    @BindView(R.id.anchor_message_ll)
    LinearLayout anchorMessageLl;
    @BindView(R.id.anchor_rl_controllLayer)
    RelativeLayout mControlLayer;
    @BindView(R.id.audience_background)
    ImageView mBgImageView;
    @BindView(R.id.anchor_iv_head_rl)
    RelativeLayout anchorIvHeadRl;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.heart_rl)
    RelativeLayout heartRl;
    @BindView(R.id.anchor_attention_img)
    ImageView anchorAttentionImg;
    @BindView(R.id.add_room_name_text)
    TextView addRoomNameText;
    private ErrorDialogFragment mErrDlgFragment = new ErrorDialogFragment();
    /**
     * Set true only in the enterRoom success callback, and only while pullFail is still true.
     * stopPlay, stopVideoPlay and handler message 0 exit the stream only when it is true, and each
     * of them clears it first.
     */
    private boolean mPlaying = false;
    /**
     * Stays true until event 2004 reports that video has started. startPlay, enterRoom errors and
     * event -2301 set it back to true. setLiveState(7) reads it to decide whether to draw the
     * pause overlay.
     */
    private boolean pullFail = true;
    @BindView(R.id.live_pusher_info_ll)
    LinearLayout livePusherInfoLl;
    @BindView(R.id.rl_message_input)
    RelativeLayout rlMessageInput;

    private long mHeartCount = 0;
    private String mGroupId = "";
    private String mUserId = "";
    private String mNickname = "";
    private String pullUrl = "";
    private String mAvatar = "";
    private String now_index_db = "0";
    private String move_db = "0";
    private String roomId = "";
    private String mPusherId;
    private TCUserAvatarListAdapter mAvatarListAdapter;
    /**
     * Seeded in onBind from the bean's audience amount, raised by one in initView for the local
     * viewer, and then changed by join and quit messages. Going back reports it minus one, never
     * below 0.
     */
    private long mCurrentAudienceCount;
    private TCChatMsgListAdapter mChatMsgListAdapter;
    /**
     * Backing list of the chat adapter. Only notifyMsg adds to or trims it, always inside a
     * main-thread post.
     */
    private ArrayList<TCChatEntity> mArrayListChatEntity = new ArrayList<>();

    private TCFrequeControl mLikeFrequeControl;
    private TCInputTextMsgDialog mInputTextMsgDialog;

    private long mStartPlayPts;

    private TCSwipeAnimationController mTCSwipeAnimationController;

    private Timer mNoticeTimer;
    private Toast mNoticeToast;
    /**
     * 直播间界面
     */
    private MLVBLiveRoom mLiveRoom;
    @BindView(R.id.anchor_video_view)
    TXCloudVideoView mTXCloudVideoView;
    @BindView(R.id.anchor_danmaku_view)
    DanmakuView mDanmuView;
    @BindView(R.id.begin_time_text)
    TextView beginTimeText;
    @BindView(R.id.live_comment_img)
    ImageView liveCommentImg;
    @BindView(R.id.live_comment_num_text)
    TextView liveCommentNumText;
    @BindView(R.id.live_like_num_text)
    TextView liveLikeNumText;
    @BindView(R.id.live_gift_img)
    ImageView liveGiftImg;
    @BindView(R.id.live_share_img)
    ImageView liveShareImg;
    @BindView(R.id.live_coupon_img)
    ImageView liveCouponImg;
    private TCDanmuMgr mDanmuMgr;
    @BindView(R.id.layout_live_goods)
    LinearLayout layoutLiveGoods;
    @BindView(R.id.live_goods_img)
    ImageView liveGoodsImg;
    @BindView(R.id.live_rank_num_text)
    TextView liveRankNumText;
    @BindView(R.id.live_goods_name_text)
    TextView liveGoodsNameText;
    @BindView(R.id.live_goods_money_text)
    TextView liveGoodsMoneyText;
    @BindView(R.id.live_goods_cart_img)
    ImageView liveGoodsCartImg;
    @BindView(R.id.live_goods_rl)
    RelativeLayout liveGoodsRl;
    @BindView(R.id.live_cart_img)
    ImageView liveCartImg;
    @BindView(R.id.live_cart_num_text)
    TextView liveCartNumText;
    @BindView(R.id.live_cart_rl)
    RelativeLayout liveCartRl;
    private SharedCommonDialog dialog;
    /**
     * Set to 1 by showDialog. dismissDialog closes the coupon dialog only when this is 1.
     */
    private int pupFlag = 0;
    private LiveAudiencePresenter presenter;
    private String now_index;
    String mPusherId_new;
    String mGroupId_new;
    String roomId_new;
    String pullUrl_new;
    long mCurrentAudienceCount_new;
    /**
     * Binds the views, registers for EventBus events and creates the presenter with this holder as
     * its view. onDestroy must run later to unregister, or EventBus keeps a reference to the
     * holder.
     */
    public RecyclerItemNormaMvlHolder(Context mContext, View itemView) {
        super(itemView);
        this.mContext = mContext;
        ButterKnife.bind(this, itemView);
        EventBus.getDefault().register(this);
        presenter = new LiveAudiencePresenter(this, mContext);
    }

    /**
     * Delivered on the main thread, while the holder is registered, which lasts from the
     * constructor to onDestroy. Only LIVE_BUY_PRODUCT events do anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(MessageEventEntity messageEventEntity) {
        Log.w("ftx", "MessageEventEntity = " + GsonUtil.createGsonString(messageEventEntity));

        if (messageEventEntity.getType() == CommonEvent.LIVE_BUY_PRODUCT) {
            Log.w("ftx", "MessageEventEntity 2 = " + GsonUtil.createGsonString(messageEventEntity));
            Log.w("ftx", "entity.getObject().toString() 2 = " + messageEventEntity.getObject().toString());
            String productName = SharedPreferencesUtil.getPrefString(AppGlobals.getsApplication(), "product_name", "");

            Log.w("ftx", "11 productName = " + productName);

            // Only a product name matching the one stored under "product_name" is broadcast, as
            // custom command 9, which receivers show as a purchase line. The stored name is
            // cleared afterwards so the same event cannot announce it twice. getObject() must be
            // non-null for LIVE_BUY_PRODUCT, or the logging above it throws.
            if (mLiveRoom != null && productName.equals(messageEventEntity.getObject().toString())) {

                TcLoginMgrUtil.UpdateNickName(mLiveRoom);
                mLiveRoom.sendRoomCustomMsg(String.valueOf(9), productName, null);
                SharedPreferencesUtil.put(AppGlobals.getsApplication(), "product_name", "");
            }
        }
    }

    private KProgressHUD kProgressHUD;

    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that builds
     * the holder. setLiveState(6 or 8) and onDestroy set it to null, and every send in this class
     * checks for null first, so no retry can be scheduled after that point.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Restart: if a stream is playing, the video is exited and the listener dropped.
                // startPlay then puts the listener back, rejoins IM and enters the room again.
                case 0:
                    if (mPlaying && mLiveRoom != null) {
                        mPlaying = false;
                        Log.w("ftx", "stopPlay   1");
                        mLiveRoom.exitVideo(new ExitRoomCallback() {
                            @Override
                            public void onError(int errCode, final String errInfo) {
                                Log.w("ftx", "exit room error : " + errInfo);
                            }

                            @Override
                            public void onSuccess() {
                                Log.w("ftx", "exit room success ");
                            }
                        });
                        mLiveRoom.setListener(null);
                    }
                    startPlay();
                    break;
                // Asks the presenter for the room state. The answer comes back through
                // setLiveState, which may schedule message 0.
                case 1:
                    presenter.requestLiveStatus();
                    break;
                // Retries the IM join. startIm schedules this message again on each failure, so
                // the retry repeats every HEART_TIME until a join succeeds or handler is nulled.
                case 2:
                    startIm();
                    break;
            }
        }
    };


    /**
     * Must run before any other lifecycle call, because it fills the room ids, the pull URL and
     * mLiveRoom that the later calls use. It first sends the presenter its setup calls, then sets
     * the render mode and builds the views. A non-null begin time marks a room that has not
     * started yet: a notice is shown, play does not start and the presenter gets state 1.
     * Otherwise the presenter gets state 0, likes are fetched and playback starts after a Tencent
     * login.
     */
    public void onBind(int pos, VideoLiveInfoBean videoLiveInfoBean) {

        kProgressHUD = KProgressHUD.create(mContext);
        mStartPlayPts = System.currentTimeMillis();

        mPusherId = videoLiveInfoBean.getAuthorId();

        mGroupId = videoLiveInfoBean.getLiveId();
        type_ln = videoLiveInfoBean.getLiveType();
        // An empty amount becomes "0" so Long.decode has input. For example "5" gives 5, which
        // initView then raises to 6. Text that is not a number makes decode throw
        // NumberFormatException.
        String audienceAmount = TextUtils.isEmpty(videoLiveInfoBean.getAudienceAmount()) ? "0" : videoLiveInfoBean.getAudienceAmount();
        mCurrentAudienceCount = Long.decode(audienceAmount);
        pullUrl = videoLiveInfoBean.getRtmppullUrl();

        mUserId = TCUserMgr.getInstance().getUserId();
        mNickname = TCUserMgr.getInstance().getNickname();
        mAvatar = TCUserMgr.getInstance().getAvatar();

        LiveStartAudienceBean liveStartAudienceBean = new LiveStartAudienceBean();

        liveStartAudienceBean.setmGroupId(mGroupId);
        liveStartAudienceBean.setAuthorId(videoLiveInfoBean.getAuthorId());
        liveStartAudienceBean.setLiveRoomId(videoLiveInfoBean.getId());
        liveStartAudienceBean.setIsLive(1);
        liveStartAudienceBean.setHaveProduct(1);

        presenter.initInfo(liveStartAudienceBean);
        // The room is shown from here, so its visit is recorded and the heartbeat starts; after a
        // pause, onResume does the same again.
        presenter.onResume();

        presenter.requestAnchorInfo();

        presenter.getCashProduct("");

        if (TextUtils.isEmpty(mNickname)) {
            mNickname = mUserId;
        }

        // The room object is shared across the app (sharedInstance), so every page holder works on
        // the same instance and its single listener slot.
        mLiveRoom = MLVBLiveRoom.sharedInstance(mContext);
        // Render mode 1 is used when the cached switch is "1" or absent. Any other non-empty value
        // selects 0.
        String play_mode = LocalCacheUtils.getSwitchModel("play_mode");
        if (play_mode != null && !play_mode.isEmpty()) {
            if (play_mode.equals("1")) {
                mLiveRoom.setRenderMode(1);
            } else {
                mLiveRoom.setRenderMode(0);
            }
        } else {
            mLiveRoom.setRenderMode(1);
        }

        initView();

        if (videoLiveInfoBean.getBeginTime() != null) {
            String date = videoLiveInfoBean.getBeginTime();
            beginTimeText.setText(date + "开播\n\n敬请期待…");
            beginTimeText.setVisibility(View.VISIBLE);
            rlMessageInput.setVisibility(View.INVISIBLE);
            btnLike.setVisibility(View.INVISIBLE);
            mMemberCount.setVisibility(View.INVISIBLE);
            presenter.setState(1);
        } else {
            mBgImageView.setImageResource(R.color.black_2D);
            mBgImageView.setVisibility(View.VISIBLE);
            beginTimeText.setVisibility(View.GONE);
            presenter.setState(0);
            mMemberCount.setVisibility(View.VISIBLE);

            presenter.likeLikeGet();
            // Playback starts only after a successful login, from inside the login callback. A
            // failed login leaves the page showing the black background with no stream and no
            // retry.
            TcLoginMgrUtil.TcLogin(new TcLoginMgrUtil.Callback() {
                @Override
                public void onSuccess() {
                    startPlay();
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                }
            });
        }

    }


    /**
     * Creates the controls that do not depend on the room state. Cart and coupon visibility
     * follows the same type rule used in onResume and onPause.
     */
    private void initView() {
        // The touch listener is set before the swipe controller is created. This works because a
        // touch can only arrive after initView returns, once the controller field is set.
        audiencePlayRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mTCSwipeAnimationController.processEvent(event);
            }
        });
        mTCSwipeAnimationController = new TCSwipeAnimationController(mContext);
        mTCSwipeAnimationController.setAnimationView(mControlLayer);

        mTXCloudVideoView.setLogMargin(10, 10, 45, 55);

        mListViewMsg.setVisibility(View.VISIBLE);
        anchorIvRecordBall.setVisibility(View.GONE);

        // 初始化输入框
        mInputTextMsgDialog = new TCInputTextMsgDialog(mContext, R.style.InputDialog);
        mInputTextMsgDialog.setmOnTextSendListener(this);
        // Once the input dialog closes, the input bar comes back. showInputMsgDialog hides the bar
        // while the dialog is open.
        mInputTextMsgDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                rlMessageInput.setVisibility(View.VISIBLE);
            }
        });


        // Counts the local viewer in the displayed audience. The back button subtracts this one
        // again when it reports the count.
        mCurrentAudienceCount++;
        // 初始化消息列表
        mChatMsgListAdapter = new TCChatMsgListAdapter(mContext, mListViewMsg, mArrayListChatEntity);
        mListViewMsg.setAdapter(mChatMsgListAdapter);

        mDanmuView.setVisibility(View.VISIBLE);
        mDanmuMgr = new TCDanmuMgr(mContext);
        mDanmuMgr.setDanmakuView(mDanmuView);
        // The input bar stays hidden until the IM join succeeds, because startIm's success
        // callback is the step that shows it.
        rlMessageInput.setVisibility(View.INVISIBLE);
        if (type_ln == 0 || type_ln == 1) {
            liveCartRl.setVisibility(View.VISIBLE);
            liveCouponImg.setVisibility(View.VISIBLE);
        } else {
            liveCartRl.setVisibility(View.GONE);
            liveCouponImg.setVisibility(View.GONE);
        }
    }

    /**
     * Restarts everything onPause stopped: the presenter heartbeat, then startPlay, which
     * re-enters the stream and rejoins the IM group. The like total is fetched again because likes
     * may have changed while the page was hidden.
     */
    public void onResume() {
        if (type_ln == 0 || type_ln == 1) {
            liveCartRl.setVisibility(View.VISIBLE);
            liveCouponImg.setVisibility(View.VISIBLE);
        } else {
            liveCartRl.setVisibility(View.GONE);
            liveCouponImg.setVisibility(View.GONE);
        }
        presenter.onResume();
        startPlay();


        presenter.likeLikeGet();
        Log.e("ftx", "onResume--");

    }

    /**
     * Leaves the IM group and exits only the video. Unlike stopPlay, it does not broadcast the
     * quit command 3 or exit the room.
     */
    public void onPause() {
        if (type_ln == 0 || type_ln == 1) {
            liveCartRl.setVisibility(View.VISIBLE);
            liveCouponImg.setVisibility(View.VISIBLE);
        } else {
            liveCartRl.setVisibility(View.GONE);
            liveCouponImg.setVisibility(View.GONE);
        }
        presenter.onPause();
        quitGroup();
        stopVideoPlay();
        Log.e("ftx", "onPause--");
    }

    @Override
    public void setAnchorInfo(LiveAnchorBean data) {
        ImageUtils.setHeadImage(mContext, data.getImageUrl(), mIvAvatar);
        mMemberCount.setText(String.format(Locale.CHINA, "%d观看", mCurrentAudienceCount));
        mTvPusherName.setText(TCUtils.getLimitString(data.getName(), 10));
        setAttentionAnchorInfo(data.getIsFocusOn());
        AnchorInfoDialog.newInstance(presenter).setAnchorData(data);
    }

    @Override
    public void setInitView(LiveStartAudienceBean liveStartAudiendBean) {
        // The presenter's product flag can hide the cart and coupon entries even when the type
        // rule showed them. HaveProduct 0 hides them and any other value shows them.
        if (liveStartAudiendBean.getHaveProduct() == 0) {
            liveCartRl.setVisibility(View.GONE);
            liveCouponImg.setVisibility(View.GONE);
        } else {
            liveCartRl.setVisibility(View.VISIBLE);
            liveCouponImg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLiveState(int states) {
        // States 6 and 8 end the room: the end image is shown, pending retries are dropped and
        // handler is nulled so none can be scheduled again. The room listener is cleared so stream
        // events stop reaching this page.
        if (states == 8||states == 6) {
            mBgImageView.setVisibility(View.VISIBLE);
            mBgImageView.setImageResource(R.mipmap.icon_live_over);
            if (this.handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            if (mLiveRoom != null) {
                mLiveRoom.setListener(null);
            }
        } else if (states == 7) {
            if (handler != null) {
                handler.sendEmptyMessageDelayed(0, HEART_TIME);
            }
            if (pullFail) return;
            mBgImageView.setVisibility(View.VISIBLE);
            mBgImageView.setImageResource(R.drawable.pause_publish);
        }

    }

    @Override
    public void setAttentionAnchorInfo(int attentionState) {
        // Attention state 0 shows the follow icon and any other value shows the already-followed
        // icon. The same state is passed to the anchor dialog so both stay in step.
        anchorAttentionImg.setImageResource(attentionState == 0 ? R.mipmap.live_icon_attention : R.mipmap.live_icon_already_attention);

        AnchorInfoDialog.newInstance(presenter).setAttentionAnchorInfo(attentionState);
    }

    @Override
    public void setVideoInfoBean(VideoInfoBean infoBean) {

    }

    @Override
    public void setAttentionAnchorInfo(VideoInfoBean videoInfoBean) {

    }

    @Override
    public void setVideoLike(int like, long likeNum) {

    }

    @Override
    public void setVideoLike(VideoInfoBean videoInfoBean) {

    }

    @Override
    public void setShowShare(SharedInfo sharedInfo) {
        // A null share info means the room cannot be shared yet, so only a toast appears.
        // Otherwise the dialog is kept in a field because setShowSharePoster later draws the
        // poster on it.
        if (sharedInfo == null) {
            ToastUtils.showShort("该直播间暂未开播，无法分享");
            return;
        }
        dialog = new SharedCommonDialog(mContext, sharedInfo.getId(), sharedInfo.getToUrl(), sharedInfo.getTitleText(), sharedInfo.getTitleCon(), sharedInfo.getImgUrl(), sharedInfo.getAction(), sharedInfo.getToUrl());
        dialog.show();
        dialog.setViewOnChangeListener(new SharedCommonDialog.OnViewChangeListener() {
            @Override
            public void OnClick(String newsId, String posterUrl) {
                presenter.requestSharePoster("LIVE", posterUrl);
            }

            @Override
            public void OnClick(int position) {

            }
        });
    }

    @Override
    public void setShowSharePoster(SharedInfo sharedInfo) {
        // Depends on setShowShare having created dialog first. The poster request is only sent
        // from that dialog's click callback.
        dialog.showPoster(sharedInfo);
    }

    @Override
    public void showDialog(String money) {
        // mContext must be a FragmentActivity here, because the cast gives the dialog its fragment
        // manager.
        CouponDialog.newInstance(presenter).setMoney(money).setOutCancel(true).show(((FragmentActivity) mContext).getSupportFragmentManager());
        pupFlag = 1;
    }

    @Override
    public void showCoupon() {
        presenter.showCouponList(anchorAttentionImg);
    }

    @Override
    public void showProduct() {
        presenter.showProductList(anchorAttentionImg);
    }

    @Override
    public void showPopupView(LivePopupBean popupView) {
        layoutLiveGoods.setVisibility(View.VISIBLE);
        ImageUtils.setRoundCorner8Image(mContext, popupView.getProduct().getProductImg(), liveGoodsImg);
        // An empty sort number shows as "0", and an empty name or price shows as blank text.
        liveRankNumText.setText(TextUtils.isEmpty(popupView.getSortNo()) ? "0" : popupView.getSortNo());
        liveGoodsNameText.setText(TextUtils.isEmpty(popupView.getProduct().getProductName()) ? "" : popupView.getProduct().getProductName());
        liveGoodsMoneyText.setText(!TextUtils.isEmpty(popupView.getProduct().getUnityPrice()) ? popupView.getProduct().getUnityPrice() : "");
    }

    @Override
    public void dismissPopupView() {
        layoutLiveGoods.setVisibility(View.INVISIBLE);
    }

    @Override
    public void dismissDialog() {
        // Dismisses only when the dialog reports that it is showing and this holder opened it
        // through showDialog (pupFlag 1).
        if (CouponDialog.newInstance(presenter).getShowsDialog()) {
            if (pupFlag == 1) {
                CouponDialog.newInstance(presenter).dismiss();
            }
        }
    }

    @Override
    public void showProductIcon(boolean isShow) {
    }

    @Override
    public void onErrorPull(String message) {
        // A failed pull reported by the presenter is handled like event -2301: the live status is
        // checked again after HEART_TIME.
        if (handler != null) {
            handler.sendEmptyMessageDelayed(1, HEART_TIME);
        }
    }

    @Override
    public void setLiveLike(String likeAmount) {
        // An empty amount keeps the previous count. Otherwise the count is stored for the
        // back-button result, and Integer.valueOf throws if the text is not a number.
        if (!TextUtils.isEmpty(likeAmount)) {
            liveLikeNumText.setVisibility(View.VISIBLE);
            mHeartCount = Integer.valueOf(likeAmount);
            liveLikeNumText.setText(likeAmount);
        }
    }

    /**
     * 开始拉流资源
     *
     */
    private void startPlay() {
        // The order matters. The listener is installed first so that the IM join and enterRoom
        // events reach this holder, and the IM group is joined even when there is no pull URL, so
        // chat still works without video.
        Log.e("DevUser", "加入进来--" + pullUrl);
        Log.w("ftx", "startPlay 1 ");
        TcLoginMgrUtil.UpdateNickName(mLiveRoom);
        // Nothing plays yet: a stream that played before this entry (then paused) must not keep
        // onSuccess from setting mPlaying.
        pullFail = true;
        mLiveRoom.setListener(this);
        startIm();
        if (!TextUtils.isEmpty(pullUrl)) {
            Log.w("ftx", "startPlay 2");
            mLiveRoom.enterRoom(mGroupId, pullUrl, mTXCloudVideoView, new EnterRoomCallback() {
                @Override
                public void onError(int errorCode, String errorInfo) {
                    Log.w("ftx", "加入房间失败，Error:" + errorCode);
                    Log.e("DevUser", "加入房间失败--" + errorCode);
                    AlertViewUtils.loadingDismiss(kProgressHUD);
                    mBgImageView.setVisibility(View.VISIBLE);
                    mBgImageView.setImageResource(R.drawable.pause_publish);
                    pullFail = true;
                    // Only -2301 schedules a status check here. Other enterRoom errors just show
                    // the pause image and report the failure.
                    if (errorCode == -2301) {
                        if (handler != null) {
                            handler.sendEmptyMessageDelayed(1, HEART_TIME);
                        }
                    }
                    TCELKReportMgr.getInstance().reportELK("live_play", TCUserMgr.getInstance().getUserId(), -10001, "进入LiveRoom失败", null);
                }

                @Override
                public void onSuccess() {
                    Log.w("ftx", "mLiveRoom.isPlaying() = " + mLiveRoom.isPlaying());
                    Log.e("DevUser", "加入房间成功--" + mLiveRoom.isPlaying());

                    // mPlaying is set only while pullFail is still true (startPlay sets it); if
                    // the 2004 event has already cleared pullFail, this returns without setting it.
                    if (!pullFail) return;

                    mPlaying = true;
                    TCELKReportMgr.getInstance().reportELK("live_play", TCUserMgr.getInstance().getUserId(), 10000, "进入LiveRoom成功", null);
                }
            });
        }
    }

    /**
     * 加入IM群组
     *
     */
    private void startIm() {
        // On success the member count is refreshed, the input bar is shown and command 2 is
        // broadcast, which makes other viewers show a join banner. On failure the bar is hidden
        // and message 2 retries the join after HEART_TIME.
        mLiveRoom.joinIMGroup(mGroupId, new EnterRoomCallback() {
            @Override
            public void onError(int errorCode, String errorInfo) {
                LogUtil.d("加入房间失败，Error:" + errorCode);
                rlMessageInput.setVisibility(View.INVISIBLE);
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(2, HEART_TIME);
                }
                TCELKReportMgr.getInstance().reportELK("live_play", TCUserMgr.getInstance().getUserId(), -10001, "进入LiveRoom失败", null);
            }

            @Override
            public void onSuccess() {
                setMemberCount();
                rlMessageInput.setVisibility(View.VISIBLE);
                TcLoginMgrUtil.UpdateNickName(mLiveRoom);
                mLiveRoom.sendRoomCustomMsg(String.valueOf(2), "", null);
            }
        });
    }

    private void quitGroup() {
        // The input bar is hidden only once the quit succeeds. An error leaves the UI as it is.
        mLiveRoom.quitGroup(mGroupId, new ExitRoomCallback() {
            @Override
            public void onSuccess() {
                rlMessageInput.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onError(int errorCode, String errorInfo) {

            }
        });
    }

    private void setMemberCount() {
        // The group's member count comes back as a string and replaces the displayed count
        // directly. It does not change mCurrentAudienceCount.
        mLiveRoom.getGroupInfo(mGroupId, new GetGroupInfoCallback() {
            @Override
            public void onSuccess(String memberCount) {
                mMemberCount.setText(String.format(Locale.CHINA, "%s观看", memberCount));
            }

            @Override
            public void onError(int errorCode, String errorInfo) {

            }
        });
    }

    /**
     * Exits only the video stream of the room and drops the listener, without broadcasting
     * anything. It does nothing unless mPlaying is true.
     */
    private void stopVideoPlay() {
        if (mPlaying && mLiveRoom != null) {
            mPlaying = false;
            Log.w("ftx", "stopPlay   1");
            mLiveRoom.exitVideo(new ExitRoomCallback() {
                @Override
                public void onError(int errCode, final String errInfo) {
                    Log.w("ftx", "exit room error : " + errInfo);
                }

                @Override
                public void onSuccess() {
                    Log.w("ftx", "exit room success ");
                }
            });
            mLiveRoom.setListener(null);
        }
    }

    /**
     * 关闭直播拉流资源
     *
     */
    private void stopPlay() {
        Log.w("ftx", "stopPlay");
        if (mPlaying && mLiveRoom != null) {
            mPlaying = false;
            Log.w("ftx", "stopPlay   1");
            TcLoginMgrUtil.UpdateNickName(mLiveRoom);
            mLiveRoom.sendRoomCustomMsg(String.valueOf(3), "", null);
            mLiveRoom.exitRoom(new ExitRoomCallback() {
                @Override
                public void onSuccess() {
                    Log.w("ftx", "exit room success ");
                }

                @Override
                public void onError(int errCode, final String errInfo) {
                    Log.w("ftx", "exit room error : " + errInfo);
                }
            });
            mLiveRoom.setListener(null);
        }
    }

    /**
     * Live type read from the bean in onBind. Types 0 and 1 show the cart and coupon entries, and
     * any other type hides them.
     */
    private int type_ln;

    @OnClick({R.id.btn_back, R.id.btn_like, R.id.btn_message_input, R.id.anchor_attention_img, R.id.layout_live_pusher_info, R.id.live_coupon_img, R.id.live_goods_cart_img, R.id.live_cart_rl, R.id.layout_live_goods,R.id.live_share_img,R.id.begin_time_text})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_back) {
            LogUtil.d("anchor_attention_img");
            Intent intent = new Intent();
            // 传递观众人数
            intent.putExtra("member_count", mCurrentAudienceCount - 1 < 0 ? 0 : mCurrentAudienceCount - 1);
            // 传递点赞数
            intent.putExtra("heart_count", mHeartCount);
            // 传递主播ID
            intent.putExtra("pusher_id", mPusherId);
            ((Activity) mContext).setResult(Activity.RESULT_CANCELED, intent);
            // Playback is stopped before finish so that the quit broadcast and the room exit are
            // sent while the room is still in use.
            stopPlay();
            ((Activity) mContext).finish();
        } else if (view.getId() == R.id.btn_like) {
            // The heart animation plays on every tap. The server post, the room praise counter and
            // the command 4 broadcast are sent only when TCFrequeControl (set up with init(2, 1))
            // allows a trigger.
            if (mHeartLayout != null) {
                mHeartLayout.addFavor();
            }
            if (mLikeFrequeControl == null) {
                mLikeFrequeControl = new TCFrequeControl();
                mLikeFrequeControl.init(2, 1);
            }
            if (mLikeFrequeControl.canTrigger()) {
                presenter.likeLikePost();
                TcLoginMgrUtil.UpdateNickName(mLiveRoom);
                mLiveRoom.setCustomInfo(MLVBCommonDef.CustomFieldOp.INC, "praise", 1, null);
                mLiveRoom.sendRoomCustomMsg(String.valueOf(4), "", null);
            }
        } else if (view.getId() == R.id.btn_message_input) {
            showInputMsgDialog();
        } else if (view.getId() == R.id.anchor_attention_img) {
            LogUtil.i("anchor_attention_img");
            Log.i("ftx", "iiii anchor_attention_img");
            Log.w("ftx", "anchor_attention_img");
            //关注主播
            presenter.requestAttentionAnchor();
        } else if (view.getId() == R.id.layout_live_pusher_info) {
            LogUtil.d("layout_live_pusher_info");
            // When the shared state_ln field of MoveSmoothActivity is "2", the presenter shows the
            // anchor info. Otherwise the anchor dialog opens here with its bottom part shown.
            if (MoveSmoothActivity.state_ln != null && MoveSmoothActivity.state_ln.equalsIgnoreCase("2")) {
                presenter.showAnchorInfo();
            } else {
                AnchorInfoDialog.newInstance(presenter).setShowBottom(true).show(((FragmentActivity) mContext).getSupportFragmentManager());
            }
        } else if (view.getId() == R.id.live_coupon_img) {
            LogUtil.d("live_coupon_img");
            presenter.getRoomCoupon(0);
        } else if (view.getId() == R.id.live_goods_cart_img) {
            LogUtil.d("live_goods_cart_img");
        } else if (view.getId() == R.id.live_cart_rl) {
            LogUtil.d("live_cart_rl");
            presenter.getRoomProduct(0);
        } else if (view.getId() == R.id.layout_live_goods) {
            LogUtil.d("layout_live_goods");
            presenter.goProductDetail(LiveAudiencePresenter.ITEM);
        } else if (view.getId() == R.id.live_share_img) {
            LogUtil.d("live_share_img");
            presenter.requestShare("LIVE");
        } else if (view.getId() == R.id.begin_time_text) {
            LogUtil.d("begin_time_text");

        }
    }

    /**
     * While the keyboard is open, the input bar is hidden and padded at the top by the keyboard
     * height. When the keyboard closes, an even padding of 18 dp is restored and the bar is shown
     * again.
     */
    SoftKeyBroadManager.SoftKeyboardStateListener softKeyboardStateListener = new SoftKeyBroadManager.SoftKeyboardStateListener() {

        @Override
        public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            rlMessageInput.setVisibility(View.INVISIBLE);
            rlMessageInput.setPadding(0, keyboardHeightInPx, 0, 0);

        }

        @Override
        public void onSoftKeyboardClosed() {
            int padding = SystemUtil.dp2px(mContext, 18);
            rlMessageInput.setPadding(padding, padding, padding, padding);
            rlMessageInput.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void onError(int errCode, final String errInfo, Bundle extraInfo) { //直播的事件通知
        Log.d("ftx", "errorCode = " + errCode);
        Log.d("ftx", "errMsg = " + errInfo);
        // Code -7 forces the page out: play stops, which broadcasts the quit, and mContext is cast
        // to Activity to finish it.
        if (errCode == -7) {
            ToastUtil.showToast("您被被强制下线，退出直播间，请查看账号安全");
            stopPlay();
            ((Activity) mContext).finish();
        } else if (errCode == 2004) { //视频播放开始
            Log.w("ftx", "视频播放开始.....");
            AlertViewUtils.loadingDismiss(kProgressHUD);
            pullFail = false;
            mBgImageView.setVisibility(View.GONE);
        } else if (errCode == 2103) { //网络断连，已启动自动重连
            Log.w("ftx", "重连尝试.....");
        } else if (errCode == -2301) { //网络断连，且经多次重连抢救无效
            Log.w("ftx", "拉流失败.....");
            // Failure is marked and the status check scheduled before the overlay is drawn. The
            // later setLiveState(7) reply restarts playback and sees pullFail as true.
            pullFail = true;
            AlertViewUtils.loadingDismiss(kProgressHUD);

            if (handler != null) {
                handler.sendEmptyMessageDelayed(1, HEART_TIME);
            }
            mBgImageView.setImageResource(R.drawable.pause_publish);
            mBgImageView.setVisibility(View.VISIBLE);
        } else {
            presenter.requestLiveStatus();
        }
    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
    }

    @Override
    public void onDebugLog(String log) {
        Log.w("ftx", "log = " + log);
    }

    @Override
    public void onError(String errorMsg) {
    }

    @Override
    public void onRoomDestroy(String roomID) { //主播离开房间
        TXLog.w("ftx", "room closed");
        rlMessageInput.setVisibility(View.INVISIBLE);
        startIm();
        presenter.requestLiveStatus();
        mPlaying = false;
    }

    @Override
    public void onAnchorEnter(AnchorInfo anchorInfo) { //主播连麦事件通知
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
    public void onRequestRoomPK(AnchorInfo anchorInfo) {//主播PK事件通知

    }

    @Override
    public void onQuitRoomPK(AnchorInfo anchorInfo) {//主播PK事件通知

    }

    @Override
    public void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message) {
        handleTextMsg(new TCSimpleUserInfo(userID, userName, userAvatar), message);
    }

    @Override
    public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message) {
        TCSimpleUserInfo userInfo = new TCSimpleUserInfo(userID, userName, userAvatar);
        int command;
        try {
            command = Integer.parseInt(cmd);
        } catch (NumberFormatException e) {
            Log.w("ftx", "unknown custom msg cmd = " + cmd);
            return;
        }
        switch (command) {
            case 1:
                handleTextMsg(userInfo, message);
                break;
            case 2:
                // The join banner is reset to full opacity, slides in, and then fades to 0 over
                // 1500 ms. The member count is refreshed from the group at the same time.
                addRoomNameText.setText(String.format("%s 进入直播间", userName));
                addRoomNameText.setVisibility(View.VISIBLE);
                addRoomNameText.setAlpha(1.0f);
                addRoomNameText.setAnimation(AnimationUtils.makeInAnimation(mContext, true));
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(addRoomNameText, "alpha", 1.0f, 0f);
                objectAnimator.setDuration(1500).start();
                setMemberCount();
                handleAudienceJoinMsg(userInfo);
                break;
            case 3:
                setMemberCount();
                handleAudienceQuitMsg(userInfo);
                break;
            case 4:
                handlePraiseMsg(userInfo);
                break;
            case 5:
                handleDanmuMsg(userInfo, message);
                break;
            case 6:
                presenter.handleGoodsMsg(message);
                break;
            case 7:
                presenter.handleCashCouponMsg(message);
                break;
            case 8:
                presenter.handleCashGoodsOverMsg(message);
                break;
            case 9:
                handleBuyMsg(userInfo, message);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason) {
    }

    @Override
    public void onKickoutJoinAnchor() {
    }

    // 观众进入直播间
    public void handleAudienceJoinMsg(TCSimpleUserInfo user) {
        // The local count goes up only when the avatar adapter exists and accepts the user, which
        // keeps a user already listed from being counted twice.
        if (mAvatarListAdapter != null && mAvatarListAdapter.addItem(user)) {
            mCurrentAudienceCount++;
        }
    }

    // 观众退出直播间
    public void handleAudienceQuitMsg(TCSimpleUserInfo user) {
        // The count is clamped at 0, so duplicate quit messages cannot make it negative. The
        // avatar is removed whether or not the count changed.
        if (mCurrentAudienceCount > 0) {
            mCurrentAudienceCount -= 1;
        } else {
            LogUtil.d("接受多次退出请求，目前人数为负数");
        }
        if (mAvatarListAdapter != null) {
            mAvatarListAdapter.removeItem(user.userid);
        }
    }

    // 用户收到点赞消息
    public void handlePraiseMsg(TCSimpleUserInfo praise) {
        // Besides the heart animation, the like total is fetched from the server instead of being
        // counted locally.
        if (mHeartLayout != null) {
            mHeartLayout.addFavor();
        }
        presenter.likeLikeGet();
    }

    // 用户收到购买消息
    public void handleBuyMsg(TCSimpleUserInfo user, String content) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(user.nickname);
        // The message content is the product name, as broadcast with command 9 from the EventBus
        // handler.
        entity.setContent("购买了 " + content);
        entity.setType(0);
        notifyMsg(entity);
    }

    // 用户收到弹幕消息
    public void handleDanmuMsg(TCSimpleUserInfo user, String content) {
        // A danmu message also appears as a normal chat line, and a scrolling danmu is added only
        // when the manager exists.
        handleTextMsg(user, content);
        if (mDanmuMgr != null) {
            mDanmuMgr.addDanmu(user.avatar, user.nickname, content);
        }
    }

    // 用户收到文本消息
    public void handleTextMsg(TCSimpleUserInfo user, String content) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(user.nickname);
        entity.setContent(content);
        entity.setType(0);
        notifyMsg(entity);
    }


    /**
     * The order matters. Pending retries are dropped first so that none can restart playback
     * during teardown, and EventBus is unregistered last.
     */
    public void onDestroy() {
        AnchorInfoDialog.release(presenter);
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // stopPlay needs the room, so it runs before the room is let go.
        stopPlay();
        if (mLiveRoom != null) {
            mLiveRoom = null;
        }
        EventBus.getDefault().unregister(this);
    }

    private void notifyMsg(final TCChatEntity entity) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The list is trimmed in one batch once it grows past 1000. For example, at 1001
                // entries the 101 oldest are removed, leaving 900, and the new entry makes 901.
                // Entries arriving before that point are not trimmed.
                if (mArrayListChatEntity.size() > 1000) {
                    while (mArrayListChatEntity.size() > 900) {
                        mArrayListChatEntity.remove(0);
                    }
                }
                mArrayListChatEntity.add(entity);
                mChatMsgListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Stops play, then returns result code 100 with the message to the caller. The error dialog is
     * added only if it is not already added and the activity is not finishing, and
     * commitAllowingStateLoss lets the commit go through even after the state has been saved.
     */
    private void showErrorAndQuit(String errorMsg) {


        stopPlay();
        Intent intent = new Intent();
        intent.putExtra("activity_result", errorMsg);
        ((Activity) mContext).setResult(100, intent);
        if (!mErrDlgFragment.isAdded() && !((Activity) mContext).isFinishing()) {
            Bundle args = new Bundle();
            args.putString("errorMsg", errorMsg);
            mErrDlgFragment.setArguments(args);
            mErrDlgFragment.setCancelable(false);
            FragmentTransaction ft = ((Activity) mContext).getFragmentManager().beginTransaction();
            ft.add(mErrDlgFragment, "loading");
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * The dialog is sized to the full display width and opens with the keyboard showing. The input
     * bar is hidden until the dialog's dismiss listener shows it again.
     */
    private void showInputMsgDialog() {
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.setCancelable(true);
        mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mInputTextMsgDialog.show();
        rlMessageInput.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onTextSend(String msg, boolean danmuOpen) {
        // Empty text is ignored. Length is measured in UTF-8 bytes with a limit of 160: for
        // example, 53 Chinese characters of 3 bytes each (159 bytes) pass, and 54 (162 bytes) are
        // rejected with a toast.
        if (msg.length() == 0)
            return;
        try {
            int length = msg.getBytes("utf8").length;
            if (length > 160) {
                Toast.makeText(mContext, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }

        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("我");
        entity.setContent(msg);
        entity.setType(0);
        notifyMsg(entity);

        // With danmu on, the message becomes a local danmu plus a command 5 broadcast; otherwise
        // it is sent as a plain room text message. Either way it is shown locally first.
        if (danmuOpen) {
            if (mDanmuMgr != null) {
                mDanmuMgr.addDanmu(mAvatar, mNickname, msg);
            }
            TcLoginMgrUtil.UpdateNickName(mLiveRoom);
            mLiveRoom.sendRoomCustomMsg(String.valueOf(5), msg, new SendRoomCustomMsgCallback() {
                @Override
                public void onError(int errorCode, String errorMsg) {
                    LogUtil.d("sendRoomDanmuMsg error: " + errorMsg);
                }

                @Override
                public void onSuccess() {
                    LogUtil.d("sendRoomDanmuMsg success");
                }
            });
        } else {
            mLiveRoom.sendRoomTextMsg(msg, new SendRoomTextMsgCallback() {
                @Override
                public void onError(int errorCode, String errorInfo) {
                    LogUtil.d("sendRoomTextMsg error:");
                }

                @Override
                public void onSuccess() {
                    LogUtil.d("sendRoomTextMsg success:");
                }
            });
        }
    }

    /**
     * The toast and the timer are created once and reused. Each call schedules another task that
     * shows the toast at once and then every 3000 ms, from the timer's thread, until
     * hideNoticeToast cancels the timer.
     */
    private void showNoticeToast(String notice) {
        if (mNoticeToast == null) {
            mNoticeToast = Toast.makeText(mContext, notice, Toast.LENGTH_LONG);
        }
        if (mNoticeTimer == null) {
            mNoticeTimer = new Timer();
        }
        mNoticeToast.setText(notice);
        // 延长播放时间
        mNoticeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mNoticeToast.show();
            }
        }, 0, 3000);
    }

    /**
     * Cancels both and sets them to null, so the next showNoticeToast creates a new toast and a
     * new timer.
     */
    private void hideNoticeToast() {
        if (mNoticeToast != null) {
            mNoticeToast.cancel();
            mNoticeToast = null;
        }
        if (mNoticeTimer != null) {
            mNoticeTimer.cancel();
            mNoticeTimer = null;
        }
    }


    /**
     * Player event codes are mapped to report codes: -2301 to -2306 become -1 to -6, and 2003
     * becomes 0. Any other event is not reported.
     */
    private void report(int event) {
        switch (event) {
            case -2301:
                TCELKReportMgr.getInstance().reportELK("live_play", TCUserMgr.getInstance().getUserId(), -1, "网络断连,且经多次重连抢救无效,可以放弃治疗,更多重试请自行重启播放", null);
                break;
            case -2302:
                TCELKReportMgr.getInstance().reportELK("live_play", TCUserMgr.getInstance().getUserId(), -2, "获取加速拉流地址失败", null);
                break;
            case -2303:
                TCELKReportMgr.getInstance().reportELK("live_play", TCUserMgr.getInstance().getUserId(), -3, "播放文件不存在", null);
                break;
            case -2304:
                TCELKReportMgr.getInstance().reportELK("live_play", TCUserMgr.getInstance().getUserId(), -4, "H265解码失败", null);
                break;
            case -2305:
                TCELKReportMgr.getInstance().reportELK("live_play", TCUserMgr.getInstance().getUserId(), -5, "HLS解码Key获取失败", null);
                break;
            case -2306:
                TCELKReportMgr.getInstance().reportELK("live_play", TCUserMgr.getInstance().getUserId(), -6, "获取点播文件信息失败", null);
                break;
            case 2003:
                TCELKReportMgr.getInstance().reportELK("live_play", TCUserMgr.getInstance().getUserId(), 0, "视频播放成功", null);
                break;
            default:
                break;
        }
    }

}
