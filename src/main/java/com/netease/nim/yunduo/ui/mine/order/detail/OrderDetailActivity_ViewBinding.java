/*
 * Binds the order detail screen's views into the activity's fields and releases them again. The
 * constructor looks up each view by id under a root view and assigns it to the matching field.
 * unbind() clears every field. Binding must happen before the activity touches those fields, and
 * unbind may run only once per binding.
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

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the binding as already released.
   */
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    // Each lookup below fails at bind time if the id is missing or the view has another type. The
    // quoted field name only goes into that failure message, so a layout change shows up at once,
    // not later as a null field.
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.statusLabel = Utils.findRequiredViewAsType(source, R.id.status_label, "field 'statusLabel'", TextView.class);
    target.productInfoRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_info, "field 'productInfoRecyclerView'", RecyclerView.class);
    target.buttonRecycler = Utils.findRequiredViewAsType(source, R.id.button_recycler, "field 'buttonRecycler'", RecyclerView.class);
    target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.button_container, "field 'buttonContainer'", RelativeLayout.class);
    target.logisticsViewBtn = Utils.findRequiredViewAsType(source, R.id.logistics_view_btn, "field 'logisticsViewBtn'", RelativeLayout.class);
    target.orderToKefu = Utils.findRequiredViewAsType(source, R.id.order_to_kefu, "field 'orderToKefu'", Button.class);
    target.orderInfoLayout = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderInfoLayout'", LinearLayout.class);
    target.invoiceInfoLayout = Utils.findRequiredViewAsType(source, R.id.invoice_info, "field 'invoiceInfoLayout'", LinearLayout.class);
    target.invoiceOtherLayout = Utils.findRequiredViewAsType(source, R.id.invoice_other, "field 'invoiceOtherLayout'", LinearLayout.class);
    target.orderAddressLl = Utils.findRequiredViewAsType(source, R.id.order_address_ll, "field 'orderAddressLl'", LinearLayout.class);
    target.orderMyselfLl = Utils.findRequiredViewAsType(source, R.id.order_myself_ll, "field 'orderMyselfLl'", LinearLayout.class);
    target.orderMyselfRl = Utils.findRequiredViewAsType(source, R.id.order_myself_rl, "field 'orderMyselfRl'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind on the same binding throws instead of doing nothing, which exposes
    // double-release bugs in the caller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding counts as released even if a later
    // step is interrupted.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so views from a destroyed
    // layout are not kept alive through the activity.
    target.backBtn = null;
    target.title = null;
    target.name = null;
    target.phoneNumber = null;
    target.address = null;
    target.storeName = null;
    target.statusLabel = null;
    target.productInfoRecyclerView = null;
    target.buttonRecycler = null;
    target.buttonContainer = null;
    target.logisticsViewBtn = null;
    target.orderToKefu = null;
    target.orderInfoLayout = null;
    target.invoiceInfoLayout = null;
    target.invoiceOtherLayout = null;
    target.orderAddressLl = null;
    target.orderMyselfLl = null;
    target.orderMyselfRl = null;
  }
}
