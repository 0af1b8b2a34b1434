/*
 * Binds LiveAnchorActivity's view fields to the views in its layout by id and routes clicks on ten
 * of them to the activity's onUserClick. unbind later undoes both steps. The constructor looks up
 * each view, checks its type and assigns it to the activity. For each clickable view it also keeps
 * its own reference, so unbind can detach the listener later. unbind may run only once: it clears
 * the activity's fields, removes every listener it added and drops its own references, and a
 * second call throws.
 */
package com.netease.nim.yunduo.ui.livevideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;
import com.tencent.liteav.audiosettingkit.AudioEffectPanel;
import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.tencent.qcloud.xiaozhibo.common.widget.like.TCHeartLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

import master.flame.danmaku.ui.widget.DanmakuView;

public class LiveAnchorActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null in unbind, which is how a repeated
   * unbind is detected.
   */
  private LiveAnchorActivity target;

  /**
   * Each of these holds the view for one onUserClick binding and is kept only so unbind can clear
   * its listener without looking the view up again.
   */
  private View liveCancelImgView;
  private View liveBeautyTextView;
  private View liveTurnTextView;
  private View liveProductTextView;
  private View liveCouponTextView;
  private View liveShareTextView;
  private View liveSettingTextView;
  private View rlMessageInputView;
  private View liveLocationTextView;
  private View startLiveTextView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist in the
   * activity's content, and the content view must be set before this constructor runs.
   */
  @UiThread
  public LiveAnchorActivity_ViewBinding(LiveAnchorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in field order. The first required id that is missing, or a view of the wrong
   * class, makes the library throw an IllegalStateException naming the field from the description
   * string, and the activity is left partly bound.
   */
  @UiThread
  public LiveAnchorActivity_ViewBinding(final LiveAnchorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the class check in one call, for views that need
    // no listener.
    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.anchor_video_view, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    target.mUserAvatarList = Utils.findRequiredViewAsType(source, R.id.anchor_rv_avatar, "field 'mUserAvatarList'", RecyclerView.class);
    // Bound as a plain View, so no type check is made for this field.
    target.layoutLivePusherInfo = Utils.findRequiredView(source, R.id.layout_live_pusher_info, "field 'layoutLivePusherInfo'");
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.anchor_iv_head_icon, "field 'mIvAvatar'", ImageView.class);
    target.mBroadcastTime = Utils.findRequiredViewAsType(source, R.id.anchor_tv_broadcasting_time, "field 'mBroadcastTime'", TextView.class);
    target.mRecordBall = Utils.findRequiredViewAsType(source, R.id.anchor_iv_record_ball, "field 'mRecordBall'", ImageView.class);
    target.mMemberCount = Utils.findRequiredViewAsType(source, R.id.anchor_tv_member_counts, "field 'mMemberCount'", TextView.class);
    target.anchorAttentionImg = Utils.findRequiredViewAsType(source, R.id.anchor_attention_img, "field 'anchorAttentionImg'", ImageView.class);
    // Reused for each clickable view. The view is found as a plain View, cast separately into the
    // typed field, and the same untyped reference is stored in the matching field of this class.
    View view;
    view = Utils.findRequiredView(source, R.id.live_cancel_img, "field 'liveCancelImg' and method 'onUserClick'");
    target.liveCancelImg = Utils.castView(view, R.id.live_cancel_img, "field 'liveCancelImg'", ImageView.class);
    liveCancelImgView = view;
    // The listener captures the final target and passes along the clicked view, so onUserClick
    // must tell the buttons apart by the view's id. The debouncing base class drops a click that
    // arrives before clicks are re-enabled on the main thread, and that flag is shared by all
    // these listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_beauty_text, "field 'liveBeautyText' and method 'onUserClick'");
    target.liveBeautyText = Utils.castView(view, R.id.live_beauty_text, "field 'liveBeautyText'", TextView.class);
    liveBeautyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_turn_text, "field 'liveTurnText' and method 'onUserClick'");
    target.liveTurnText = Utils.castView(view, R.id.live_turn_text, "field 'liveTurnText'", TextView.class);
    liveTurnTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_product_text, "field 'liveProductText' and method 'onUserClick'");
    target.liveProductText = Utils.castView(view, R.id.live_product_text, "field 'liveProductText'", TextView.class);
    liveProductTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_coupon_text, "field 'liveCouponText' and method 'onUserClick'");
    target.liveCouponText = Utils.castView(view, R.id.live_coupon_text, "field 'liveCouponText'", TextView.class);
    liveCouponTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_share_text, "field 'liveShareText' and method 'onUserClick'");
    target.liveShareText = Utils.castView(view, R.id.live_share_text, "field 'liveShareText'", TextView.class);
    liveShareTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_setting_text, "field 'liveSettingText' and method 'onUserClick'");
    target.liveSettingText = Utils.castView(view, R.id.live_setting_text, "field 'liveSettingText'", TextView.class);
    liveSettingTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserClick(v);
      }
    });
    target.mPanelAudioControl = Utils.findRequiredViewAsType(source, R.id.anchor_audio_control, "field 'mPanelAudioControl'", AudioEffectPanel.class);
    target.mBeautyControl = Utils.findRequiredViewAsType(source, R.id.beauty_panel, "field 'mBeautyControl'", BeautyPanel.class);
    target.beautySeekbar = Utils.findRequiredViewAsType(source, R.id.beauty_seekbar, "field 'beautySeekbar'", SeekBar.class);
    target.layoutFaceBeauty = Utils.findRequiredViewAsType(source, R.id.layoutFaceBeauty, "field 'layoutFaceBeauty'", LinearLayout.class);
    target.mHeartLayout = Utils.findRequiredViewAsType(source, R.id.heart_layout, "field 'mHeartLayout'", TCHeartLayout.class);
    target.anchorDanmakuView = Utils.findRequiredViewAsType(source, R.id.anchor_danmaku_view, "field 'anchorDanmakuView'", DanmakuView.class);
    target.anchorRlControllLayer = Utils.findRequiredViewAsType(source, R.id.anchor_rl_controllLayer, "field 'anchorRlControllLayer'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    // The message input row is a RelativeLayout, yet it is bound for clicks like the text buttons,
    // so a tap anywhere on the row reaches onUserClick.
    view = Utils.findRequiredView(source, R.id.rl_message_input, "field 'rlMessageInput' and method 'onUserClick'");
    target.rlMessageInput = Utils.castView(view, R.id.rl_message_input, "field 'rlMessageInput'", RelativeLayout.class);
    rlMessageInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserClick(v);
      }
    });
    target.mLvMessage = Utils.findRequiredViewAsType(source, R.id.im_msg_listview, "field 'mLvMessage'", ListView.class);
    target.liveHeadImg = Utils.findRequiredViewAsType(source, R.id.live_head_img, "field 'liveHeadImg'", ImageView.class);
    target.liveTitleText = Utils.findRequiredViewAsType(source, R.id.live_title_text, "field 'liveTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.live_location_text, "field 'liveLocationText' and method 'onUserClick'");
    target.liveLocationText = Utils.castView(view, R.id.live_location_text, "field 'liveLocationText'", TextView.class);
    liveLocationTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserClick(v);
      }
    });
    // The last clickable binding. A new clickable view needs a matching View field, a listener
    // here and a matching clear in unbind, or its listener would outlive the binding.
    view = Utils.findRequiredView(source, R.id.start_live_text, "field 'startLiveText' and method 'onUserClick'");
    target.startLiveText = Utils.castView(view, R.id.start_live_text, "field 'startLiveText'", TextView.class);
    startLiveTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserClick(v);
      }
    });
    target.liveInfoLl = Utils.findRequiredViewAsType(source, R.id.live_info_ll, "field 'liveInfoLl'", LinearLayout.class);
    target.addRoomNameText = Utils.findRequiredViewAsType(source, R.id.add_room_name_text, "field 'addRoomNameText'", TextView.class);
  }

  /**
   * Call this once, when the views are no longer used; afterwards every bound field in the
   * activity is null, so any later use of them there throws a NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    LiveAnchorActivity target = this.target;
    // A null target means unbind already ran; throwing here stops a second pass from dereferencing
    // the listener views, which are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.mTXCloudVideoView = null;
    target.mUserAvatarList = null;
    target.layoutLivePusherInfo = null;
    target.mIvAvatar = null;
    target.mBroadcastTime = null;
    target.mRecordBall = null;
    target.mMemberCount = null;
    target.anchorAttentionImg = null;
    target.liveCancelImg = null;
    target.liveBeautyText = null;
    target.liveTurnText = null;
    target.liveProductText = null;
    target.liveCouponText = null;
    target.liveShareText = null;
    target.liveSettingText = null;
    target.mPanelAudioControl = null;
    target.mBeautyControl = null;
    target.beautySeekbar = null;
    target.layoutFaceBeauty = null;
    target.mHeartLayout = null;
    target.anchorDanmakuView = null;
    target.anchorRlControllLayer = null;
    target.rlRoot = null;
    target.rlMessageInput = null;
    target.mLvMessage = null;
    target.liveHeadImg = null;
    target.liveTitleText = null;
    target.liveLocationText = null;
    target.startLiveText = null;
    target.liveInfoLl = null;
    target.addRoomNameText = null;

    // Each listener holds the activity through the captured target, so removing them stops the
    // views from keeping the activity reachable and from still delivering clicks to onUserClick.
    liveCancelImgView.setOnClickListener(null);
    liveCancelImgView = null;
    liveBeautyTextView.setOnClickListener(null);
    liveBeautyTextView = null;
    liveTurnTextView.setOnClickListener(null);
    liveTurnTextView = null;
    liveProductTextView.setOnClickListener(null);
    liveProductTextView = null;
    liveCouponTextView.setOnClickListener(null);
    liveCouponTextView = null;
    liveShareTextView.setOnClickListener(null);
    liveShareTextView = null;
    liveSettingTextView.setOnClickListener(null);
    liveSettingTextView = null;
    rlMessageInputView.setOnClickListener(null);
    rlMessageInputView = null;
    liveLocationTextView.setOnClickListener(null);
    liveLocationTextView = null;
    startLiveTextView.setOnClickListener(null);
    startLiveTextView = null;
  }
}
