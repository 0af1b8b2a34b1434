/*
 * Binds the shipment track screen and clears its fields on unbind. The bound views are the back
 * icon and title, the carrier logo and name, the tracking number with a copy button, the main
 * order code, a timeline list, the address and an order image. Views are looked up by id in the
 * given root, and the one-argument form uses the window's decor view. A second unbind throws.
 */
package com.netease.nim.yunduo.ui.mine.order.logistics;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

/**
 * Binds the views of LogisticsDetailActivity by id and clears them on unbind.
 */
public class LogisticsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is what stops a second unbind.
   */
  private LogisticsDetailActivity target;

  @UiThread
  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target) {
    // The decor view covers the whole window, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched class makes the lookup throw, naming the field in the message.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'title'", TextView.class);
    target.logisticsImage = Utils.findRequiredViewAsType(source, R.id.logistics_image, "field 'logisticsImage'", ImageView.class);
    // The copy button is bound as a Button, so the layout view with this id must be one.
    target.copyBtn = Utils.findRequiredViewAsType(source, R.id.copy_btn, "field 'copyBtn'", Button.class);
    target.logisCompanyName = Utils.findRequiredViewAsType(source, R.id.logis_company_name, "field 'logisCompanyName'", TextView.class);
    target.logisCode = Utils.findRequiredViewAsType(source, R.id.logis_code, "field 'logisCode'", TextView.class);
    target.orderMainCode = Utils.findRequiredViewAsType(source, R.id.order_main_code, "field 'orderMainCode'", TextView.class);
    // The timeline list is stored like the other views; nothing here sets up its adapter.
    target.timeLineRecyclerView = Utils.findRequiredViewAsType(source, R.id.time_line, "field 'timeLineRecyclerView'", RecyclerView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.orderImage = Utils.findRequiredViewAsType(source, R.id.order_image, "field 'orderImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsDetailActivity target = this.target;
    // Rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the ten fields bound above is set back to null.
    target.backBtn = null;
    target.title = null;
    target.logisticsImage = null;
    target.copyBtn = null;
    target.logisCompanyName = null;
    target.logisCode = null;
    target.orderMainCode = null;
    target.timeLineRecyclerView = null;
    target.address = null;
    target.orderImage = null;
  }
}
