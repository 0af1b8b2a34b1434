/*
 * Wires PlayBackActivity to its layout in the Butter Knife binding pattern. The constructor finds
 * each required view in the source tree, casts and assigns the four annotated fields, and gives
 * six views a debounced listener that forwards to the activity's single onClick. The clickable
 * views are also kept here, so unbind can null the activity fields, detach every listener and then
 * refuse a second call.
 */
package com.netease.nim.yunduo.ui.livevideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

public class PlayBackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind clears it and uses that null to detect a repeated unbind.
   */
  private PlayBackActivity target;

  /**
   * Stored only so unbind can remove this view's click listener; the same holds for the five view
   * fields below.
   */
  private View liveShareTextView;

  private View startPlayTextView;

  private View liveDeleteTextView;

  private View liveCancelImgView;

  private View liveProductTextView;

  private View liveSettingTextView;

  @UiThread
  public PlayBackActivity_ViewBinding(PlayBackActivity target) {
    // The window's decor view is used as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayBackActivity_ViewBinding(final PlayBackActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error built from the description string if the id is not in the layout, so a
    // renamed or removed view is caught at bind time.
    view = Utils.findRequiredView(source, R.id.live_share_text, "field 'liveShareText' and method 'onClick'");
    target.liveShareText = Utils.castView(view, R.id.live_share_text, "field 'liveShareText'", TextView.class);
    liveShareTextView = view;
    // All six listeners call the same target.onClick, which branches on the view id.
    // DebouncingOnClickListener drops a click that arrives right after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_play_text, "field 'startPlayText' and method 'onClick'");
    target.startPlayText = Utils.castView(view, R.id.start_play_text, "field 'startPlayText'", TextView.class);
    startPlayTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_delete_text, "field 'liveDeleteText' and method 'onClick'");
    target.liveDeleteText = Utils.castView(view, R.id.live_delete_text, "field 'liveDeleteText'", TextView.class);
    liveDeleteTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The background image is bound as a field only, with no listener, so no view reference is
    // kept for unbind.
    target.liveStartBgImg = Utils.findRequiredViewAsType(source, R.id.live_start_bg_img, "field 'liveStartBgImg'", ImageView.class);
    // Cancel, product and setting have click bindings but no activity fields.
    view = Utils.findRequiredView(source, R.id.live_cancel_img, "method 'onClick'");
    liveCancelImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_product_text, "method 'onClick'");
    liveProductTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_setting_text, "method 'onClick'");
    liveSettingTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayBackActivity target = this.target;
    // A second unbind throws instead of silently running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveShareText = null;
    target.startPlayText = null;
    target.liveDeleteText = null;
    target.liveStartBgImg = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    liveShareTextView.setOnClickListener(null);
    liveShareTextView = null;
    startPlayTextView.setOnClickListener(null);
    startPlayTextView = null;
    liveDeleteTextView.setOnClickListener(null);
    liveDeleteTextView = null;
    liveCancelImgView.setOnClickListener(null);
    liveCancelImgView = null;
    liveProductTextView.setOnClickListener(null);
    liveProductTextView = null;
    liveSettingTextView.setOnClickListener(null);
    liveSettingTextView = null;
  }
}
