/*
 * Looks up each view that the after-sale detail screen uses in a view tree and stores it in that
 * screen's fields, and on unbind sets those fields back to null. The one-argument constructor
 * binds against the window's decor view. The two-argument constructor does the work. Unbind can
 * succeed only once, because it clears the held target first and a second call finds null and
 * throws.
 */
package com.netease.nim.yunduo.ui.mine.order.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

/**
 * Binds the views of AfterOrderDetailActivity by id and clears them on unbind.
 */
public class AfterOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null; that null is also how a repeated unbind is
   * detected.
   */
  private AfterOrderDetailActivity target;

  @UiThread
  public AfterOrderDetailActivity_ViewBinding(AfterOrderDetailActivity target) {
    // The decor view is the root of the whole window, so every id below is searched across the
    // full activity layout, which must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterOrderDetailActivity_ViewBinding(AfterOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view is not of the given
    // class; the quoted text names the field in that message.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'title'", TextView.class);
    target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'orderCode'", TextView.class);
    target.typeLabel = Utils.findRequiredViewAsType(source, R.id.type_label, "field 'typeLabel'", TextView.class);
    target.statusLabel = Utils.findRequiredViewAsType(source, R.id.status_label, "field 'statusLabel'", TextView.class);
    target.productInfoRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_info, "field 'productInfoRecyclerView'", RecyclerView.class);
    target.buttonRecycler = Utils.findRequiredViewAsType(source, R.id.button_recycler, "field 'buttonRecycler'", RecyclerView.class);
    target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.button_container, "field 'buttonContainer'", RelativeLayout.class);
    target.orderInfoLayout = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderInfoLayout'", LinearLayout.class);
    target.orderToKefu = Utils.findRequiredViewAsType(source, R.id.order_to_kefu, "field 'orderToKefu'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterOrderDetailActivity target = this.target;
    // A second unbind lands here, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference leaves the activity holding no views from the old layout once
    // unbinding is done.
    target.backBtn = null;
    target.title = null;
    target.orderCode = null;
    target.typeLabel = null;
    target.statusLabel = null;
    target.productInfoRecyclerView = null;
    target.buttonRecycler = null;
    target.buttonContainer = null;
    target.orderInfoLayout = null;
    target.orderToKefu = null;
  }
}
