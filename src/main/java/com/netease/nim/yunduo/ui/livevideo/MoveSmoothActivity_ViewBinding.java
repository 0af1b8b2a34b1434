/*
 * Fills MoveSmoothActivity's pager and refresh layout fields from a view tree, and clears them
 * again on unbind. Utils.findRequiredViewAsType throws when a view is missing or has another type.
 */
package com.netease.nim.yunduo.ui.livevideo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the pager and refresh layout of MoveSmoothActivity.
 */
public class MoveSmoothActivity_ViewBinding implements Unbinder {
  private MoveSmoothActivity target;

  @UiThread
  public MoveSmoothActivity_ViewBinding(MoveSmoothActivity target) {
    // Without a given root, the activity's decor view is searched, so its content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoveSmoothActivity_ViewBinding(MoveSmoothActivity target, View source) {
    this.target = target;

    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager2, "field 'viewPager2'", ViewPager2.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoveSmoothActivity target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager2 = null;
    target.refreshLayout = null;
  }
}
