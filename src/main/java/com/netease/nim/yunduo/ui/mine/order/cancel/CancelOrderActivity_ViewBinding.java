/*
 * Looks up each of CancelOrderActivity's seven bound views in a source view and stores it in the
 * matching field; unbind reverses this. The one-argument constructor uses the activity's window
 * decor view as the source, so the content view must already be set. unbind can run only once: it
 * drops the target first, so a second call throws.
 */
package com.netease.nim.yunduo.ui.mine.order.cancel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.yunduo.R;

/**
 * Binds the views of CancelOrderActivity by id and clears them on unbind.
 */
public class CancelOrderActivity_ViewBinding implements Unbinder {
  private CancelOrderActivity target;

  @UiThread
  public CancelOrderActivity_ViewBinding(CancelOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelOrderActivity_ViewBinding(CancelOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent or the view has
    // another type, so a layout change shows up at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'title'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.exchangeReason = Utils.findRequiredViewAsType(source, R.id.exchange_reason, "field 'exchangeReason'", TextView.class);
    target.commitBtn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commitBtn'", TextView.class);
    target.totalNumber = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'totalNumber'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
    target.refundProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.refund_product_list, "field 'refundProductRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a field added to one list must also be
    // added to the other.
    target.title = null;
    target.backBtn = null;
    target.exchangeReason = null;
    target.commitBtn = null;
    target.totalNumber = null;
    target.description = null;
    target.refundProductRecyclerView = null;
  }
}
