/*
 * Shows one non-live video item in a list: the anchor's profile, the play, like and comment
 * counts, and the cart, coupon and share controls. onBind converts the item's VideoInfoBean into a
 * LiveStartAudienceBean, hands it to a LiveAudiencePresenter and starts requests. The presenter
 * calls back through the LiveAudienceContract.view methods here to fill the views. Clicks go to
 * onUserClick, which maps view ids to presenter requests. Follow and like changes from a
 * VideoInfoBean are not applied here; they are posted as EventBus events.
 */
package com.netease.nim.yunduo.ui.livevideo.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.galsalor.lib_common.bean.SharedInfo;
import com.galsalor.lib_common.utils.RelativeNumberFormatTool;
import com.galsalor.lib_shared.dialog.SharedCommonDialog;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.MessageEventEntity;
import com.netease.nim.yunduo.constants.CommonEvent;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveAnchorBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LivePopupBean;
import com.netease.nim.yunduo.ui.livevideo.bean.LiveStartAudienceBean;
import com.netease.nim.yunduo.ui.livevideo.bean.VideoInfoBean;
import com.netease.nim.yunduo.ui.livevideo.mvp.audience.LiveAudienceContract;
import com.netease.nim.yunduo.ui.livevideo.mvp.audience.LiveAudiencePresenter;
import com.netease.nim.yunduo.ui.livevideo.widget.dialog.CouponDialog;
import com.netease.nim.yunduo.utils.ImageUtils;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.qcloud.xiaozhibo.common.utils.TCUtils;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 点播页面
 */
public class RecyclerItemNormalHolder extends RecyclerItemBaseHolder implements LiveAudienceContract.view {
    public static final String TAG = "ftx";

    /**
     * Cast to Activity when the back button is clicked and used to build dialogs, so it has to be
     * the hosting Activity.
     */
    protected Context context;

    @BindView(R.id.anchor_iv_head_rl)
    RelativeLayout anchorIvHeadRl;
    @BindView(R.id.anchor_iv_head_icon)
    ImageView anchorIvHeadIcon;
    @BindView(R.id.live_pusher_info_ll)
    LinearLayout livePusherInfoLl;
    @BindView(R.id.anchor_attention_img)
    ImageView anchorAttentionImg;
    //主播名称
    @BindView(R.id.anchor_tv_broadcasting_time)
    TextView anchorTvBroadcastingTime;
    //主播名称（@前缀）
    @BindView(R.id.live_anchor_name_text)
    TextView liveAnchorNameText;
    //观看人数
    @BindView(R.id.anchor_tv_member_counts)
    TextView anchorTvMemberCounts;
    @BindView(R.id.anchor_iv_record_ball)
    ImageView anchorIvRecordBall;
    @BindView(R.id.anchor_message_ll)
    LinearLayout anchorMessageLl;
    @BindView(R.id.right_function_ll)
    LinearLayout rightFunctionLl;
    //返回按钮
    @BindView(R.id.btn_back)
    Button btnBack;
    //视频标题
    @BindView(R.id.live_anchor_des_text)
    TextView liveAnchorDesText;
    //购物车
    @BindView(R.id.live_cart_img)
    ImageView liveCartImg;
    @BindView(R.id.live_cart_num_text)
    TextView liveCartNumText;
    @BindView(R.id.live_cart_rl)
    RelativeLayout liveCartRl;
    //优惠卷
    @BindView(R.id.live_coupon_img)
    ImageView liveCouponImg;
    //点赞按钮
    @BindView(R.id.btn_like)
    ImageView btnLike;
    //点赞数
    @BindView(R.id.live_like_num_text)
    TextView liveLikeNumText;
    //礼物
    @BindView(R.id.live_gift_img)
    ImageView liveGiftImg;
    //评论
    @BindView(R.id.live_comment_img)
    ImageView liveCommentImg;
    //评论数
    @BindView(R.id.live_comment_num_text)
    TextView liveCommentNumText;
    //分享
    @BindView(R.id.live_share_img)
    ImageView liveShareImg;
    @BindView(R.id.superVodPlayerView)
    SuperPlayerView mSuperPlayerView;
    //分享弹窗
    private SharedCommonDialog dialog;
    /**
     * One presenter per holder. It is created once and receives a new bean through initInfo on
     * every onBind.
     */
    private LiveAudiencePresenter presenter;


    public RecyclerItemNormalHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        // Views are bound before the presenter is created, so the fields are set before the
        // presenter can call back into this view.
        ButterKnife.bind(this, itemView);
        presenter = new LiveAudiencePresenter(this, context);
    }

    public void onBind(int position, VideoInfoBean videoInfoBean) {
        LiveStartAudienceBean liveStartAudienceBean = new LiveStartAudienceBean();
        liveStartAudienceBean.setTitleName(videoInfoBean.getTitle());
        liveStartAudienceBean.setAuthorId(videoInfoBean.getAuthorId());
        liveStartAudienceBean.setLiveRoomId(videoInfoBean.getId());
        // The play amount is raised on the shared VideoInfoBean itself before copying, so this
        // view is counted and the bean keeps the new value. For example, 99 becomes 100 both in
        // the bean and in the copied count. Each further onBind of the same bean adds one more.
        videoInfoBean.setPlayAmount(videoInfoBean.getPlayAmount() + 1);
        // Amounts pass through a Double and longValue, which drops any fraction toward zero; for
        // example, 12.7 becomes 12.
        liveStartAudienceBean.setPlayNumber(new Double(videoInfoBean.getPlayAmount()).longValue());
        liveStartAudienceBean.setCommentAmount(new Double(videoInfoBean.getCommentsAmount()).longValue());
        liveStartAudienceBean.setPraiseAmount(new Double(videoInfoBean.getPraiseAmount()).longValue());
        liveStartAudienceBean.setPraiseState(videoInfoBean.getPraiseState());
        liveStartAudienceBean.setFileId(videoInfoBean.getFileId());
        // IsLive 0 marks the item as not live. HaveProduct 1, once passed back to setInitView,
        // makes the cart and coupon icons visible.
        liveStartAudienceBean.setIsLive(0);
        liveStartAudienceBean.setHaveProduct(1);

        liveStartAudienceBean.setIsLive(0);
        liveStartAudienceBean.setHaveProduct(1);
        presenter.initInfo(liveStartAudienceBean);
        presenter.requestAnchorInfo();
        presenter.addPlayCount();
        // Loads room products with -1, while a cart click passes 0.
        presenter.getRoomProduct(-1);

        // On this page the like count is shown, but the comment icon and comment count are set to
        // GONE.
        liveLikeNumText.setVisibility(View.VISIBLE);
        liveCommentImg.setVisibility(View.GONE);
        liveCommentNumText.setVisibility(View.GONE);
        Log.e("VideoHolder", "切换前---A-是否反应");
    }

    @OnClick({R.id.anchor_attention_img, R.id.live_cart_rl, R.id.live_coupon_img, R.id.layout_live_pusher_info, R.id.btn_back, R.id.btn_like,
            R.id.live_share_img, R.id.live_gift_img, R.id.live_comment_img,})
    public void onUserClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                //退出页面
                ((Activity) context).finish();
                // The Activity is finished first. The player is then detached from its callback
                // and released, guarded against a missing player view.
                if (mSuperPlayerView != null) {
                    mSuperPlayerView.setPlayerCallback(null);
                    mSuperPlayerView.release();
                }
                break;
            case R.id.anchor_attention_img://关注
                presenter.requestAttentionAnchor();
                break;
            case R.id.live_coupon_img://优惠券
                presenter.getRoomCoupon(0);
                break;
            case R.id.live_cart_rl://商品列表
                presenter.getRoomProduct(0);
                break;
            case R.id.live_share_img://分享
                presenter.requestShare("VIDEO");
                break;
            case R.id.btn_like://点赞
                presenter.likeVideo();
                break;
            case R.id.layout_live_pusher_info://获取主播信息
                presenter.showAnchorInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Exposes the bound player view to callers outside the holder.
     */
    public SuperPlayerView getPlayer() {
        return mSuperPlayerView;
    }

    /**
     * Sends the same request as a click on the pusher info layout.
     */
    public void getAutor() {
        presenter.showAnchorInfo();
    }

    @Override
    public void setVideoInfoBean(VideoInfoBean videoInfoBean) {

    }

    @Override
    public void setAnchorInfo(LiveAnchorBean liveAnchorBean) {
        ImageUtils.setHeadImage(context, liveAnchorBean.getImageUrl(), anchorIvHeadIcon);
        // TCUtils.getLimitString cuts the name label to 10 characters. The @-prefixed label below
        // shows the full name, or just "@" when the name is null or empty.
        anchorTvBroadcastingTime.setText(
                TCUtils.getLimitString(liveAnchorBean.getName(), 10));
        setAttentionAnchorInfo(liveAnchorBean.getIsFocusOn());
        liveAnchorNameText.setText(
                String.format("@%s", TextUtils.isEmpty(liveAnchorBean.getName()) ? "" : liveAnchorBean.getName()));
    }

    @Override
    public void setInitView(LiveStartAudienceBean liveStartAudienceBean) {
        // showProductIcon hides the icons when its argument is true. So HaveProduct 0 hides the
        // cart and coupon, and any other value, such as the 1 set in onBind, shows them.
        showProductIcon(liveStartAudienceBean.getHaveProduct() == 0);

        // The play count is shortened by RelativeNumberFormatTool in PY mode and formatted with
        // Locale.CHINA before the watched suffix.
        anchorTvMemberCounts.setText(String.format(Locale.CHINA, "%s人已观看",
                RelativeNumberFormatTool.relativeNumberFormat(liveStartAudienceBean.getPlayNumber(), "PY")));
        setVideoLike(liveStartAudienceBean.getPraiseState(), liveStartAudienceBean.getPraiseAmount());
        liveCommentNumText.setText(RelativeNumberFormatTool.relativeNumberFormat(liveStartAudienceBean.getCommentAmount(), "PY"));
        liveAnchorDesText.setText(TextUtils.isEmpty(liveStartAudienceBean.getTitleName()) ? "" : liveStartAudienceBean.getTitleName());
    }

    @Override
    public void showCoupon() {
        // Passes anchorAttentionImg to the presenter along with the coupon list request;
        // showProduct does the same for products.
        presenter.showCouponList(anchorAttentionImg);
    }

    @Override
    public void showProduct() {
        presenter.showProductList(anchorAttentionImg);
    }

    @Override
    public void showProductIcon(boolean isShowProduct) {
        if (!isShowProduct) {
            liveCartRl.setVisibility(View.VISIBLE);
            liveCouponImg.setVisibility(View.VISIBLE);
        } else {
            liveCartRl.setVisibility(View.GONE);
            liveCouponImg.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPopupView(LivePopupBean livePopupBean) {

    }

    @Override
    public void dismissDialog() {
        CouponDialog.newInstance(presenter).dismiss();
    }

    @Override
    public void showDialog(String type) {

    }

    @Override
    public void dismissPopupView() {

    }

    @Override
    public void setAttentionAnchorInfo(int isFollow) {
        // isFollow 0 shows the follow icon; any other value shows the already-followed icon.
        anchorAttentionImg.setImageResource(0 == isFollow ? R.mipmap.live_icon_attention : R.mipmap.live_icon_already_attention);
    }

    @Override
    public void setAttentionAnchorInfo(VideoInfoBean videoInfoBean) {
        // Leaves this holder's views unchanged and posts a MessageEventEntity tagged
        // VIDEO_SEND_UPDATE_FOCUS on the default EventBus for its subscribers.
        EventBus.getDefault().post(new MessageEventEntity(true, videoInfoBean, CommonEvent.VIDEO_SEND_UPDATE_FOCUS));
    }

    @Override
    public void setVideoLike(int isLike, long likeCount) {
        // isLike 0 shows the praise icon and any other value shows the other icon. The count is
        // shortened the same way as the play count.
        btnLike.setImageResource(0 == isLike ? R.mipmap.live_icon_praise : R.mipmap.live_icon_already_attention);
        liveLikeNumText.setText(RelativeNumberFormatTool.relativeNumberFormat(likeCount, "PY"));
    }

    @Override
    public void setVideoLike(VideoInfoBean videoInfoBean) {
        // Posts the praise change on the default EventBus, tagged VIDEO_SEND_UPDATE_PRAISE,
        // without touching the views here.
        EventBus.getDefault().post(new MessageEventEntity(true, videoInfoBean, CommonEvent.VIDEO_SEND_UPDATE_PRAISE));
    }


    @Override
    public void setLiveLike(String amount) {

    }

    @Override
    public void setShowShare(SharedInfo sharedInfo) {
        // A null share info shows a network-failure toast and builds no dialog, so any earlier
        // dialog stays in the field.
        if (sharedInfo == null) {
            ToastUtils.showShort("网络连接失败");
            return;
        }
        dialog = new SharedCommonDialog(context, sharedInfo.getId(), sharedInfo.getToUrl(), sharedInfo.getTitleText(), sharedInfo.getTitleCon(), sharedInfo.getImgUrl(), sharedInfo.getAction(), sharedInfo.getToUrl());
        dialog.show();
        // The listener is attached after show. Only the poster callback acts: it asks the
        // presenter for a VIDEO poster with the chosen URL, and the int variant ignores its value.
        dialog.setViewOnChangeListener(new SharedCommonDialog.OnViewChangeListener() {
            @Override
            public void OnClick(int data) {
            }

            @Override
            public void OnClick(String newsId, String posterUrl) {
                presenter.requestSharePoster("VIDEO", posterUrl);
            }
        });
    }

    @Override
    public void setShowSharePoster(SharedInfo sharedInfo) {
        // Requires an earlier setShowShare call with non-null info, since that is the only place
        // the dialog is assigned.
        dialog.showPoster(sharedInfo);
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onErrorPull(String error) {

    }

    @Override
    public void setLiveState(int status) {

    }

}
