/*
 * ButterKnife binding for AddDetectionClientActivity. The constructor looks up the required views
 * in the source tree and stores them in the activity's fields. Clicks on the back arrow and on the
 * right header text are routed to onViewClicked, and unbind reverses all of this.
 */
package com.netease.nim.yunduo.ui.capacity_detection;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

public class AddDetectionClientActivity_ViewBinding implements Unbinder {
  private AddDetectionClientActivity target;

  private View viewImgHeadLeft;

  private View viewTvHeadRight;

  @UiThread
  public AddDetectionClientActivity_ViewBinding(AddDetectionClientActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDetectionClientActivity_ViewBinding(final AddDetectionClientActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout without img_head_left fails
    // binding at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.img_head_left, "field 'imgHeadLeft' and method 'onViewClicked'");
    target.imgHeadLeft = Utils.castView(view, R.id.img_head_left, "field 'imgHeadLeft'", ImageView.class);
    // The raw view is kept so that unbind can remove its listener after the activity's field has
    // been cleared.
    viewImgHeadLeft = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so one quick double tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no click handler; only their fields are set.
    target.tvHeadCenter = Utils.findRequiredViewAsType(source, R.id.tv_head_center, "field 'tvHeadCenter'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight' and method 'onViewClicked'");
    target.tvHeadRight = Utils.castView(view, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    viewTvHeadRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDetectionClientActivity target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeadLeft = null;
    target.tvHeadCenter = null;
    target.llName = null;
    target.llPhone = null;
    target.tvHeadRight = null;
    target.etIdcard = null;
    target.etRealname = null;
    target.etPhone = null;

    viewImgHeadLeft.setOnClickListener(null);
    viewImgHeadLeft = null;
    viewTvHeadRight.setOnClickListener(null);
    viewTvHeadRight = null;
  }
}
