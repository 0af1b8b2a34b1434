/*
 * Binds VideoListActivity's title and back icon from the layout and gives the icon a debounced
 * listener that calls the activity's onClick. The icon view is kept so unbind can detach that
 * listener after nulling both fields and the target.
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

public class VideoListActivity_ViewBinding implements Unbinder {
  private VideoListActivity target;

  private View imgvNavLeftIconView;

  @UiThread
  public VideoListActivity_ViewBinding(VideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
    this.target = target;

    View view;
    // The title is bound as a field only; it gets no listener.
    target.tvNavCentreText = Utils.findRequiredViewAsType(source, R.id.tv_nav_centre_text, "field 'tvNavCentreText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgv_nav_left_icon, "field 'imgvNavLeftIcon' and method 'onClick'");
    target.imgvNavLeftIcon = Utils.castView(view, R.id.imgv_nav_left_icon, "field 'imgvNavLeftIcon'", ImageView.class);
    imgvNavLeftIconView = view;
    // Forwards to the no-argument onClick, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListActivity target = this.target;
    // Clearing target makes any later unbind call throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNavCentreText = null;
    target.imgvNavLeftIcon = null;

    imgvNavLeftIconView.setOnClickListener(null);
    imgvNavLeftIconView = null;
  }
}
