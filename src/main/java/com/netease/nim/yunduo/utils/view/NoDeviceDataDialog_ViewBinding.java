/*
 * Binds a NoDeviceDataDialog's content text view and confirm button, found under its window's
 * decor view or a given root. Confirm clicks are routed to onViewClicked, and unbind clears both
 * fields and the listener once.
 */
package com.netease.nim.yunduo.utils.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

public class NoDeviceDataDialog_ViewBinding implements Unbinder {
  private NoDeviceDataDialog target;

  private View btnConfirmView;

  @UiThread
  public NoDeviceDataDialog_ViewBinding(NoDeviceDataDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoDeviceDataDialog_ViewBinding(final NoDeviceDataDialog target, View source) {
    this.target = target;

    View view;
    // The tv_content view fills the field named tvData. findRequiredViewAsType also throws if that
    // view is not a TextView.
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnShop' and method 'onViewClicked'");
    target.btnShop = Utils.castView(view, R.id.btn_confirm, "field 'btnShop'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoDeviceDataDialog target = this.target;
    // Bindings can be cleared once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvData = null;
    target.btnShop = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
