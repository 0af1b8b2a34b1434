/*
 * Finds a MeasurementPersonDialog's views by id, under its window's decor view or a given root,
 * and stores them in the dialog's fields. Clicks on the add, cancel and confirm views are routed
 * to the dialog's onViewClicked. unbind reverses this once, clearing the fields and listeners, and
 * throws if called again.
 */
package com.netease.nim.yunduo.utils.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

public class MeasurementPersonDialog_ViewBinding implements Unbinder {
  private MeasurementPersonDialog target;

  private View tvAddView;

  private View btnCancelView;

  private View btnConfirmView;

  @UiThread
  public MeasurementPersonDialog_ViewBinding(MeasurementPersonDialog target) {
    // With no root given, views are looked up under the dialog window's decor view, so the
    // dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeasurementPersonDialog_ViewBinding(final MeasurementPersonDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's posted
    // reset, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vsNodata = Utils.findRequiredViewAsType(source, R.id.vs_nodata, "field 'vsNodata'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    // The cancel button's id fills the field named btnEquipment, and the confirm id below fills
    // btnShop.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnEquipment' and method 'onViewClicked'");
    target.btnEquipment = Utils.castView(view, R.id.btn_cancel, "field 'btnEquipment'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    MeasurementPersonDialog target = this.target;
    // A second unbind fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdd = null;
    target.vsNodata = null;
    target.recyclerView = null;
    target.llBtn = null;
    target.btnEquipment = null;
    target.btnShop = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
