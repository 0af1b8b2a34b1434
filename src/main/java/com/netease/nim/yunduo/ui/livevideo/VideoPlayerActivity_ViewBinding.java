/*
 * Wires VideoPlayerActivity's views to its fields by id and routes taps on nine of them to
 * target.onUserClick, which receives the tapped View. The constructors run on the UI thread and
 * fill every field, throwing if an id is absent or has the wrong type. unbind reverses the work:
 * it nulls the activity's fields, then removes the listeners from the nine clickable views it
 * kept. A second unbind throws.
 */
package com.netease.nim.yunduo.ui.livevideo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

/**
 * Binds VideoPlayerActivity's views and sends the clicks of its @OnClick list to onUserClick.
 */
public class VideoPlayerActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; unbind treats null as the sign that the
     * bindings are already gone.
     */
    private VideoPlayerActivity target;

    /**
     * The binding keeps its own reference to each clickable view so unbind can remove that view's
     * listener. This view has no activity field, so this reference is the only handle on it.
     */
    private View view_layout_live_pusher_info;
    private View view_anchor_attention_img;
    private View view_btn_back;
    private View view_live_share_img;
    private View view_live_cart_rl;
    private View view_live_coupon_img;
    private View view_btn_like;
    private View view_live_gift_img;
    private View view_live_comment_img;

    /**
     * The lookup starts at the window's decor view, so the content view must already be set when
     * this runs, or the first required lookup throws.
     */
    @UiThread
    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
        this.target = target;

        // A clickable view is bound in two steps. findRequiredView throws on a missing id, then
        // castView throws on a wrong type. The quoted descriptions only feed those error messages.
        View view;
        view = Utils.findRequiredView(source, R.id.anchor_attention_img, "field 'anchorAttentionImg' and method 'onUserClick'");
        target.anchorAttentionImg = Utils.castView(view, R.id.anchor_attention_img, "field 'anchorAttentionImg'", ImageView.class);
        view_anchor_attention_img = view;
        // The anonymous listener holds the final target, which is why unbind must detach it.
        // ButterKnife's DebouncingOnClickListener ignores taps until its posted reset runs, so a
        // fast double tap reaches onUserClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserClick(p0);
            }
        });
        // Display-only views are found and cast in one call and get no listener.
        target.anchorIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.anchor_iv_head_icon, "field 'anchorIvHeadIcon'", ImageView.class);
        target.anchorIvHeadRl = Utils.findRequiredViewAsType(source, R.id.anchor_iv_head_rl, "field 'anchorIvHeadRl'", RelativeLayout.class);
        target.anchorIvRecordBall = Utils.findRequiredViewAsType(source, R.id.anchor_iv_record_ball, "field 'anchorIvRecordBall'", ImageView.class);
        target.anchorMessageLl = Utils.findRequiredViewAsType(source, R.id.anchor_message_ll, "field 'anchorMessageLl'", LinearLayout.class);
        target.anchorTvBroadcastingTime = Utils.findRequiredViewAsType(source, R.id.anchor_tv_broadcasting_time, "field 'anchorTvBroadcastingTime'", TextView.class);
        target.anchorTvMemberCounts = Utils.findRequiredViewAsType(source, R.id.anchor_tv_member_counts, "field 'anchorTvMemberCounts'", TextView.class);
        // Back, like, cart, comment, coupon, gift and share all go to the same onUserClick. That
        // one method receives the tapped view, so only the view's id tells the taps apart.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onUserClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        view_btn_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserClick(p0);
            }
        });
        // btnLike is cast to ImageView, while btnBack above is a Button; each castView checks only
        // the class named in its own call.
        view = Utils.findRequiredView(source, R.id.btn_like, "field 'btnLike' and method 'onUserClick'");
        target.btnLike = Utils.castView(view, R.id.btn_like, "field 'btnLike'", ImageView.class);
        view_btn_like = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserClick(p0);
            }
        });
        target.liveAnchorDesText = Utils.findRequiredViewAsType(source, R.id.live_anchor_des_text, "field 'liveAnchorDesText'", TextView.class);
        target.liveAnchorNameText = Utils.findRequiredViewAsType(source, R.id.live_anchor_name_text, "field 'liveAnchorNameText'", TextView.class);
        target.liveCartImg = Utils.findRequiredViewAsType(source, R.id.live_cart_img, "field 'liveCartImg'", ImageView.class);
        target.liveCartNumText = Utils.findRequiredViewAsType(source, R.id.live_cart_num_text, "field 'liveCartNumText'", TextView.class);
        // The cart is bound as its RelativeLayout container, and taps on the container reach
        // onUserClick. liveCartImg inside it gets no listener here.
        view = Utils.findRequiredView(source, R.id.live_cart_rl, "field 'liveCartRl' and method 'onUserClick'");
        target.liveCartRl = Utils.castView(view, R.id.live_cart_rl, "field 'liveCartRl'", RelativeLayout.class);
        view_live_cart_rl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_comment_img, "field 'liveCommentImg' and method 'onUserClick'");
        target.liveCommentImg = Utils.castView(view, R.id.live_comment_img, "field 'liveCommentImg'", ImageView.class);
        view_live_comment_img = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserClick(p0);
            }
        });
        target.liveCommentNumText = Utils.findRequiredViewAsType(source, R.id.live_comment_num_text, "field 'liveCommentNumText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.live_coupon_img, "field 'liveCouponImg' and method 'onUserClick'");
        target.liveCouponImg = Utils.castView(view, R.id.live_coupon_img, "field 'liveCouponImg'", ImageView.class);
        view_live_coupon_img = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_gift_img, "field 'liveGiftImg' and method 'onUserClick'");
        target.liveGiftImg = Utils.castView(view, R.id.live_gift_img, "field 'liveGiftImg'", ImageView.class);
        view_live_gift_img = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserClick(p0);
            }
        });
        target.liveLikeNumText = Utils.findRequiredViewAsType(source, R.id.live_like_num_text, "field 'liveLikeNumText'", TextView.class);
        target.livePusherInfoLl = Utils.findRequiredViewAsType(source, R.id.live_pusher_info_ll, "field 'livePusherInfoLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.live_share_img, "field 'liveShareImg' and method 'onUserClick'");
        target.liveShareImg = Utils.castView(view, R.id.live_share_img, "field 'liveShareImg'", ImageView.class);
        view_live_share_img = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserClick(p0);
            }
        });
        target.rightFunctionLl = Utils.findRequiredViewAsType(source, R.id.right_function_ll, "field 'rightFunctionLl'", LinearLayout.class);
        target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
        // This view is bound only for its click and has no activity field. No target field is
        // nulled for it, and view_layout_live_pusher_info alone holds it.
        view = Utils.findRequiredView(source, R.id.layout_live_pusher_info, "method 'onUserClick'");
        view_layout_live_pusher_info = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before this.target is nulled, so its fields can still be
        // cleared below. A second call finds null and throws.
        VideoPlayerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the view tree, even if the
        // activity object outlives its views.
        target.anchorAttentionImg = null;
        target.anchorIvHeadIcon = null;
        target.anchorIvHeadRl = null;
        target.anchorIvRecordBall = null;
        target.anchorMessageLl = null;
        target.anchorTvBroadcastingTime = null;
        target.anchorTvMemberCounts = null;
        target.btnBack = null;
        target.btnLike = null;
        target.liveAnchorDesText = null;
        target.liveAnchorNameText = null;
        target.liveCartImg = null;
        target.liveCartNumText = null;
        target.liveCartRl = null;
        target.liveCommentImg = null;
        target.liveCommentNumText = null;
        target.liveCouponImg = null;
        target.liveGiftImg = null;
        target.liveLikeNumText = null;
        target.livePusherInfoLl = null;
        target.liveShareImg = null;
        target.rightFunctionLl = null;
        target.rlLayout = null;

        // Each listener is removed before its view is forgotten, which breaks the link from the
        // view back to the activity. Every view_ field is used without a null check, so unbind
        // relies on a constructor that finished.
        view_layout_live_pusher_info.setOnClickListener(null);
        view_layout_live_pusher_info = null;
        view_anchor_attention_img.setOnClickListener(null);
        view_anchor_attention_img = null;
        view_btn_back.setOnClickListener(null);
        view_btn_back = null;
        view_live_share_img.setOnClickListener(null);
        view_live_share_img = null;
        view_live_cart_rl.setOnClickListener(null);
        view_live_cart_rl = null;
        view_live_coupon_img.setOnClickListener(null);
        view_live_coupon_img = null;
        view_btn_like.setOnClickListener(null);
        view_btn_like = null;
        view_live_gift_img.setOnClickListener(null);
        view_live_gift_img = null;
        view_live_comment_img.setOnClickListener(null);
        view_live_comment_img = null;
    }
}
