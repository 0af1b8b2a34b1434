/*
 * Looks up MainActivity's tab bar and centre button by id, writes them into its fields, and sets
 * those fields back to null on unbind.
 */
package com.netease.nim.yunduo.ui.mymain;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.widget.MainNavigateTabBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no root given, the lookup searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.navigateTabBar = (MainNavigateTabBar) Utils.findRequiredViewAsType(source, R.id.navigateTabBar, "field 'navigateTabBar'", MainNavigateTabBar.class);
    target.centerBtn = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.center_btn, "field 'centerBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target != null) {
      // The target is dropped first, so a second call reaches the throw below.
      this.target = null;
      target.navigateTabBar = null;
      target.centerBtn = null;
      return;
    }
    // A second unbind throws instead of passing silently.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
