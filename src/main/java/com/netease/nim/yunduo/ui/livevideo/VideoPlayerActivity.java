/*
 * Plays a recorded video or a live replay in a SuperPlayerView and overlays anchor details, like
 * and comment counts, and cart, coupon and share controls, all driven through
 * LiveAudiencePresenter. doBusiness takes one of two paths from the isSynchronized extra. It
 * either adopts the player view and model held by VideoUtil, moving that view into rlLayout at
 * index 0, or it builds a new model from the file_id extra for the layout's own player. The intent
 * paths end in setBaseInfo, which hands a LiveStartAudienceBean to the presenter and starts its
 * anchor, play-count and product requests. The presenter answers through the view methods. The
 * lifecycle methods resume, pause and release the player, and release is skipped when the view
 * came from VideoUtil.
 */
package com.netease.nim.yunduo.ui.livevideo;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.welvilio.agent.android.engine.external.ActivityInfo;
import com.galsalor.lib_common.bean.SharedInfo;
import com.galsalor.lib_common.utils.RelativeNumberFormatTool;
import com.galsalor.lib_common.utils.ToastUtil;
import com.galsalor.lib_common.view.video.VideoUtil;
import com.galsalor.lib_shared.dialog.SharedCommonDialog;
import com.kaopiz.kprogresshud.AlertViewUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.MessageEventEntity;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.constants.CommonEvent;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveAnchorBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LivePopupBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveStartAudienceBean;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoInfoBean;
import com.netease.nim.yunduo.ui.livevideo.mvp.audience.LiveAudienceContract;
import com.netease.nim.yunduo.ui.livevideo.mvp.audience.LiveAudiencePresenter;
import com.netease.nim.yunduo.ui.livevideo.widget.dialog.CouponDialog;
import com.netease.nim.yunduo.utils.ImageUtils;
import com.netease.nim.yunduo.utils.SystemUtil;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.qcloud.xiaozhibo.common.utils.TCUtils;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoPlayerActivity extends BaseActivity implements SuperPlayerView.OnSuperPlayerViewCallback, LiveAudienceContract.view {

    @BindView(R.id.anchor_attention_img)
    ImageView anchorAttentionImg;
    @BindView(R.id.anchor_iv_head_icon)
    ImageView anchorIvHeadIcon;
    @BindView(R.id.anchor_iv_head_rl)
    RelativeLayout anchorIvHeadRl;
    @BindView(R.id.anchor_iv_record_ball)
    ImageView anchorIvRecordBall;
    @BindView(R.id.anchor_message_ll)
    LinearLayout anchorMessageLl;
    @BindView(R.id.anchor_tv_broadcasting_time)
    TextView anchorTvBroadcastingTime;
    @BindView(R.id.anchor_tv_member_counts)
    TextView anchorTvMemberCounts;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_like)
    ImageView btnLike;
    @BindView(R.id.live_anchor_des_text)
    TextView liveAnchorDesText;
    @BindView(R.id.live_anchor_name_text)
    TextView liveAnchorNameText;
    @BindView(R.id.live_cart_img)
    ImageView liveCartImg;
    @BindView(R.id.live_cart_num_text)
    TextView liveCartNumText;
    @BindView(R.id.live_cart_rl)
    RelativeLayout liveCartRl;
    @BindView(R.id.live_comment_img)
    ImageView liveCommentImg;
    @BindView(R.id.live_comment_num_text)
    TextView liveCommentNumText;
    @BindView(R.id.live_coupon_img)
    ImageView liveCouponImg;
    @BindView(R.id.live_gift_img)
    ImageView liveGiftImg;
    @BindView(R.id.live_like_num_text)
    TextView liveLikeNumText;
    @BindView(R.id.live_pusher_info_ll)
    LinearLayout livePusherInfoLl;
    @BindView(R.id.live_share_img)
    ImageView liveShareImg;
    @BindView(R.id.right_function_ll)
    LinearLayout rightFunctionLl;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;

    /**
     * Not bound by ButterKnife: doBusiness sets it either from the layout or from VideoUtil, and
     * onResume, onPause and finish all use it afterwards.
     */
    SuperPlayerView mSuperPlayerView;

    /**
     * Created in doBusiness before either branch, because both branches send requests through it;
     * onDestroyView calls its onDestroy.
     */
    private LiveAudiencePresenter presenter;
    /**
     * Loading indicator shown while share content loads; setShowShare, setShowSharePoster, onError
     * and onPause all dismiss it.
     */
    private KProgressHUD kProgressHUD;

    /**
     * Read once from the intent, and it decides more than setup: onResume calls playWithModel only
     * when false, finish clears rlLayout only when true, and onDestroyView releases the player
     * only when false.
     */
    private boolean isSynchronized;
    /**
     * setThisIntent reads model.videoId.fileId, so this must be assigned before that call in both
     * branches.
     */
    private SuperPlayerModel model;
    /**
     * Stays 0 on the non-synchronized path; share requests send "VIDEO" for 0 and the uuid with
     * this value otherwise.
     */
    private int type = 0; // 0 视频 1 普通直播回放 2 直播回放
    /**
     * Empty unless a UUID extra arrives; it is sent with share and poster requests whenever type
     * is not 0.
     */
    private String uuid = "";
    /**
     * Built by setShowShare; setShowSharePoster later shows the poster inside this same dialog.
     */
    private SharedCommonDialog dialog;


    @Override
    public int bindLayout() {
        return R.layout.activity_video_player;
    }

    /**
     * Sets up the screen from intent extras; the player view, model, type and uuid must all be
     * settled here before onResume starts playback.
     */
    @Override
    public void doBusiness(Context context) {
        // Paired with unregister in onDestroyView; the empty userEventBus subscriber gives the
        // class the subscriber method EventBus needs in order to register.
        EventBus.getDefault().register(this);
        kProgressHUD = KProgressHUD.create(mContext);
        Intent intent = getIntent();
        // A missing extra counts as false, which selects the activity's own player.
        isSynchronized = intent.getBooleanExtra("isSynchronized", false);
        presenter = new LiveAudiencePresenter(this, this);
        if (isSynchronized) {

            // The shared player view may still sit in another layout; removeAllViews empties that
            // whole parent, and removeViewAt(0) drops this layout's first child so the shared view
            // can take index 0.
            ViewGroup viewGroup = (ViewGroup) VideoUtil.getInstance().getMsuperPlayerView().getParent();
            if (viewGroup != null) {
                viewGroup.removeAllViews();
                rlLayout.removeViewAt(0);
            }
            mSuperPlayerView = VideoUtil.getInstance().getMsuperPlayerView();
            model = VideoUtil.getInstance().getModel();
            // Reverses the setFullScreen(true) that onPause applies, so the adopted view starts in
            // normal size here.
            mSuperPlayerView.setFullScreen(false);
            rlLayout.addView(mSuperPlayerView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Log.e("ftx","------uuid-------"+model.videoId.uuid);
            // A non-empty uuid on the shared model means type 2, and the details are fetched by
            // uuid; an empty one means type 1, and the details come from the intent extras
            // instead.
            if(!TextUtils.isEmpty(model.videoId.uuid)){
                presenter.requestVideoInfo(model.videoId.uuid);
                // The UUID extra, when present, replaces the default empty uuid for later share
                // requests.
                if (intent.hasExtra("UUID")) {
                    uuid = intent.getStringExtra("UUID");
                }
                type = 2;//表示直播回放
            }else{
                setThisIntent(intent);
                type = 1;//普通直播回放
            }
        } else {
            // Own-player path: the view from the layout is made visible and reports float and
            // fullscreen changes back to this activity.
            mSuperPlayerView = findViewById(R.id.superVodPlayerView);
            mSuperPlayerView.setVisibility(View.VISIBLE);
            mSuperPlayerView.setPlayerViewCallback(this);
            model = new SuperPlayerModel();
            model.appId = 0; // placeholder: VOD app id
            model.videoId = new SuperPlayerVideoId();
            model.playDefaultIndex = 1;
            mSuperPlayerView.setPlayerCallback(new SuperPlayerView.OnSuperPlayerCallback() {
                @Override
                public void onPlayStop() {
                    // Restarting on stop makes the video loop instead of ending.
                    mSuperPlayerView.reStart();
                }

                @Override
                public void onPlayProgress(long current, long duration) {

                }

                @Override
                public void onStartPlayer() {

                }
            });
            // A missing or empty file_id shows a toast and finishes; the return skips
            // setThisIntent and the keep-screen-on flag.
            if (intent.hasExtra("file_id")) {
                String fileId = intent.getStringExtra("file_id");
                if (TextUtils.isEmpty(fileId)) {
                    ToastUtil.showToast("error fileId is null");
                    finish();
                    return;
                }
                model.videoId.fileId = fileId;
            } else {
                ToastUtil.showToast("error fileId is null");
                finish();
                return;
            }
            setThisIntent(intent);
        }
        // Keeps the display awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Builds the info bean from extras; any extra that is absent leaves the bean's own default for
     * that field.
     */
    private void setThisIntent(Intent intent) {
        LiveStartAudienceBean info = new LiveStartAudienceBean();
        if (intent.hasExtra("UUID")) {
            uuid = intent.getStringExtra("UUID");
        }
        if (intent.hasExtra("title_name")) {
            info.setTitleName(intent.getStringExtra("title_name"));
        }
        if (intent.hasExtra("pusher_id")) {
            info.setAuthorId(intent.getStringExtra("pusher_id"));
        }
        if (intent.hasExtra("room_id")) {
            info.setLiveRoomId(intent.getStringExtra("room_id"));
        }
        String memberStr = "0";
        if (intent.hasExtra("member_count")) {
            memberStr = intent.getStringExtra("member_count");
        }
        // Parsed through Double so decimal and exponent text both work, e.g. "1.5E3" gives 1500; a
        // missing or empty member_count gives 0.
        info.setPlayNumber(new Double(TextUtils.isEmpty(memberStr) ? "0" : memberStr).longValue());
        if (intent.hasExtra("comment")) {
            // Senders put these counts as text (one puts numbers); number() reads either. Fractions
            // truncate toward zero, e.g. 12.9 gives 12.
            info.setCommentAmount((long) number(intent, "comment"));
        }
        if (intent.hasExtra("praise")) {
            info.setPraiseAmount((long) number(intent, "praise"));
        }
        if (intent.hasExtra("isPraise")) {
            // The cast keeps the integer part; setVideoLike treats 0 as not liked.
            info.setPraiseState((int) number(intent, "isPraise"));
        }
        // On the type-1 synchronized path this is whatever file id the shared VideoUtil model
        // carried.
        info.setFileId(model.videoId.fileId);
        info.setIsLive(0);
        // A haveProduct of 1 reaches setInitView as showProductIcon(false), which makes the cart
        // and coupon icons visible.
        info.setHaveProduct(1);
        setBaseInfo(info);
    }

    /** An extra put as text or as a number, read as a number; anything else gives 0. */
    private static double number(Intent intent, String key) {
        // With no extras bundle the value is null; String.valueOf then gives "null", which fails
        // to parse and returns 0.
        Object value = intent.getExtras() == null ? null : intent.getExtras().get(key);
        // Numeric extras skip parsing, e.g. an Integer 5 becomes 5.0.
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Hands the bean to the presenter before starting the requests that follow, then shows the
     * like count and hides the comment icon and count for this screen.
     */
    private void setBaseInfo(LiveStartAudienceBean info) {
        presenter.initInfo(info);
        presenter.requestAnchorInfo();
        presenter.addPlayCount();
        presenter.getRoomProduct(-1);
        liveLikeNumText.setVisibility(View.VISIBLE);
        liveCommentImg.setVisibility(View.GONE);
        liveCommentNumText.setVisibility(View.GONE);
    }

    /**
     * Routes the bound clicks to the presenter or to finish.
     */
    @OnClick({R.id.layout_live_pusher_info, R.id.anchor_attention_img, R.id.btn_back, R.id.live_share_img, R.id.live_cart_rl,
            R.id.live_coupon_img, R.id.btn_like, R.id.live_gift_img, R.id.live_comment_img})
    public void onUserClick(View view) {
        switch (view.getId()) {
            case R.id.layout_live_pusher_info:
                presenter.showAnchorInfo();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.anchor_attention_img:
                presenter.requestAttentionAnchor();
                break;
            case R.id.btn_like:
                presenter.likeVideo();
                break;
            case R.id.live_cart_rl:
                presenter.getRoomProduct(0);
                break;
            case R.id.live_coupon_img:
                presenter.getRoomCoupon(0);
                break;
            case R.id.live_share_img:
                // Plain videos share by the "VIDEO" kind; replays share by uuid plus type.
                if (type == 0) {
                    presenter.requestShare("VIDEO");
                } else {
                    presenter.requestShare(uuid, type);
                }
                break;
        }
    }

    @Override
    public void setAnchorInfo(LiveAnchorBean anchorBean) {
        // The name appears twice: cut to 10 characters by TCUtils in the header, and in full with
        // an "@" prefix below; an empty name shows just "@".
        ImageUtils.setHeadImage(mContext, anchorBean.getImageUrl(), anchorIvHeadIcon);
        anchorTvBroadcastingTime.setText(TCUtils.getLimitString(anchorBean.getName(), 10));
        setAttentionAnchorInfo(anchorBean.getIsFocusOn());
        liveAnchorNameText.setText(String.format("@%s", TextUtils.isEmpty(anchorBean.getName()) ? "" : anchorBean.getName()));
    }

    @Override
    public void setInitView(LiveStartAudienceBean info) {
        // showProductIcon(true) hides cart and coupon, so a haveProduct of 0 hides them and any
        // other value shows them.
        showProductIcon(info.getHaveProduct() == 0 ? true : false);
        // The play count goes through RelativeNumberFormatTool before it is inserted into the
        // watched-count label.
        anchorTvMemberCounts.setText(String.format(Locale.CHINA, "%s人已观看", RelativeNumberFormatTool.relativeNumberFormat(info.getPlayNumber(), "PY")));
        setVideoLike(info.getPraiseState(), info.getPraiseAmount());
        liveCommentNumText.setText(RelativeNumberFormatTool.relativeNumberFormat(info.getCommentAmount(), "PY"));
        liveAnchorDesText.setText(TextUtils.isEmpty(info.getTitleName()) ? "" : info.getTitleName());
    }

    @Override
    public void setAttentionAnchorInfo(int attention) {
        // 0 shows the follow icon; any other value shows the already-followed icon.
        anchorAttentionImg.setImageResource(attention == 0 ? R.mipmap.live_icon_attention : R.mipmap.live_icon_already_attention);
    }

    @Override
    public void setAttentionAnchorInfo(VideoInfoBean bean) {
        // Broadcasts the follow change under VIDEO_SEND_UPDATE_FOCUS so other EventBus subscribers
        // can update.
        EventBus.getDefault().post(new MessageEventEntity(true, bean, CommonEvent.VIDEO_SEND_UPDATE_FOCUS));
    }

    @Override
    public void setShowShare(SharedInfo info) {
        // The loader is dismissed first, so it ends whether the dialog opens or the failure toast
        // shows.
        AlertViewUtils.loadingDismiss(kProgressHUD);
        if (info != null) {
            dialog = new SharedCommonDialog(this, info.getId(), info.getToUrl(), info.getTitleText(),
                    info.getTitleCon(), info.getImgUrl(), info.getAction(), info.getToUrl());
            dialog.show();
            dialog.setViewOnChangeListener(new SharedCommonDialog.OnViewChangeListener() {

                @Override
                public void OnClick(String newsId, String posterUrl) {
                    AlertViewUtils.loadingShow(kProgressHUD, "加载中...");
                    if (type == 0) {
                        presenter.requestSharePoster("VIDEO", posterUrl);
                    } else {
                        presenter.requestSharePoster(uuid, posterUrl, type);
                    }
                }

                @Override
                public void OnClick(int type) {
                    if (type == 1 || type == 2) {
                        AlertViewUtils.loadingShow(kProgressHUD, "加载中...");
                    }
                }
            });
        } else {
            ToastUtils.showShort("网络连接失败");
        }
    }

    @Override
    public void setShowSharePoster(SharedInfo info) {
        AlertViewUtils.loadingDismiss(kProgressHUD);
        // Depends on dialog having been created by an earlier setShowShare call.
        dialog.showPoster(info);
    }

    /**
     * Maps the fetched video details into the same bean shape that setThisIntent builds, then
     * follows the same setBaseInfo path.
     */
    @Override
    public void setVideoInfoBean(VideoInfoBean info) {
        LiveStartAudienceBean bean = new LiveStartAudienceBean();
        bean.setTitleName(info.getTitle());
        bean.setAuthorId(info.getAuthorId());
        bean.setLiveRoomId(info.getId());
        // The Double conversion truncates toward zero, e.g. 3.7 plays becomes 3.
        bean.setPlayNumber(new Double(info.getPlayAmount()).longValue());
        bean.setCommentAmount(new Double(info.getCommentsAmount()).longValue());
        bean.setPraiseAmount(new Double(info.getPraiseAmount()).longValue());
        bean.setPraiseState(info.getPraiseState());
        bean.setFileId(info.getFileId());
        bean.setIsLive(0);
        bean.setHaveProduct(1);
        bean.setIsLive(0);
        bean.setHaveProduct(1);
        setBaseInfo(bean);
    }

    @Override
    public void showDialog(String money) {
        // Builds a new coupon dialog for the given amount; a touch outside cancels it.
        CouponDialog.newInstance(presenter).setMoney(money)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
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
    public void showProductIcon(boolean isShow) {
        if (isShow) {
            liveCartRl.setVisibility(View.GONE);
            liveCouponImg.setVisibility(View.GONE);
        } else {
            liveCartRl.setVisibility(View.VISIBLE);
            liveCouponImg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismissDialog() {
        CouponDialog.newInstance(presenter).dismiss();
    }

    @Override
    public void onError(String msg) {
        AlertViewUtils.loadingDismiss(kProgressHUD);
    }

    @Override
    public void onErrorPull(String msg) {

    }

    @Override
    public void setVideoLike(int like, long likeNum) {
        // 0 shows the unliked icon, any other value the liked one; the count is shortened through
        // RelativeNumberFormatTool.
        btnLike.setImageResource(like == 0 ? R.mipmap.live_icon_praise : R.mipmap.live_icon_already_attention);
        liveLikeNumText.setText(RelativeNumberFormatTool.relativeNumberFormat(likeNum, "PY"));
    }

    @Override
    public void setVideoLike(VideoInfoBean bean) {
        // Broadcasts the like change under VIDEO_SEND_UPDATE_PRAISE for other EventBus
        // subscribers.
        EventBus.getDefault().post(new MessageEventEntity(true, bean, CommonEvent.VIDEO_SEND_UPDATE_PRAISE));
    }

    @Override
    public void setLiveLike(String num) {

    }

    @Override
    public void setLiveState(int state) {

    }

    @Override
    public void showPopupView(LivePopupBean bean) {

    }

    @Override
    public void dismissPopupView() {

    }

    @Override
    public void onStartFloatWindowPlay() {

    }

    @Override
    public void onClickFloatCloseBtn() {

    }

    @Override
    public void onClickSmallReturnBtn() {

    }

    @Override
    public void onStartFullScreenPlay() {

    }

    @Override
    public void onStopFullScreenPlay() {

    }

    @Override
    protected void onResume() {
        // Opens a resume trace that is closed by endResumeTrace on both exits below.
        ActivityInfo.resumeActivity(this.getClass().getName());
        super.onResume();
        // Undoes the setFullScreen(true) applied in onPause.
        mSuperPlayerView.setFullScreen(false);
        // The player is resumed only when it was playing or paused, and a floating player is
        // brought back into the window.
        if (mSuperPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING
                || mSuperPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
            Log.i("ftx", "onResume state :" + mSuperPlayerView.getPlayerState());
            mSuperPlayerView.onResume();
            if (mSuperPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FLOAT) {
                mSuperPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            }
        }
        // In fullscreen the navigation bar is hidden: sticky immersive flags on KitKat and later,
        // and a direct visibility call on the older range.
        if (mSuperPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            //隐藏navigationbar
            View decorView = getWindow().getDecorView();
            // A null decor view ends the method early, which skips the orientation layout and the
            // playback start below.
            if (decorView == null) {
                ActivityInfo.endResumeTrace(this.getClass().getName());
                return;
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
                decorView.setSystemUiVisibility(View.GONE);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //for new api versions.
                int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                decorView.setSystemUiVisibility(uiOptions);
            }
        }

        int oritation = getResources().getConfiguration().orientation;
        Log.i("ftx", "ori :" + oritation);
        // Landscape hides the right-hand buttons with 10dp bottom padding; portrait shows them
        // with 55dp padding.
        if (oritation == Configuration.ORIENTATION_LANDSCAPE) {
            rightFunctionLl.setPadding(0, 0, 0, SystemUtil.dp2px(mContext, 10));
            rightFunctionLl.setVisibility(View.INVISIBLE);
        } else if (oritation == Configuration.ORIENTATION_PORTRAIT) {
            rightFunctionLl.setPadding(0, 0, 0, SystemUtil.dp2px(mContext, 55));
            rightFunctionLl.setVisibility(View.VISIBLE);
        }
        // The own player calls playWithModel on every resume, while an adopted player is only
        // resumed.
        if (!isSynchronized) {
            mSuperPlayerView.playWithModel(model);
        } else {
            mSuperPlayerView.onResume();
        }
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    /**
     * A floating player keeps playing; other modes pause, and setFullScreen(true) is then applied
     * for onResume to reverse.
     */
    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
        if (mSuperPlayerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            mSuperPlayerView.onPause();
        }
        mSuperPlayerView.setFullScreen(true);
        AlertViewUtils.loadingDismiss(kProgressHUD);
        ActivityInfo.endPauseActivity(this.getClass().getName());
    }

    @Override
    public void finish() {
        ActivityInfo.finishActivity(this.getClass().getName());
        // In synchronized mode rlLayout is emptied, so the shared player view no longer has this
        // layout as its parent once the activity closes.
        if (isSynchronized) {
            rlLayout.removeAllViews();
        }
        super.finish();
    }

    @Override
    public void onDestroyView() {
        // Only the activity's own player is paused and released; a view adopted from VideoUtil is
        // left as it is.
        if (mSuperPlayerView != null && !isSynchronized) {
            mSuperPlayerView.onPause();
            mSuperPlayerView.release();
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
        // Matches the register in doBusiness.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Empty, but it is the subscriber method that lets the EventBus register call in doBusiness
     * succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(MessageEventEntity messageEventEntity) {

    }

}
