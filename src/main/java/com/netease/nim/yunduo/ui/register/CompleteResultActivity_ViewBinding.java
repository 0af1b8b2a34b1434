/*
 * Binds views from the CompleteResultActivity layout into the activity's fields through
 * ButterKnife lookups, and sends clicks on the login button and on the header's left image to the
 * activity's onViewClicked. Binding must happen after the layout is set on the window. unbind then
 * clears those fields and listeners, and may run only once.
 */
package com.netease.nim.yunduo.ui.register;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

public class CompleteResultActivity_ViewBinding implements Unbinder {
  private CompleteResultActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's own field is nulled.
   */
  private View btnBindIdLoginView;

  private View imgHeadLeftView;

  @UiThread
  public CompleteResultActivity_ViewBinding(CompleteResultActivity target) {
    // Uses the window's decor view as the lookup root, so every id in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteResultActivity_ViewBinding(final CompleteResultActivity target, View source) {
    this.target = target;

    target.tv_bindID_name = Utils.findRequiredViewAsType(source, R.id.tv_bindID_name, "field 'tv_bindID_name'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_bindID_login, "field 'btn_bindID_login' and method 'onViewClicked'");
    target.btn_bindID_login = Utils.castView(view, R.id.btn_bindID_login, "field 'btn_bindID_login'", Button.class);
    btnBindIdLoginView = view;
    // DebouncingOnClickListener ignores clicks until the current one has been handled, so a rapid
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_bindID_identity = Utils.findRequiredViewAsType(source, R.id.tv_bindID_identity, "field 'tv_bindID_identity'", TextView.class);
    target.tv_bindID_ok_to_login_hint = Utils.findRequiredViewAsType(source, R.id.tv_bindID_ok_to_login_hint, "field 'tv_bindID_ok_to_login_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_head_left, "field 'img_head_left' and method 'onViewClicked'");
    target.img_head_left = Utils.castView(view, R.id.img_head_left, "field 'img_head_left'", ImageView.class);
    imgHeadLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_head_center = Utils.findRequiredViewAsType(source, R.id.tv_head_center, "field 'tv_head_center'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteResultActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bindID_name = null;
    target.btn_bindID_login = null;
    target.tv_bindID_identity = null;
    target.tv_bindID_ok_to_login_hint = null;
    target.img_head_left = null;
    target.tv_head_center = null;

    // Clearing the listeners stops these views from holding references back to the activity.
    btnBindIdLoginView.setOnClickListener(null);
    btnBindIdLoginView = null;
    imgHeadLeftView.setOnClickListener(null);
    imgHeadLeftView = null;
  }
}
